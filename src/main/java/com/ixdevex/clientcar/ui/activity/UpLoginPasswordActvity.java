/*
 * Screen for changing the sign-in password. It checks the three entered fields locally, then posts
 * the old and new passwords, each passed twice through Md5.GetMD5Code. It closes itself once the
 * server reports success. onClick drives the flow: the submit button calls upPasswordFormServer,
 * and HttpManager hands the parsed result back through RequestData.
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
import com.ixdevex.clientcar.bean.UpdateUserPasswordBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

public class UpLoginPasswordActvity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_old_pws)
    EditText etOldPws;
    @Bind(R.id.et_new_pws)
    EditText etNewPws;
    @Bind(R.id.et_postion_paw)
    EditText etPostionPaw;
    @Bind(R.id.bu_postion)
    Button buPostion;

    @Override
    public int getResID() {
        return R.layout.activity_up_login_password;
    }

    @Override
    public void initView() {
        tvTitle.setText("修改登录密码");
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
                upPasswordFormServer();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast. The old password
     * must be non-empty and the new one 8 to 16 characters inclusive, so 7 is rejected and 16
     * accepted. The confirmation must then equal the new password exactly, case included.
     */
    private void upPasswordFormServer() {
        String old = etOldPws.getText().toString();
        String pws = etNewPws.getText().toString();
        String posstionPwa = etPostionPaw.getText().toString();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.showToast("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pws) || pws.length() < 8 || pws.length() > 16) {
            ToastUtils.showToast("请输入合法的密码");
            return;
        }
        if (!pws.equals(posstionPwa)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The endpoint travels in the same map as the form fields, under the url key, as in every
        // post in these screens.
        map.put("url", ServerConstants.UPDATE_USER_PASSWORD);
        map.put("oldPassword", Md5.GetMD5Code(Md5.GetMD5Code(old)));
        map.put("newPassword", Md5.GetMD5Code(Md5.GetMD5Code(pws)));
        HttpManager.post(map, UpdateUserPasswordBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof UpdateUserPasswordBean) {
                ToastUtils.showToast("修改成功");
                finish();
            }
        }
    }
}
