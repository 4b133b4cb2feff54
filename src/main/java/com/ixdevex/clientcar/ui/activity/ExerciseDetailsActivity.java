/*
 * Shows an activity page in a WebView and lets the user sign up for it. initView takes the page
 * address, sign-up flag and banner id from the shared arguments and clears them; initData then
 * asks for the banner details, whose title replaces the default one and whose entered flag can
 * mark the user as already signed up. Tapping sign-up posts the banner id, and both replies return
 * through RequestData.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.EnteredBean;
import com.ixdevex.clientcar.bean.GetBannerInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 活动详情: the activity's page at arguments "url", and, when "isSignUp" is "1", signing up for it once.
 */
public class ExerciseDetailsActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.wv_content)
    WebView wvContent;
    @Bind(R.id.bu_sign)
    Button buSign;

    /**
     * Banner id from the caller, used by both the details request and the sign-up request, so it
     * is read before the arguments are cleared.
     */
    String bannerId;

    @Override
    public int getResID() {
        return R.layout.activity_exercise_details;
    }

    @Override
    public void initView() {
        tvTitle.setText("活动详情");
        wvContent.loadUrl(arguments.get("url"));
        buSign.setVisibility("1".equals(arguments.get("isSignUp")) ? View.VISIBLE : View.GONE);
        bannerId = arguments.get("bannerId");
        arguments.clear();
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_BANNER_INFO);
        map.put("bannerId", bannerId);
        HttpManager.post(map, GetBannerInfoBean.class, this);
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.bu_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_sign:
                // Disabled while the sign-up request is open.
                buSign.setEnabled(false);
                HashMap<String, String> map = new HashMap<>();
                map.put("url", ServerConstants.ENTERED);
                map.put("bannerId", bannerId);
                HttpManager.post(map, EnteredBean.class, this);
                break;
        }
    }

    /** Signed up: the button says so and takes no more taps. */
    private void signed() {
        buSign.setText("已报名");
        buSign.setEnabled(false);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Every reply, the details one included, re-enables the button first; a successful sign-up
        // or an entered flag of "1" then disables it again through signed().
        buSign.setEnabled(true);
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetBannerInfoBean) {
                GetBannerInfoBean bean = (GetBannerInfoBean) in;
                tvTitle.setText(bean.resultData.title);
                if ("1".equals(bean.resultData.isEntered)) {
                    signed();
                }
            } else if (in instanceof EnteredBean) {
                ToastUtils.showToast("报名成功");
                signed();
            }
        }
    }
}
