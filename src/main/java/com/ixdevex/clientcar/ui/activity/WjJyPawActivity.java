/*
 * Lets a logged-in user reset the trade password with an SMS code. The header shows the bound
 * phone number partly masked. Tapping get-code posts a code request, and a successful reply starts
 * a 60-second countdown on a shared Handler that blocks further requests until it ends. Submitting
 * checks the code, a six-character password and its confirmation, then posts the code with the
 * password hashed twice. Both server replies come back through RequestData, which tells them apart
 * by bean type.
 */
package com.ixdevex.clientcar.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetForgetTfwdCodeBean;
import com.ixdevex.clientcar.bean.ResetTradePwdBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * @描述 交易密码忘记
 */
public class WjJyPawActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_info)
    TextView tvInfo;

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_new_pws)
    EditText etNewPws;
    @Bind(R.id.et_postion_paw)
    EditText etPostionPaw;
    @Bind(R.id.bu_postion)
    Button buPostion;

    //剩余多少秒
    int getCodeTime = -1;
    //是否正在请求验证码
    boolean isLodingCode = false;
    /**
     * Static, so every instance of this activity posts its countdown on the same Handler.
     * onDestroy removes only this instance's runnable.
     */
    public static Handler hander = new Handler();
    //验证码倒计时

    Runnable runnable = new Runnable() {
        // Runs once a second while getCodeTime is positive. Starting from 60, it shows 59 after
        // the first second and 0 after the sixtieth. The next run resets the flag and the label,
        // so a countdown lasts about 61 seconds.
        @Override
        public void run() {
            if (getCodeTime > 0) {
                tvGetCode.setText("(" + (--getCodeTime) + "s)重新获取");
                hander.postDelayed(this, 1000);
            } else {
                getCodeTime = -1;
                isLodingCode = false;
                tvGetCode.setText("重新获取");
            }
        }

    };

    @Override
    public int getResID() {
        return R.layout.activity_wjjy_paw;
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记交易密码");
        String loginName = App.instance.user.resultData.loginName;
        // Keeps the first three characters and everything from index 7, so "12345678901" becomes
        // "123****8901". loginName must have at least seven characters for both substrings.
        String number = loginName.substring(0, 3) + "****" + loginName.substring(7);
        tvInfo.setText("当前绑定手机号码:" + number);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_get_code, R.id.bu_postion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close://关闭
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                // isLodingCode becomes true only after a successful code reply, so it blocks new
                // requests during the countdown.
                if (!isLodingCode)
                    getNoPawCodeFormServer();
                break;
            case R.id.bu_postion://提交
                setPawFormServer();
                break;
        }
    }

    private void getNoPawCodeFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_FORGET_TPWD_CODE);
        HttpManager.post(map, GetForgetTfwdCodeBean.class, this);
    }

    private void setPawFormServer() {
        String code = etCode.getText().toString();
        String pws = etNewPws.getText().toString();
        String posstionPwa = etPostionPaw.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        // The trade password must be exactly six characters; its content is not checked.
        if (TextUtils.isEmpty(pws) || pws.length() != 6) {
            ToastUtils.showToast("请输入合法的密码");
            return;
        }
        if (!pws.equals(posstionPwa)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.RESET_TRADE_PWD);
        // pws equals the confirmation at this point, so sending posstionPwa hashed twice with
        // Md5.GetMD5Code gives the same result either way.
        map.put("tradePwd", Md5.GetMD5Code(Md5.GetMD5Code(posstionPwa)));
        map.put("code", code);
        HttpManager.post(map, ResetTradePwdBean.class, this);
    }

    /**
     * Replies that fail HttpManager.isSuccee are ignored here. A success is handled according to
     * the bean's type.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetForgetTfwdCodeBean) {
                ToastUtils.showToast("验证码获取成功");
                getCodeTime = 60;
                isLodingCode = true;
                // The label keeps its previous text until this first tick, one second later.
                hander.postDelayed(runnable, 1000);
            }
            if (in instanceof ResetTradePwdBean) {
                ToastUtils.showToast("密码重置成功");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the countdown from updating tvGetCode after the activity
        // is gone.
        hander.removeCallbacks(runnable);
        super.onDestroy();
    }
}
