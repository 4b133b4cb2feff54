/*
 * Lets the user set a six-character trade password, enter it twice, and send it to the server.
 * Clicks come in through the generated binder: close ends the screen, and submit runs
 * setTradePwdFormServer. That method checks the input on the device, hashes it, and posts it
 * through HttpManager with this activity as the Requester. The reply comes back to RequestData,
 * which shows a toast and closes the screen only for a successful SetTradePwdBean.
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
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.SetTradePwdBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

public class SetTradePwdActivity extends BaseActivity implements HttpManager.Requester{

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.et_one_pas)
    EditText etOnePas;
    @Bind(R.id.et_two_pas)
    EditText etTwoPas;
    @Bind(R.id.bu_postion_)
    Button buPostion;
    @Override
    public int getResID() {
        return R.layout.activity_set_trade_pwd;
    }

    @Override
    public void initView() {
        tvTitle.setText("设置交易密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * Both ids share this handler, so a new clickable view must be added to the annotation and get
     * its own case here.
     */
    @OnClick({R.id.ib_close, R.id.bu_postion_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion_:
                setTradePwdFormServer();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty, then length not exactly 6 (any
     * characters are accepted), then mismatch. For example "12345" shows the invalid message, and
     * "123456" with "123465" shows the mismatch message.
     */
    private void setTradePwdFormServer() {
        String one = etOnePas.getText().toString();
        String two = etTwoPas.getText().toString();
        if (TextUtils.isEmpty(one)) {
            ToastUtils.showToast("交易密码不能为空");
            return;
        } else if (one.length() != 6) {
            ToastUtils.showToast("请输入合法的交易密码");
            return;
        } else if (!one.equals(two)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        HashMap<String, String> mapString = new HashMap<>();
        // The password is hashed twice, MD5 of the text and then MD5 of that hex string, and only
        // this second hash is placed in the request map.
        String md5 = Md5.GetMD5Code(two);
        String md5Tow = Md5.GetMD5Code(md5);
        mapString.put("tradePwd", md5Tow);
        // The endpoint goes in the same map under "url", next to the form field.
        mapString.put("url", ServerConstants.SET_TRADE_PWD);
        HttpManager.post(mapString, SetTradePwdBean.class, this);
    }

    /**
     * A failed response, or any other bean type, does nothing here, so the screen stays open and
     * the user can try again.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof SetTradePwdBean) {
                ToastUtils.showToast("设置成功");
                finish();
            }
        }
    }
}
