/*
 * Runs the sign-up screen: the user enters a mobile number, requests a code, types the password
 * twice and submits, with the chosen shop's details shown above. Validated input goes out through
 * HttpManager.post, and every reply comes back to RequestData, which tells the three request kinds
 * apart by bean class. A successful registration creates a JMessageClient account and then starts
 * an immediate login. A successful login stores the user, signs in to messaging and opens the next
 * activity. A 60-second countdown on the shared Handler stops the code button from being used
 * again until it ends.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetRegCodeBean;
import com.ixdevex.clientcar.bean.LoginBean;
import com.ixdevex.clientcar.bean.RegisterBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.BaseFragment;
import com.ixdevex.clientcar.ui.activity.BootPageActivity;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.utils.JMessageUtils;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.PreferenceUtils;
import com.ixdevex.clientcar.utils.ToastUtils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;

public class RegisterFragment extends BaseFragment implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_in_paw)
    EditText etInPaw;
    @Bind(R.id.et_postion_paw)
    EditText etPostionPaw;
    @Bind(R.id.et_shop_code)
    EditText etShopCode;
    @Bind(R.id.tv_get_shop_code)
    TextView tvGetShopCode;
    @Bind(R.id.bu_register_)
    Button buRegister;
    @Bind(R.id.iv_4s_head)
    ImageView iv4sHead;
    @Bind(R.id.tv_4s_name)
    TextView tv4sName;
    @Bind(R.id.tv_4s_number)
    TextView tv4sNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.v_top)
    View v_top;

    /**
     * Static and "-1" until initData copies Select4sShopFragment.shopCode into it; it is sent as
     * shopId on registration.
     */
    public static String shopCode = "-1";

    String number;
    String paw2;

    /**
     * getCodeTime holds the seconds left in the resend lock and is -1 when idle. isLodingCode
     * blocks new code requests while the countdown runs. Both are set in RequestData and reset by
     * runnable or onDestroyView.
     */
    int getCodeTime = -1;
    boolean isLodingCode = false;
    /**
     * Static, so one Handler is shared by all instances. This is why onDestroyView must remove
     * runnable: a pending tick would otherwise write to tvGetCode after the views are unbound and
     * it is null.
     */
    public static Handler hander = new Handler();

    @Override
    public int getResID() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView() {
        // Gives v_top the status bar's height so the content starts below it; this requires the
        // host activity to be a BaseActivity, or the cast fails.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((BaseActivity) getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);

        tvTitle.setText("注 册");
    }

    @Override
    public void initData() {
        // Reads the shop from the static Select4sShopFragment.bean, so that bean and its
        // resultData must be set before this screen opens. No image load starts when pic is empty.
        if (!TextUtils.isEmpty(Select4sShopFragment.bean.resultData.pic))
            Picasso.with(getContext()).load(Select4sShopFragment.bean.resultData.pic)
                    .placeholder(R.mipmap.bg1).skipMemoryCache().into(iv4sHead);
        iv4sHead.setScaleType(ImageView.ScaleType.FIT_XY);
        tv4sName.setText(Select4sShopFragment.bean.resultData.name + "(" + Select4sShopFragment.bean.resultData.brand + ")");
        tv4sNumber.setText(Select4sShopFragment.bean.resultData.phone);
        tvAddress.setText(Select4sShopFragment.bean.resultData.address);

        shopCode = Select4sShopFragment.shopCode;

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.tv_get_code, R.id.ib_close, R.id.tv_get_shop_code, R.id.bu_register_})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                getActivity().onBackPressed();
                break;
            case R.id.tv_get_code:
                // Once a code has been sent, taps are ignored until the countdown ends; taps made
                // before the server replies still send requests.
                if (!isLodingCode) getRegCodeFormServer();
                break;
            case R.id.tv_get_shop_code:
                getBaseActivity().replaceAddToBackStack(new Car4sFragment(), R.id.fl_content);
                break;
            case R.id.bu_register_:
                getRegisterData();
                break;
        }
    }

    private void getRegCodeFormServer() {
        String number = etNumber.getText().toString();
        // Accepts any text of exactly 11 characters; its content isn't checked here.
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_REG_CODE);
        map.put("mobile", number);
        HttpManager.post(map, GetRegCodeBean.class, this);
    }

    /**
     * Stores number and paw2 in fields; number is later used for the messaging sign-up, while
     * login() reads both again from the views. The checks stop at the first failure with a toast:
     * number length, code present, both passwords present with the first 8–16 characters long,
     * then equality. For example, "abc12345" entered twice passes, and "abc1234" fails the length
     * check.
     */
    private void getRegisterData() {
        number = etNumber.getText().toString();
        String code = etCode.getText().toString();
        String paw1 = etInPaw.getText().toString();
        paw2 = etPostionPaw.getText().toString();

        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(paw1) || TextUtils.isEmpty(paw2) || paw1.length() < 8 || paw1.length() > 16) {
            ToastUtils.showToast("请输入8-16位密码");
            return;
        }
        if (!paw1.equals(paw2)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.REGISTER);
        map.put("loginName", number);
        // The password is MD5-hashed twice, the same way as in login(), so the server receives the
        // same value both times. Changing one hash without the other would break the automatic
        // login.
        map.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(paw2)));
        map.put("shopId", shopCode + "");
        map.put("code", code);
        HttpManager.post(map, RegisterBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Replies that fail isSuccee get no handling here.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetRegCodeBean) {
                ToastUtils.showTESTtoast("验证码获取成功");
                // Starts the countdown at 60. The first tick, after one second, shows 59 and each
                // later tick one less, down to 0; the tick after that resets the button. Calling
                // removeCallbacks first keeps two countdown chains from running at once.
                getCodeTime = 60;
                isLodingCode = true;
                hander.removeCallbacks(runnable);
                hander.postDelayed(runnable, 1000);
            } else if (in instanceof RegisterBean) {

                // The messaging sign-up uses the phone number as both user name and password. Its
                // outcome is only logged, and login() is called right away without waiting for it.
                JMessageClient.register(number, number, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        if (responseCode == 0) {
                            //注册成功
                            Log.e("test", "注册：极光注册成功" + responseMessage);
                        } else {
                            //注册失败
                            Log.e("test", "注册：极光注册失败" + responseMessage);
                        }
                    }
                });
                login();
            } else if (in instanceof LoginBean) {

                // Stores the user globally and in the local database before the later steps read
                // App.instance.user.resultData.
                LoginBean user = (LoginBean) in;
                App.instance.user = user;
                new UserDBHelper(new UserDB(getActivity())).saveOrUpdate(user);
                JMessageUtils.Login(App.instance.user.resultData.loginName);
                upUserInfo();
                // isShowBoot picks the next screen: true goes to MainActivity, and false or unset
                // goes to BootPageActivity. The hosting activity is finished either way.
                boolean isShowBoot = PreferenceUtils.getPrefBoolean(getActivity(), "isShowBoot", false);
                if (isShowBoot)
                    startActivity(new Intent(getActivity(), MainActivity.class));
                else
                    startActivity(new Intent(getActivity(), BootPageActivity.class));
                getActivity().finish();
            }

        }
    }

    /**
     * Sets the push alias to the user's shopId, then fetches the messaging profile. Only when that
     * lookup returns 0 does it set the nickname to realName, and the update's result is not
     * observed.
     */
    public void upUserInfo() {
        JPushInterface.setAliasAndTags(getActivity(), App.instance.user.resultData.shopId, null, null);
        JMessageClient.getUserInfo(App.instance.user.resultData.loginName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                if (i == 0) {
                    userInfo.setNickname(App.instance.user.resultData.realName);
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, null);
                }
            }
        });
    }

    /**
     * Re-reads the number and password from the views instead of the fields, applying the same
     * double hash as registration. clientId "2" and an empty shopId are sent as fixed values.
     */
    private void login() {
        String number = etNumber.getText().toString();
        String paw2 = etPostionPaw.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.LOGIN);
        map.put("loginName", number);
        map.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(paw2)));
        map.put("clientId", "2");
        map.put("shopId", "");
        HttpManager.post(map, LoginBean.class, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Clears the lock and cancels pending ticks before the views are released, so a new view
        // can request a code again at once.
        isLodingCode = false;
        hander.removeCallbacks(runnable);
        super.onDestroyView();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The pre-decrement shows the remaining seconds. At 0 the count resets to -1, requests
            // are unlocked and the button text is restored.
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
}
