/*
 * Runs the top-up flow: on creation it asks for the shop's payment settings and the recharge
 * offers, and tapping pay posts the amount to the apply endpoint. All three replies arrive through
 * RequestData, which tells them apart by bean type; the apply reply's id becomes the order number
 * handed to WeChat or Alipay. Payment outcomes come back through IPay's onSuccess and onFailure,
 * and onSuccess leaves type and amount in the shared arguments map for AddPayOkActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.alipay.Alipay;
import com.ixdevex.clientcar.alipay.IPay;
import com.ixdevex.clientcar.alipay.MyOrderBean;
import com.ixdevex.clientcar.alipay.PayResult;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.ApplyBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.bean.RechargeActivityBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.wxapi.WxBean;
import com.ixdevex.clientcar.wxapi.WxPay;

import java.util.HashMap;

/**
 * 钱包充值: tops the balance up by Alipay or WeChat, with the offers of the moment.
 */
public class AddAccountActivity extends BaseActivity implements HttpManager.Requester, IPay {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_offers)
    LinearLayout llOffers;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.rb_alipay)
    RadioButton rbAlipay;
    @Bind(R.id.rb_wx)
    RadioButton rbWx;
    @Bind(R.id.bu_pay)
    Button buPay;

    /**
     * Payment settings from the shop-info reply; null until that reply succeeds, and the Alipay
     * branch refuses to start without it.
     */
    GetMyShopInfoBean shipInfo;
    /**
     * Amount as typed when pay was tapped; reused for the order and left in the arguments on
     * success.
     */
    String money;

    @Override
    public int getResID() {
        return R.layout.activity_add_account;
    }

    @Override
    public void initView() {
        tvTitle.setText("钱包充值");
    }

    /**
     * Two independent requests whose replies may arrive in either order; RequestData handles each
     * by its type.
     */
    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_SHOP_INFO);
        HttpManager.post(map, GetMyShopInfoBean.class, this);
        map = new HashMap<>();
        map.put("url", ServerConstants.RECHARGE_ACTIVITY);
        HttpManager.post(map, RechargeActivityBean.class, this);
    }

    @Override
    public void initListenner() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When "wxPay" is "true" in the shared arguments the payment counts as successful; the map
        // is cleared first so a later onStart does not repeat it and onSuccess then writes its own
        // entries.
        if ("true".equals(arguments.get("wxPay"))) {
            arguments.clear();
            onSuccess("");
        }
    }

    @OnClick({R.id.ib_close, R.id.bu_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_pay:
                money = etMoney.getText().toString();
                // Only emptiness is checked here; the text goes to the server as typed.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请输入充值金额");
                    break;
                }
                // Disabled so repeated taps do not post several applications while one is open.
                buPay.setEnabled(false);
                HashMap<String, String> map = new HashMap<>();
                map.put("url", ServerConstants.APPLY);
                map.put("money", money);
                HttpManager.post(map, ApplyBean.class, this);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Any reply, including the shop-info and offers replies, turns the pay button back on
        // before anything else.
        buPay.setEnabled(true);
        // Unsuccessful replies stop here, with the button already enabled again.
        if (!HttpManager.isSuccee(in)) {
            return;
        }
        if (in instanceof GetMyShopInfoBean) {
            shipInfo = (GetMyShopInfoBean) in;
            // A value of "2" hides that payment option; when Alipay is hidden WeChat is checked,
            // so the pay branch below takes the WeChat path.
            if ("2".equals(shipInfo.resultData.isWebchat)) {
                rbWx.setVisibility(View.GONE);
            }
            if ("2".equals(shipInfo.resultData.isAlipay)) {
                rbAlipay.setVisibility(View.GONE);
                rbWx.setChecked(true);
            }
        } else if (in instanceof RechargeActivityBean && ((RechargeActivityBean) in).resultData != null) {
            // Each offer becomes a row showing its amount and bonus; tapping a row only copies the
            // amount into the input, so the user still has to tap pay.
            for (final RechargeActivityBean.ResultDataBean offer : ((RechargeActivityBean) in).resultData) {
                View row = View.inflate(this, R.layout.item_slectcard_info, null);
                ((TextView) row.findViewById(R.id.tv_card_name)).setText("充" + offer.money + "元");
                ((TextView) row.findViewById(R.id.tv_card_money)).setText("送" + offer.giveMoney + "元");
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etMoney.setText(offer.money);
                    }
                });
                llOffers.addView(row);
            }
        } else if (in instanceof ApplyBean) {
            // Order number is "CZ" followed by the server's application id, so id 1057 gives
            // "CZ1057".
            String number = "CZ" + ((ApplyBean) in).resultData.id;
            // WeChat is used only when its button is checked; any other state goes to Alipay,
            // which needs the shop settings.
            if (rbWx.isChecked()) {
                new WxPay(this).statPay(new WxBean("钱包充值", number, money));
            } else if (shipInfo == null) {
                ToastUtils.showToast("支付宝信息获取失败请稍后再试");
            } else {
                // These static fields are overwritten before every Alipay payment, so they always
                // hold the last shop's values.
                Alipay.PARTNER = shipInfo.resultData.alipayAppId;
                Alipay.SELLER = shipInfo.resultData.alipay;
                MyOrderBean.MyOrder order = new MyOrderBean.MyOrder();
                order.orderNumber = number;
                order.proName = "钱包充值";
                order.countPrice = money;
                order.alipayNotifyUrl = ServerConstants.ALIPAY_NOTIFY;
                order.paymentType = 1;
                new Alipay(this, this).startPay(order);
            }
        }
    }

    @Override
    public void onSuccess(String msg) {
        // Leaves type "1" and the amount in the shared arguments, opens AddPayOkActivity and
        // finishes so back does not return to the form.
        arguments.put("type", "1");
        arguments.put("money", money);
        startActivity(new Intent(this, AddPayOkActivity.class));
        finish();
    }

    @Override
    public void onFailure(PayResult payResult) {
        // Result status "6001" gets its own toast; every other status gets the general failure
        // toast.
        ToastUtils.showToast("6001".equals(payResult.getResultStatus()) ? "支付已取消 " : "支付失败");
    }
}
