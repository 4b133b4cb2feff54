/*
 * Collects one feedback text and posts it to the feedback endpoint; a successful reply shows a
 * toast and closes the screen, while a failed one leaves the text in place for another try.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AddFeedBackBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bu_postion)
    Button buPostion;

    @Override
    public int getResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.bu_postion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion:
                addFeedBackFormServer();
                break;
        }
    }

    /**
     * The trimmed text is what gets checked and sent, so whitespace-only input is refused with a
     * toast and no request is made.
     */
    private void addFeedBackFormServer() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("反馈内容不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.ADD_FEED_BACK);
        map.put("content", content);
        HttpManager.post(map, AddFeedBackBean.class, this);
    }

    /**
     * Only a successful AddFeedBackBean reply closes the screen; other replies are ignored.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AddFeedBackBean) {
                ToastUtils.showToast("提交成功");
                finish();
            }
        }
    }
}
