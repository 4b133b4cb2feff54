/*
 * Resets the login password of an account identified by an 11-character phone number, using an SMS
 * code. Get-code validates the number and posts it; a successful reply starts a 60-second
 * countdown on a static Handler that blocks further code requests until it ends. Submit validates
 * the number, the code, an 8 to 16 character password and its confirmation, then posts them with
 * the password hashed twice. On a successful reset, RequestData wipes the local session
 * (preferences, the user table, the in-memory user and the messaging login) before closing.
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

import cn.jpush.im.android.api.JMessageClient;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetForgetPwdCodeBean;
import com.ixdevex.clientcar.bean.SetPasswordBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.PreferenceUtils;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * @描述 登录密码忘记
 */
public class WjPasswordActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    //剩余多少秒
    int getCodeTime = -1;
    //是否正在请求验证码
    boolean isLodingCode = false;
    /**
     * Shared by all instances of this activity. Each instance removes only its own runnable in
     * onDestroy.
     */
    public static Handler hander = new Handler();
    @Bind(R.id.et_new_pws)
    EditText etNewPws;
    @Bind(R.id.et_postion_paw)
    EditText etPostionPaw;
    @Bind(R.id.bu_ref_)
    Button buRef;
    //验证码倒计时

    Runnable runnable = new Runnable() {
        // From 60, the label reads 59 down to 0, one step per second. The run after 0 restores the
        // plain label and allows new code requests.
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
        return R.layout.fragment_no_paw;
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_get_code, R.id.bu_ref_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close://关闭
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                // The flag is set only by a successful code reply and cleared when the countdown
                // ends.
                if (!isLodingCode)
                    getNoPawCodeFormServer();
                break;
            case R.id.bu_ref_://提交
                setPawFormServer();
                break;
        }
    }

    private void getNoPawCodeFormServer() {

        String number = etNumber.getText().toString();
        // Only the length is checked here, so a 10- or 12-character entry is rejected with this
        // toast.
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_FORGETPWD_CODE);
        map.put("mobile", number);
        HttpManager.post(map, GetForgetPwdCodeBean.class, this);
    }

    private void setPawFormServer() {

        String number = etNumber.getText().toString();
        String code = etCode.getText().toString();
        String pws = etNewPws.getText().toString();
        String posstionPwa = etPostionPaw.getText().toString();
        // Repeats the get-code check because the number can be edited after the code was sent.
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        // Accepts 8 to 16 characters inclusive: 8 and 16 pass, 7 and 17 are rejected.
        if (TextUtils.isEmpty(pws) || pws.length() < 8 || pws.length() > 16) {
            ToastUtils.showToast("请输入合法的密码");
            return;
        }
        if (!pws.equals(posstionPwa)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.SETPASSWORD);
        map.put("loginName", number);
        // pws equals the confirmation here, so hashing posstionPwa twice sends the same value as
        // hashing pws would.
        map.put("newPassword", Md5.GetMD5Code(Md5.GetMD5Code(posstionPwa)));
        map.put("code", code);
        HttpManager.post(map, SetPasswordBean.class, this);
    }

    /**
     * Failed replies are ignored. A success is dispatched by bean type, and the two instanceof
     * checks are independent.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetForgetPwdCodeBean) {
                ToastUtils.showToast("验证码获取成功");
                getCodeTime = 60;
                isLodingCode = true;
                hander.postDelayed(runnable, 1000);
            }
            if (in instanceof SetPasswordBean) {
                ToastUtils.showToast("密码重置成功");
                //清空偏好设置数据
                PreferenceUtils.clearPreference(this);
                // These keys are written after clearPreference so that the wipe does not erase
                // them. The avatar must be read before App.instance.user is nulled below.
                PreferenceUtils.setPrefBoolean(this, "isShowBoot", true);
                //记录上一个头像
                if (App.instance.user != null)
                    PreferenceUtils.setPrefString(this, "headImg", App.instance.user.resultData.avatar);
                //记录是否显示新手任务
                PreferenceUtils.setPrefBoolean(this, "isXsrw", true);
                //清空本地数据库用户数据
                UserDBHelper userDBHelper = new UserDBHelper(new UserDB(this));
                // Removes the stored user rows, so the local database no longer holds the account.
                userDBHelper.clear();
                // Nulled only after the avatar was saved above. From here on, App.instance.user is
                // null.
                App.instance.user = null;
                PropertyFragment.isDisplay = false;
                // Ends the messaging client's login along with the local session, before the
                // screen closes.
                JMessageClient.logout();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops this instance's countdown so it cannot update tvGetCode after the activity is
        // destroyed.
        hander.removeCallbacks(runnable);
        super.onDestroy();
    }
}
