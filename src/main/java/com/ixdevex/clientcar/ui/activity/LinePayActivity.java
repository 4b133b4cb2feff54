/*
 * Takes an order handed over in arguments, prices it and collects payment. initData copies the
 * order and draws the bill. It then asks the server for the shop's payment options, the user's
 * balance and the usable coupons; RequestData applies each reply and redraws. The coupon screen
 * and the WeChat flow report back through arguments, which onStart reads when this screen comes
 * back into view. Every way of paying ends in paid, which passes the amount and order details to
 * OkPayActivity and closes this screen.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ixdevex.clientcar.bean.AccountInfoBean;
import com.ixdevex.clientcar.bean.BalancePayBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.CashPayBean;
import com.ixdevex.clientcar.bean.GetAvailableRedPackerBean;
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.wxapi.WxBean;
import com.ixdevex.clientcar.wxapi.WxPay;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 在线支付 of an itemized order (settleType "1"): the fees, the labour discount and a coupon, paid by
 * Alipay, cash, balance or WeChat (the pay buttons in that order, as V1LinePayActivity numbers payType).
 */
public class LinePayActivity extends BaseActivity implements HttpManager.Requester, IPay {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_bill)
    LinearLayout llBill;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.rg_pay)
    RadioGroup rgPay;
    @Bind(R.id.rb_alipay)
    RadioButton rbAlipay;
    @Bind(R.id.rb_balance)
    RadioButton rbBalance;
    @Bind(R.id.rb_wx)
    RadioButton rbWx;
    @Bind(R.id.tv_sj_je)
    TextView tvSjJe;

    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * A private copy of the order. arguments is cleared right after copying because other screens
     * use it to send results back here.
     */
    HashMap<String, String> order = new HashMap<>();
    GetMyShopInfoBean shipInfo;
    /**
     * Replaced by the coupon reply; showBill shows its size while no coupon is picked.
     */
    List<GetAvailableRedPackerBean.ResultDataBean> cards = new ArrayList<>();
    /**
     * The chosen coupon, or null. It lowers due() and is sent as redPackerId.
     */
    GetAvailableRedPackerBean.ResultDataBean red;

    @Override
    public int getResID() {
        return R.layout.activity_line_pay;
    }

    @Override
    public void initView() {
        tvTitle.setText("在线支付");
    }

    @Override
    public void initData() {
        order.putAll(arguments);
        arguments.clear();
        showBill();
        post(ServerConstants.GET_SHOP_INFO, GetMyShopInfoBean.class);
        post(ServerConstants.ACCOUNT_INFO, AccountInfoBean.class);
        post(ServerConstants.GET_AVAILABLERED_PACKER, GetAvailableRedPackerBean.class);
    }

    @Override
    public void initListenner() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A WeChat payment that reported success through arguments finishes the order here.
        if ("true".equals(arguments.get("wxPay"))) {
            arguments.clear();
            paid("微信支付");
        } else if ("false".equals(arguments.get("red")) || arguments.containsKey("card_amount")) {
            red = null;
            for (GetAvailableRedPackerBean.ResultDataBean card : cards) {
                if (card.id.equals(arguments.get("id"))) {
                    red = card;
                }
            }
            arguments.clear();
            showBill();
        }
    }

    /** Asks the url about this order, with the coupon chosen for it. */
    private void post(String url, Class<?> type) {
        // orderId and id both carry the order id, and redPackerId is empty when no coupon is
        // chosen.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("orderId", order.get("orderId"));
        map.put("id", order.get("orderId"));
        map.put("redPackerId", red == null ? "" : red.id);
        HttpManager.post(map, type, this);
    }

    /**
     * Text that is not a number, including null, counts as 0.
     */
    private static double num(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The labour discount (payDiscount in tenths: "8.5" pays 85%) on the labour left after a labour coupon. */
    private double discount() {
        // Example: hourCost 100 and payDiscount "8.5" give 100 × (1 − 0.85) = 15; with a type "1"
        // coupon of 20, the labour is 80 and the discount 12. A coupon as large as the labour, or
        // no payDiscount, gives 0.
        double labour = num(order.get("hourCost")) - (red != null && "1".equals(red.type) ? num(red.amount) : 0);
        return labour > 0 && num(order.get("payDiscount")) > 0 ? labour * (1 - num(order.get("payDiscount")) / 10) : 0;
    }

    /**
     * What is left to pay, never below 0. Example: amount 300, with the coupon of 20 above and its
     * discount of 12, gives 300 − 20 − 12 = 268, shown as "268.00".
     */
    private double due() {
        return Math.max(0, num(order.get("amount")) - (red == null ? 0 : num(red.amount)) - discount());
    }

    /**
     * Rebuilt from scratch on each call, so it can run after every change to the coupon or the
     * card list. The discount row appears only when payDiscount is above 0.
     */
    private void showBill() {
        llBill.removeAllViews();
        addRow(order.get("shopName"), order.get("serviceTypeName"));
        addRow("工时费", "￥" + order.get("hourCost"));
        addRow("材料费", "￥" + order.get("materialCost"));
        addRow("其他费用", "￥" + order.get("otherCost"));
        if (num(order.get("payDiscount")) > 0) {
            addRow("工时折扣", order.get("payDiscount") + "折(-￥" + df.format(discount()) + ")");
        }
        tvCard.setText(red == null ? cards.size() + "张可用" : red.name + " -￥" + red.amount);
        tvSjJe.setText("￥" + df.format(due()));
    }

    private void addRow(String name, String money) {
        View view = View.inflate(this, R.layout.item_slectcard_info, null);
        ((TextView) view.findViewById(R.id.tv_card_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_card_money)).setText(money);
        llBill.addView(view);
    }

    @OnClick({R.id.ib_close, R.id.ll_select_card, R.id.tv_pay_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_card:
                arguments.put("orderId", order.get("orderId"));
                startActivity(new Intent(this, YhCardActivity.class));
                break;
            case R.id.tv_pay_:
                // With nothing to pay, the balance option is forced, so no outside payment is
                // started for 0.
                if (due() <= 0) {
                    rgPay.check(R.id.rb_balance);
                }
                switch (rgPay.getCheckedRadioButtonId()) {
                    case R.id.rb_alipay:
                        // Alipay needs the shop's account details from the shop info reply; until
                        // that reply arrives, the payment is refused with a toast.
                        if (shipInfo == null) {
                            ToastUtils.showToast("支付宝信息获取失败请稍后再试");
                            break;
                        }
                        // Alipay's static PARTNER and SELLER are set to this shop's values before
                        // each payment.
                        Alipay.PARTNER = shipInfo.resultData.alipayAppId;
                        Alipay.SELLER = shipInfo.resultData.alipay;
                        MyOrderBean.MyOrder myOrder = new MyOrderBean.MyOrder();
                        // The order number is "AS" followed by the order id, the same as the one
                        // sent to WeChat.
                        myOrder.orderNumber = "AS" + order.get("orderId");
                        myOrder.proName = "汽车保养";
                        myOrder.countPrice = df.format(due());
                        myOrder.alipayNotifyUrl = ServerConstants.ALIPAY_NOTIFY;
                        myOrder.paymentType = 1;
                        new Alipay(this, this).startPay(myOrder);
                        break;
                    // Cash and balance payments are made by the server; their replies call paid
                    // from RequestData.
                    case R.id.rb_cash:
                        post(ServerConstants.CASH_PAY, CashPayBean.class);
                        break;
                    case R.id.rb_balance:
                        post(ServerConstants.BALANCE_PAY, BalancePayBean.class);
                        break;
                    case R.id.rb_wx:
                        // The WeChat result comes back through arguments and is handled in
                        // onStart.
                        new WxPay(this).statPay(new WxBean("汽车保养", "AS" + order.get("orderId"), df.format(due())));
                        break;
                }
                break;
        }
    }

    /** Hands the payment on to OkPayActivity. */
    private void paid(String payType) {
        arguments.put("payMoney", df.format(due()));
        // type is the checked button's position among rgPay's children. Hidden buttons stay
        // children of the group, so hiding one doesn't shift the others.
        arguments.put("type", "" + rgPay.indexOfChild(findViewById(rgPay.getCheckedRadioButtonId())));
        arguments.put("id", order.get("orderId"));
        arguments.put("payType", payType);
        arguments.put("createTime", order.get("createTime"));
        arguments.put("name", order.get("name"));
        arguments.put("shopName", order.get("shopName"));
        arguments.put("pic", order.get("pic"));
        // The pay time is the device's local time when paid runs.
        arguments.put("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        startActivity(new Intent(this, OkPayActivity.class));
        // The screen is closed so that going back doesn't return to a paid order.
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed replies of any kind are ignored.
        if (!HttpManager.isSuccee(in)) {
            return;
        }
        if (in instanceof GetMyShopInfoBean) {
            shipInfo = (GetMyShopInfoBean) in;
            // "2" turns a payment option off; with Alipay off, cash becomes the checked option.
            if ("2".equals(shipInfo.resultData.isWebchat)) {
                rbWx.setVisibility(View.GONE);
            }
            if ("2".equals(shipInfo.resultData.isAlipay)) {
                rbAlipay.setVisibility(View.GONE);
                rgPay.check(R.id.rb_cash);
            }
        } else if (in instanceof AccountInfoBean) {
            rbBalance.setText("余额支付（￥" + ((AccountInfoBean) in).resultData.balance + "）");
        } else if (in instanceof GetAvailableRedPackerBean) {
            // A reply without resultData keeps the earlier list, but the bill is still redrawn.
            if (((GetAvailableRedPackerBean) in).resultData != null) {
                cards = ((GetAvailableRedPackerBean) in).resultData;
            }
            showBill();
        } else if (in instanceof BalancePayBean) {
            paid("余额支付");
        } else if (in instanceof CashPayBean) {
            paid("现金支付");
        }
    }

    @Override
    public void onSuccess(String msg) {
        paid("支付宝支付");
    }

    @Override
    public void onFailure(PayResult payResult) {
        // The code treats status "6001" as a cancelled payment and anything else as a failure.
        ToastUtils.showToast("6001".equals(payResult.getResultStatus()) ? "支付已取消 " : "支付失败");
    }
}
