/*
 * Runs a balance payment guarded by a six-digit trade password. initData loads the account balance
 * and onStart checks whether the user has a trade password. The pay button validates the amount
 * and opens the password panel; etPas feeds the six digit cells through a text watcher, and the
 * sixth character sends a double-MD5 verification request. Every reply comes back to RequestData,
 * which dispatches on the bean's type: a verified password triggers the payment request, and a
 * successful payment stores type and amount in arguments and moves to AddPayOkActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AccountInfoBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetUserInfoBean;
import com.ixdevex.clientcar.bean.UserAccountPayBean;
import com.ixdevex.clientcar.bean.YzTradePwdBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class KjPayActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;            //返回键
    @Bind(R.id.tv_title)
    TextView tvTitle;               //标题
    @Bind(R.id.et_money)
    EditText etMoney;               //输入金额
    @Bind(R.id.tv_account_ye)
    TextView tvAccountYe;           //账户余额
    @Bind(R.id.bu_postion_pay)
    Button buPostionPay;            //确认支付
    @Bind(R.id.img_cancel)
    ImageView imgCancel;            //取消密码框
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;            //支付多少金额
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_pass1)
    TextView tvPass1;               //密码显示1
    @Bind(R.id.tv_pass2)
    TextView tvPass2;               //密码显示2
    @Bind(R.id.tv_pass3)
    TextView tvPass3;               //密码显示3
    @Bind(R.id.tv_pass4)
    TextView tvPass4;               //密码显示4
    @Bind(R.id.tv_pass5)
    TextView tvPass5;               //密码显示5
    @Bind(R.id.tv_pass6)
    TextView tvPass6;               //密码显示6
    @Bind(R.id.et_pas)
    EditText etPas;                 //输入密码
    @Bind(R.id.linear_pass)
    LinearLayout linearPass;        //输入密码布局
    @Bind(R.id.fl_yz_pws)
    View fl_yz_pws;            //确认密码框

    /**
     * Dialog offered after a failed password check; held in a field so its own button handlers can
     * cancel it.
     */
    AlertDialog alertDialog;
    /**
     * Dialog shown when the user has no trade password, likewise cancelled from its buttons.
     */
    AlertDialog dialog;
    @Override
    public int getResID() {
        return R.layout.activity_kj_pay;
    }

    @Override
    public void initView() {
        tvTitle.setText("支付");
    }

    /**
     * Runs on every return to this screen, so coming back from SetTradePwdActivity checks the
     * trade-password state again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getUserInfoFormServer();   //获得用户信息
    }

    /**
     * Reached only after a successful password check; the amount is sent exactly as typed.
     */
    private void getUserAccountFormServer() {
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)){
            ToastUtils.showToast("请输入支付金额");
        }else {
            // Disabling blocks a second payment request while this one is pending; RequestData
            // re-enables the button on the reply.
            buPostionPay.setEnabled(false);
            HashMap<String,String> params = new HashMap<>();
            params.put("url", ServerConstants.USER_ACCOUNT_PAY);
            params.put("amount",money);
            HttpManager.post(params, UserAccountPayBean.class,this);
        }
    }

    private void getAccountInfoFormServer() {
        //获得用户账户详情
        HashMap<String,String>params = new HashMap<>();
        params.put("url", ServerConstants.ACCOUNT_INFO);
        HttpManager.post(params,AccountInfoBean.class,this);
    }
    private void getUserInfoFormServer() {
        //获得用户信息
        HashMap<String,String>params = new HashMap<>();
        params.put("url", ServerConstants.GET_USER_INFO);
        HttpManager.post(params,GetUserInfoBean.class,this);
    }

    @Override
    public void initData() {
        getAccountInfoFormServer();    //获得账户详情
    }

    @Override
    public void initListenner() {
        etPas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All cells are cleared and redrawn from the whole text on each change, so
                // deleting also empties trailing cells. Example: text 123 fills cells 1 to 3 and
                // leaves 4 to 6 blank.
                tvPass1.setText("");
                tvPass2.setText("");
                tvPass3.setText("");
                tvPass4.setText("");
                tvPass5.setText("");
                tvPass6.setText("");
                String string = etPas.getText().toString();
                for (int i = 0 ;i < string.length();i++) {
                    switch (i){
                        case 0:
                            tvPass1.setText(string.charAt(i)+"");
                            break;
                        case 1:
                            tvPass2.setText(string.charAt(i)+"");
                            break;
                        case 2:
                            tvPass3.setText(string.charAt(i)+"");
                            break;
                        case 3:
                            tvPass4.setText(string.charAt(i)+"");
                            break;
                        case 4:
                            tvPass5.setText(string.charAt(i)+"");
                            break;
                        // The sixth character closes the panel, sends the verification and hides
                        // the keyboard. Longer text has no matching case, but each further change
                        // runs this case again and sends another check.
                        case 5:
                            tvPass6.setText(string.charAt(i)+"");
                            fl_yz_pws.setVisibility(View.GONE);
                            yzTradePwdForServer();
                            showKeyboard(false);
                            break;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void yzTradePwdForServer() {
        HashMap<String,String> params = new HashMap<>();
        params.put("url", ServerConstants.YZ_TRADE_PED);
        // MD5 is applied to the password, then again to that result, before it is sent.
        params.put("tradePwd", Md5.GetMD5Code(Md5.GetMD5Code(etPas.getText().toString())));
        HttpManager.post(params, YzTradePwdBean.class,this);
    }

    @OnClick({R.id.ib_close,R.id.bu_postion_pay,R.id.img_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion_pay:
                // Same empty check as getUserAccountFormServer, done here so the panel only opens
                // for a non-empty amount.
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)){
                    ToastUtils.showToast("请输入支付金额");
                }else {
                    // Cells and etPas are reset so digits from an earlier attempt do not carry
                    // over; clearing etPas also runs the watcher, which then finds an empty
                    // string.
                    tvPass1.setText("");
                    tvPass2.setText("");
                    tvPass3.setText("");
                    tvPass4.setText("");
                    tvPass5.setText("");
                    tvPass6.setText("");
                    etPas.setText("");
                    fl_yz_pws.setVisibility(View.VISIBLE);
                    tvPayMoney.setText("￥"+money);
                    showKeyboard(true);
                }
                break;
            case R.id.img_cancel:
                fl_yz_pws.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * true focuses etPas and shows the keyboard after a 300 ms delay on a Timer thread; false
     * hides it at once.
     */
    private void showKeyboard(boolean flag) {
        if (flag) {
            etPas.requestFocus();//显示键盘
            final Timer timer = new Timer();
            // The one-shot timer cancels itself on its first run, releasing its thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    InputMethodManager inputManager = (InputMethodManager) KjPayActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etPas, InputMethodManager.SHOW_FORCED);
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }, 300);
        } else {
            //关闭键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etPas.getWindowToken(), 0);
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Any reply other than the two info lookups re-enables the pay button, failures included,
        // so a failed password check or payment lets the user try again.
        if (!(in instanceof AccountInfoBean) && !(in instanceof GetUserInfoBean)) {
            buPostionPay.setEnabled(true);
        }
        // Failures stop here. Only a failed password check gets a dialog: its first button opens
        // WjJyPawActivity, its second clears the cells and reopens the panel with the keyboard.
        if (!HttpManager.isSuccee(in)){
            if (in instanceof YzTradePwdBean){
                alertDialog = DialogUtils.showPaydDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(KjPayActivity.this,WjJyPawActivity.class));
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPass1.setText("");
                        tvPass2.setText("");
                        tvPass3.setText("");
                        tvPass4.setText("");
                        tvPass5.setText("");
                        tvPass6.setText("");
                        etPas.setText("");
                        fl_yz_pws.setVisibility(View.VISIBLE);
                        showKeyboard(true);
                        alertDialog.cancel();
                    }
                });
            }
            return;
        }
        // The balance fills both the balance label and the panel's account label; an empty balance
        // leaves them unchanged.
        if (in instanceof AccountInfoBean){
            AccountInfoBean bean = (AccountInfoBean) in;
            if (bean!=null && bean.resultData!=null && !TextUtils.isEmpty(bean.resultData.balance)){
                tvAccountYe.setText(bean.resultData.balance);
                tvAccount.setText(bean.resultData.balance);
            }
        }else if (in instanceof UserAccountPayBean){
            // The result is handed to AddPayOkActivity through the shared arguments map, so type 2
            // and the amount text are set before the activity starts and this one finishes.
            arguments.put("type","2");
            arguments.put("money",etMoney.getText().toString());
            startActivity(new Intent(KjPayActivity.this,AddPayOkActivity.class));
            finish();
        }else if (in instanceof GetUserInfoBean){
            //判断用户是否设置交易密码
            if ("2".equals(((GetUserInfoBean)in).resultData.isTradePwd)){
                // When isTradePwd equals 2, the first button finishes this activity and the second
                // opens SetTradePwdActivity, after which onStart runs the check again.
                dialog = DialogUtils.showNoTwdDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        dialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(KjPayActivity.this,SetTradePwdActivity.class));
                        dialog.cancel();
                    }
                });
            }
        }else if (in instanceof YzTradePwdBean){
            // A successful password check is the only path in this class that sends the payment
            // request.
            getUserAccountFormServer();
        }
    }
}
