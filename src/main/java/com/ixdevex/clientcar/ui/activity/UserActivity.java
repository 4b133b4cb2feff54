/*
 * Sign-in screen. login validates the phone number and posts the credentials. RequestData, called
 * back by HttpManager, stores the returned user, saves it locally, calls JMessageUtils.Login with
 * the login name and opens the next screen. Registration fragments share this window, so
 * initListenner ties the form's visibility to the fragment back stack.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.LoginBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.Select4sShopFragment;
import com.ixdevex.clientcar.utils.JMessageUtils;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.PreferenceUtils;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * The sign-in screen. Registration (Select4sShopFragment, RegisterFragment, Car4sFragment) runs in
 * its fl_content, over which the sign-in form is hidden.
 */
public class UserActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.v_top)
    View v_top;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_paw)
    EditText etPaw;

    @Override
    public int getResID() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        // A translucent status bar lets the layout draw under it. v_top is then sized to the
        // status-bar height so the title is not covered, and Select4sShopFragment pads its own
        // v_top the same way.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        v_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        tvTitle.setText("登 录");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Any back-stack entry means a registration fragment fills fl_content, so the form
                // is GONE. Popping the last entry brings the count to 0 and shows the form again.
                llLogin.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.ib_close, R.id.bu_login_, R.id.tv_wj_paw, R.id.tv_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_login_:
                login();
                break;
            case R.id.tv_wj_paw:
                startActivity(new Intent(this, WjPasswordActivity.class));
                break;
            case R.id.tv_register:
                replaceAddToBackStack(new Select4sShopFragment(), R.id.fl_content);
                break;
        }
    }

    private void login() {
        String number = etNumber.getText().toString();
        // The number must be exactly 11 characters. A 10- or 12-character entry shows a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.LOGIN);
        map.put("loginName", number);
        // The password goes through Md5.GetMD5Code twice, the same treatment the change-password
        // screens give their passwords.
        map.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(etPaw.getText().toString())));
        map.put("clientId", "2");
        map.put("shopId", "");
        HttpManager.post(map, LoginBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in) && in instanceof LoginBean) {
            // V1HomeFragment checks App.instance.user before opening any service screen. Once it
            // is set here, the home entries open their own screens instead of this one.
            App.instance.user = (LoginBean) in;
            new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
            JMessageUtils.Login(App.instance.user.resultData.loginName);
            // isShowBoot defaults to false, so unless the flag is true the user goes to
            // BootPageActivity rather than MainActivity. finish then closes the sign-in screen
            // behind it.
            boolean isShowBoot = PreferenceUtils.getPrefBoolean(this, "isShowBoot", false);
            startActivity(new Intent(this, isShowBoot ? MainActivity.class : BootPageActivity.class));
            finish();
        }
    }
}
