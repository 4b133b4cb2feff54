/*
 * Shows the payment screen for one order and takes payment by one of four methods, chosen from a
 * popup at the bottom of the screen. initData reads the order id, amount and creation time from
 * the shared arguments map. It then posts three requests, for shop info, account balance and order
 * detail, whose replies all come back through RequestData, which branches on the reply's bean
 * type. The payType field decides what the pay button does. Each successful payment refills
 * arguments with receipt values and replaces this screen with OkPayActivity. Shop info and order
 * detail are kept in fields, and code that reads them checks for null because their replies may
 * not have arrived.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.bean.MyOrderInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.wxapi.WxBean;
import com.ixdevex.clientcar.wxapi.WxPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class V1LinePayActivity extends BaseActivity implements HttpManager.Requester, IPay {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.ll_select_pay)
    LinearLayout llSelectPay;
    @Bind(R.id.tv_news_yhj_temp)
    TextView tvNewsYhjTemp;
    @Bind(R.id.ll_yhq_ok)
    LinearLayout llYhqOk;
    @Bind(R.id.tv_new_ck_temp)
    TextView tvNewCkTemp;
    @Bind(R.id.ll_ck_ok)
    LinearLayout llCkOk;
    @Bind(R.id.ll_zk_new_temp)
    LinearLayout llZkNewTemp;
    @Bind(R.id.tv_ok_js_money_new)
    TextView tvOkJsMoneyNew;
    @Bind(R.id.ll_new_pay_temp)
    LinearLayout llNewPayTemp;
    @Bind(R.id.tv_sj_je)
    TextView tvSjJe;
    @Bind(R.id.tv_pay_)
    TextView tvPay;
    @Bind(R.id.ll_content)
    LinearLayout llContent;


    /**
     * These three values come from arguments in initData. They are sent to the server and copied
     * into the receipt, and payAmount is also shown after a "￥" sign.
     */
    String orderId;
    String payAmount = "0";
    String createTime;

    @Override
    public int getResID() {
        return R.layout.v1_activity_linepay;
    }

    @Override
    public void initView() {
        tvTitle.setText("在线支付");
    }

    @Override
    public void initListenner() {
    }

    /**
     * The values are read first, because the map is cleared next and later reused to carry receipt
     * data forward.
     */
    @Override
    public void initData() {
        orderId = arguments.get("orderId");
        payAmount = arguments.get("payAmount");
        createTime = arguments.get("createTime");

        arguments.clear();
        // Both amount labels start with the passed-in amount. When the order detail arrives,
        // tvOkJsMoneyNew is overwritten with the server's amount, while tvSjJe keeps this value.
        tvOkJsMoneyNew.setText("￥" + payAmount);
        tvSjJe.setText("￥"+payAmount);
        // None of these calls returns a result directly. Each reply is handled in RequestData by
        // its bean type.
        getShopInfoFormServer();//获取商户信息
        getAccountInfoFormServer();
        getMyOrderInfoBeanFormServer();
    }

    /**
     * Sends the order id to MY_ORDER_INFO. The MyOrderInfoBean reply fills the bean field and the
     * two card lists.
     */
    private void getMyOrderInfoBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MY_ORDER_INFO);
        map.put("orderId", orderId + "");
        HttpManager.post(map, MyOrderInfoBean.class, this);
    }

    /**
     * Pay-method code read by onClick: 0 is Alipay and the default, 1 is cash, 2 is balance, and 3
     * is WxPay. It is changed by the popup rows, by a shop-info reply that disables Alipay, and by
     * a zero or negative amount at pay time.
     */
    public int payType = 0;

    @Override
    protected void onStart() {
        super.onStart();

        // When arguments carries wxPay set to "true" on return to this screen, the payment counts
        // as done. The receipt is built the same way as on the other success paths, and this
        // screen finishes.
        String wxPay = arguments.get("wxPay");
        if ("true".equals(wxPay)) {
            arguments.clear();
            arguments.put("payMoney", "" + payAmount);
            arguments.put("type", "" + payType);
            arguments.put("id", orderId);
            arguments.put("payType", "微信支付");
            arguments.put("createTime", createTime);

            // Name, shop name and avatar are added only if the order detail has already arrived.
            if(bean!=null){
                arguments.put("name", bean.resultData.saName);
                arguments.put("shopName", bean.resultData.shopName);
                arguments.put("pic", bean.resultData.consultantAvatar);
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // payTime is the device clock at this moment, not a time returned by the server.
            arguments.put("payTime", dateFormat.format(date));
            startActivity(new Intent(this, OkPayActivity.class));
            finish();
        }
    }

    // //////////////////////////////////////////支付宝
    private static final int SDK_PAY_FLAG = 1;


    @OnClick({R.id.ib_close, R.id.tv_pay_, R.id.ll_select_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_pay_://支付
                // The amount is parsed only when it is non-empty. For example, "0" or "-3" forces
                // payType 2 (balance), whatever was picked, while "12.5" keeps the user's choice.
                if (!TextUtils.isEmpty(payAmount) && Double.parseDouble(payAmount) <= 0) {
                    payType = 2;
                }
                if (payType == 0) {//支付宝
                    // Alipay needs the shop's app id, seller account and public key from the
                    // shop-info reply. Until that reply arrives, only a toast is shown.
                    if (shipInfo != null) {
                        Alipay pay = new Alipay(this, this);
                        // PARTNER and SELLER are assigned through the class, while RSA_PUBLIC is
                        // set on this instance before startPay runs.
                        Alipay.PARTNER = shipInfo.resultData.alipayAppId;
                        Alipay.SELLER = shipInfo.resultData.alipay;
                        pay.RSA_PUBLIC = shipInfo.resultData.alipayPublicKey;
                        MyOrderBean.MyOrder order = new MyOrderBean.MyOrder();


                        // The trade number is the order id with an "AS" prefix, so order 1024
                        // becomes "AS1024". The WxPay path below builds it the same way.
                        order.orderNumber = "AS" + orderId;
                        order.proName = "我是测试数据";
                        order.countPrice = "" + payAmount;
                        order.alipayNotifyUrl = ServerConstants.ALIPAY_NOTIFY;
                        order.paymentType = 1;
                        // The result comes back through onSuccess or onFailure of IPay, with this
                        // activity passed in as the listener.
                        pay.startPay(order);//开启支付宝支付

                    } else {
                        ToastUtils.showToast("支付宝信息获取失败请稍后再试");
                    }
                } else if (1 == payType) {// 现金
                    cashPayFormServer();
                } else if (2 == payType) {//余额支付
                    balancePayFormServer();
                } else if (3 == payType) {//微信支付
                    WxPay pay = new WxPay(this);
                    WxBean bean = new WxBean("汽车保养", "AS" +orderId, "" + payAmount);
                    pay.statPay(bean);

                }

                break;
            case R.id.ll_select_pay://switch pay content
                showSelectServerType();
                break;

            default:
                break;
        }
    }

    /**
     * Posts the order id to CASH_PAY. A successful CashPayBean reply leads to the receipt screen
     * in RequestData.
     */
    private void cashPayFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.CASH_PAY);
        map.put("id", orderId);
        HttpManager.post(map, CashPayBean.class, this);
    }

    /**
     * Only the url is sent. The AccountInfoBean reply sets balance.
     */
    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.ACCOUNT_INFO);
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    /**
     * Stays 0 until the account reply arrives. It is shown through Double's string form, so 12
     * appears as "￥12.0" and 12.5 as "￥12.5".
     */
    double balance;
    /**
     * The popup is created on first use and then reused for every later open.
     */
    PopupWindow pop;

    /**
     * 展示可切换得支付方式
     */
    private void showSelectServerType() {


        // Rows are hidden only when the popup is first built. If the shop info has not arrived by
        // then, all four methods stay visible for the rest of the screen's life.
        if (pop == null) {

            View view = View.inflate(V1LinePayActivity.this, R.layout.dialog_pay_selct, null);
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

            LinearLayout ll_alipay_pay = (LinearLayout) view.findViewById(R.id.ll_alipay_pay);
            LinearLayout ll_money_pay = (LinearLayout) view.findViewById(R.id.ll_money_pay);
            LinearLayout ll_account_pay = (LinearLayout) view.findViewById(R.id.ll_account_pay);
            LinearLayout ll_wx_pay = (LinearLayout) view.findViewById(R.id.ll_wx_pay);

            if (shipInfo != null) {
                // A shop flag of "2" removes the matching method from the list.
                if ("2".equals(shipInfo.resultData.isAlipay)) {//如果禁用支付宝
                    ll_alipay_pay.setVisibility(View.GONE);
                }
                if ("2".equals(shipInfo.resultData.isWebchat)) {//禁用微信
                    ll_wx_pay.setVisibility(View.GONE);
                }
            }

            // This sets the balance known when the popup is built. A later account reply updates
            // the same label in RequestData.
            TextView tv_banlce = (TextView) view.findViewById(R.id.tv_banlce);
            tv_banlce.setText("￥" + balance);

            // Each row sets payType and relabels both the method text and the pay button, then
            // closes the popup.
            ll_wx_pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    payType = 3;
                    tvPayType.setText("微信支付");
                    tvPay.setText("微信支付");
                    pop.dismiss();
                }
            });

            ll_account_pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    payType = 2;
                    tvPayType.setText("账号余额");
                    tvPay.setText("余额支付");
                    pop.dismiss();
                }
            });

            ll_money_pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    payType = 1;
                    tvPayType.setText("现金支付");
                    tvPay.setText("现金支付");
                    pop.dismiss();
                }
            });

            ll_alipay_pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    payType = 0;
                    tvPayType.setText("支付宝");
                    tvPay.setText("立即支付");
                    pop.dismiss();
                }
            });

            ColorDrawable dw = new ColorDrawable(0xB0000000);
            pop.setBackgroundDrawable(dw);
            // Being outside-touchable and focusable lets a tap outside the popup or the back key
            // close it. Closing runs the dismiss listener, which restores full brightness.
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.mypopwindow_anim_style); // 设置动画
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });

            // Dims the whole window to 0.6 while the popup shows. Every open dims again, and every
            // dismiss sets the alpha back to 1.
            backgroundAlpha(0.6f);

            pop.showAtLocation((View) findViewById(R.id.ll_content),
                    Gravity.BOTTOM, 0, 0);

        } else {
            backgroundAlpha(0.6f);
            pop.showAtLocation((View) findViewById(R.id.ll_content),
                    Gravity.BOTTOM, 0, 0);

        }
    }

    /**
     * Changes the alpha in the window's layout attributes, which dims or restores the whole screen
     * behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Both fields are null until their replies arrive. bean holds the order detail used for
     * receipt names and the card lists.
     */
    GetMyShopInfoBean shipInfo;
    MyOrderInfoBean bean;

    @Override
    public void RequestData(BaseBean in) {
        // Only successful replies are handled. Anything that fails isSuccee is ignored here, with
        // no message to the user.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetMyShopInfoBean) {
                shipInfo = (GetMyShopInfoBean) in;
                // When the shop disables Alipay, the default switches to cash, so the pay button
                // does not start Alipay before the user picks a method.
                if ("2".equals(shipInfo.resultData.isAlipay)) {
                    payType = 1;
                    tvPayType.setText("现金支付");
                }
            } else if (in instanceof CashPayBean) {
                // Cash payment went through, so the receipt values are put into arguments and this
                // screen is replaced by OkPayActivity.
                arguments.put("payMoney", "" + payAmount);
                arguments.put("id", orderId);
                arguments.put("payType", "现金支付");
                arguments.put("type", ""+payType);
                arguments.put("createTime", createTime);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if(bean!=null){
                    arguments.put("name", bean.resultData.saName);
                    arguments.put("shopName", bean.resultData.shopName);
                    arguments.put("pic", bean.resultData.consultantAvatar);
                }
                Date date = new Date();
                arguments.put("payTime", dateFormat.format(date));
                startActivity(new Intent(this, OkPayActivity.class));
                finish();
            } else if (in instanceof AccountInfoBean) {
                // This local variable hides the bean field, so the stored order detail is left
                // untouched.
                AccountInfoBean bean = (AccountInfoBean) in;
                if (bean != null && bean.resultData != null) {
                    if (!TextUtils.isEmpty(bean.resultData.balance)) {
                        // If the popup already exists, its balance label is updated in place.
                        balance = Double.parseDouble(bean.resultData.balance);
                        if (pop != null) {
                            ((TextView) pop.getContentView().findViewById(R.id.tv_banlce)).setText("￥" + balance);
                        }
                    }
                }
            } else if (in instanceof BalancePayBean) {
                // Balance payment went through. The receipt is built as in the cash branch, except
                // for the payType label.
                arguments.put("payMoney", "" + payAmount);
                arguments.put("id", orderId);
                arguments.put("payType", "余额支付");
                arguments.put("type", ""+payType);
                arguments.put("createTime", createTime);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                arguments.put("payTime", dateFormat.format(date));
                if(bean!=null){
                    arguments.put("name", bean.resultData.saName);
                    arguments.put("shopName", bean.resultData.shopName);
                    arguments.put("pic", bean.resultData.consultantAvatar);
                }
                startActivity(new Intent(this, OkPayActivity.class));
                finish();
            } else if (in instanceof MyOrderInfoBean) {
                // Holding the reply in the field makes its names available to each later success
                // path.
                bean = (MyOrderInfoBean) in;
                tvOkJsMoneyNew.setText("￥"+bean.resultData.payAmount);
                // Both containers are emptied first, so a repeated reply does not add duplicate
                // rows.
                llYhqOk.removeAllViews();
                llCkOk.removeAllViews();

                List<MyOrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList;
                // Each red-packet entry adds one row showing its name and amount.
                if(redPackerList!=null&&redPackerList.size()>0){
                    tvNewsYhjTemp.setVisibility(View.VISIBLE);
                    llZkNewTemp.setVisibility(View.VISIBLE);
                    for (int i = 0; i < redPackerList.size(); i++) {
                        MyOrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                        View view = View.inflate(V1LinePayActivity.this,R.layout.item_slectcard_info,null);
                        TextView tv_card_name = (TextView) view.findViewById(R.id.tv_card_name);
                        TextView tv_card_money = (TextView) view.findViewById(R.id.tv_card_money);
                        tv_card_name.setText(redPackerListBean.name);
                        tv_card_money.setText("￥"+redPackerListBean.amount);
                        llYhqOk.addView(view);
                    }
                }else{
                    tvNewsYhjTemp.setVisibility(View.GONE);
                }

                List<MyOrderInfoBean.ResultDataBean.StoreListBean> storeList = bean.resultData.storeList;
                if(storeList!=null&&storeList.size()>0){
                    tvNewCkTemp.setVisibility(View.VISIBLE);
                    llZkNewTemp.setVisibility(View.VISIBLE);
                    // Store entries add rows the same way, using marketPrice as the amount.
                    for (int i = 0; i < storeList.size(); i++) {
                        MyOrderInfoBean.ResultDataBean.StoreListBean storeListBean = storeList.get(i);
                        View view = View.inflate(V1LinePayActivity.this,R.layout.item_slectcard_info,null);
                        TextView tv_card_name = (TextView) view.findViewById(R.id.tv_card_name);
                        TextView tv_card_money = (TextView) view.findViewById(R.id.tv_card_money);
                        tv_card_name.setText(storeListBean.name);
                        tv_card_money.setText("￥"+storeListBean.marketPrice);
                        llCkOk.addView(view);
                    }
                }else{
                    tvNewCkTemp.setVisibility(View.GONE);
                }

                // The wrapper stays visible if either list has entries. For example, two red
                // packets and no stores show it with only the red-packet label, and two empty or
                // null lists hide it.
                if((storeList!=null&&storeList.size()>0)||(redPackerList!=null&&redPackerList.size()>0)){
                    llZkNewTemp.setVisibility(View.VISIBLE);
                }else{
                    llZkNewTemp.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Posts the order id to BALANCE_PAY. A successful BalancePayBean reply leads to the receipt
     * screen.
     */
    private void balancePayFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.BALANCE_PAY);
        map.put("id", orderId);
        HttpManager.post(map, BalancePayBean.class, this);
    }

    /**
     * Only the url is sent. The reply becomes shipInfo, which supplies the Alipay keys and the
     * method-enable flags.
     */
    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_SHOP_INFO);
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    /**
     * IPay callback for a completed Alipay payment. It builds the same receipt values as the other
     * paths, labelled as Alipay payment.
     */
    @Override
    public void onSuccess(String msg) {
        arguments.put("payMoney", "" + payAmount);
        arguments.put("type", "" + payType);
        arguments.put("id", orderId);
        arguments.put("payType", "支付宝支付");
        arguments.put("createTime", createTime);

        if(bean!=null){
            arguments.put("name", bean.resultData.saName);
            arguments.put("shopName", bean.resultData.shopName);
            arguments.put("pic", bean.resultData.consultantAvatar);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        arguments.put("payTime", dateFormat.format(date));
        startActivity(new Intent(this, OkPayActivity.class));
        finish();
    }

    @Override
    public void onFailure(PayResult payResult) {
        // A result status of "6001" is reported as a cancelled payment, and any other status as a
        // failed one. Either way the user stays on this screen and can try again.
        if ("6001".equals(payResult.getResultStatus())) {
            ToastUtils.showToast("支付已取消 ");
        } else {
            ToastUtils.showToast("支付失败");
        }
    }
}
