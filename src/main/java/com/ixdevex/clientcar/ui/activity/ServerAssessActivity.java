/*
 * Shows whose service is being rated, from values passed in arguments, and posts a rating for the
 * order when submit is tapped. initView copies the order id, the names and the picture out of
 * arguments and then clears it. The submit click gathers the score, the trimmed text and the
 * anonymity flag into one request. RequestData re-enables the button on any response and closes
 * the screen with a toast on success.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.view.RoundImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;

/**
 * 服务评价: rates the service of a paid order ("id"), by the advisor "name" of "shopName": very
 * satisfied (3), satisfied (2) or not satisfied (1), a text, anonymous or not.
 */
public class ServerAssessActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cv_img)
    RoundImageView cvImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.rg_score)
    RadioGroup rgScore;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.cb_anonymity)
    CheckBox cbAnonymity;
    @Bind(R.id.bu_submit)
    Button buSubmit;
    /**
     * Order id kept after arguments is cleared, and sent as id on submit.
     */
    String id;

    @Override
    public int getResID() {
        return R.layout.activity_server_assess;
    }

    @Override
    public void initView() {
        tvTitle.setText("服务评价");
        id = arguments.get("id");
        tvName.setText(arguments.get("name"));
        tvShopName.setText(arguments.get("shopName"));
        // The picture is loaded only when a URL was passed. The placeholder shows while it loads.
        if (!TextUtils.isEmpty(arguments.get("pic"))) {
            Picasso.with(this).load(arguments.get("pic")).placeholder(R.mipmap.sc_avatardefault).into(cvImg);
        }
        // Cleared only after every value this screen needs has been read.
        arguments.clear();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.bu_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_submit:
                HashMap<String, String> map = new HashMap<>();
                map.put("url", ServerConstants.ORDERCOMMENT);
                map.put("id", id);
                // each choice's tag is its score
                map.put("ratingScore", (String) findViewById(rgScore.getCheckedRadioButtonId()).getTag());
                // Trimmed, so text made only of spaces is sent as an empty string.
                map.put("ratingContent", etContent.getText().toString().trim());
                // Anonymity is sent as the string 1 when checked, otherwise 0.
                map.put("isAnonymity", cbAnonymity.isChecked() ? "1" : "0");
                // Disabled until a response arrives, so a second tap cannot post the rating again
                // while the first is in flight.
                buSubmit.setEnabled(false);
                HttpManager.post(map, BaseBean.class, this);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Re-enabled on every response, so after a failure the user can submit again. On success
        // the screen closes.
        buSubmit.setEnabled(true);
        if (HttpManager.isSuccee(in)) {
            ToastUtils.showToast("评价成功");
            finish();
        }
    }
}
