/*
 * Result screen after a recharge or a payment. It chooses its labels from the "type" argument and
 * shows the passed amount with the current device time. Each of its three clickable views simply
 * closes the screen.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddPayOkActivity extends BaseActivity {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_zd)
    TextView tvZd;
    @Bind(R.id.tv_ye)
    TextView tvYe;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_type)
    TextView tv_type;

    @Override
    public int getResID() {
        return R.layout.activity_add_pay_ok;
    }

    @Override
    public void initView() {

        // Both values come from the arguments map; either may be missing.
        String type = arguments.get("type");
        String money = arguments.get("money");
        // Only "1" selects the recharge labels; any other value, null included, selects the
        // payment labels.
        if ("1".equals(type)) {
            tvTitle.setText("充值成功");
            tvState.setText("充值成功");
            tv_type.setText("充值金额");
        } else {
            tvTitle.setText("支付成功");
            tvState.setText("支付成功");
            tv_type.setText("支付金额");
        }
        // Shows the device clock at the moment this screen opens, formatted to the minute, not a
        // time taken from the payment.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date();
        tvTime.setText(formatter.format(curDate));
        // The amount is shown exactly as passed, and a missing one leaves the text empty.
        tvMoney.setText(money);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_zd, R.id.tv_ye})
    public void onClick(View view) {
        // All three clickable views just close the screen.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_zd:
                finish();
                break;
            case R.id.tv_ye:
                finish();
                break;
        }
    }

}
