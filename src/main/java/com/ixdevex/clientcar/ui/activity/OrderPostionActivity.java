/*
 * Runs the order confirmation screen for one mall item, paid either in cash by Alipay, account
 * balance or WeChat Pay, or in points. initData reads the item from the shared arguments map and
 * shapes the screen by buyType, type and isStore, while startup requests fetch the default
 * address, the shop's payment settings and the account balance. Every server reply comes back
 * through RequestData, which dispatches on the reply's class and keeps shipInfo, balance and the
 * address id. Submitting first creates the order; its reply starts the chosen payment, and
 * completion opens OrderListActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AccountInfoBean;
import com.ixdevex.clientcar.bean.AddressListBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.bean.MallOrderBalancePayBean;
import com.ixdevex.clientcar.bean.MallOrderBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.view.AmountView;
import com.ixdevex.clientcar.view.ShSwitchView;
import com.ixdevex.clientcar.wxapi.WxBean;
import com.ixdevex.clientcar.wxapi.WxPay;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * As HttpManager.Requester it receives every reply of the posts below in RequestData; IPay
 * supplies onSuccess and onFailure for payment results.
 */
public class OrderPostionActivity extends BaseActivity implements HttpManager.Requester, IPay {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_shop_pirce)
    TextView tvShopPirce;
    @Bind(R.id.tv_jf_info)
    TextView tv_jf_info;
    @Bind(R.id.tv_sj_fk)
    TextView tv_sj_fk;
    @Bind(R.id.tv_kc)
    TextView tv_kc;
    @Bind(R.id.tv_intal_num)
    TextView tv_intal_num;
    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.ll_is_jc)
    LinearLayout ll_is_jc;
    @Bind(R.id.ll_jie_s)
    LinearLayout ll_jie_s;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.tv_no_address)
    TextView tv_no_address;
    @Bind(R.id.bu_dh)
    Button bu_dh;//底部的按钮
    @Bind(R.id.shs_view)
    ShSwitchView shs_view;//开关
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;//支付类型
    @Bind(R.id.tv_js)
    TextView tv_js;//结算

    @Bind(R.id.fl_address)
    FrameLayout fl_address;
    @Bind(R.id.ll_select_pay)
    LinearLayout llSelectPay;
    @Bind(R.id.ll_info)
    LinearLayout ll_info;//底部信息


    /**
     * These item values arrive as strings in arguments and stay strings; price, marketPrice,
     * integral and num are parsed at each use, so a non-numeric value throws NumberFormatException
     * at that point.
     */
    String pic;
    String orderId;
    String shopName;
    String buyType;
    String integral;
    String marketPrice;
    String price;
    String isStore;
    String id = "";//地址ID
    String type;
    /**
     * Always at least one integer digit and exactly two decimals, so 0.5 formats as "0.50" and
     * 37.5 as "37.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    String num = "0";
    /**
     * Points total for the chosen quantity; after a quantity change it holds a double's text such
     * as "150.0", which is why readers parse it as a double and cast to int.
     */
    String integralNum = "0";
    Double balance;
    /**
     * -1 means no method chosen yet; the popup sets 0 for Alipay, 1 for account balance and 2 for
     * WeChat Pay, and RequestData branches on these values.
     */
    public int payType = -1; //支付类型

    /**
     * Filled by the GET_SHOP_INFO reply and null until then; Alipay payment and the popup's option
     * filtering both depend on it.
     */
    GetMyShopInfoBean shipInfo;

    /**
     * Runs on first start and again whenever the user returns from another screen, so it reads
     * whatever that screen left in arguments.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String wxPay = arguments.get("wxPay");
        // A "wxPay" value of "true" sends the user straight to the order list and closes this
        // screen instead of showing it again.
        if ("true".equals(wxPay)) {
            arguments.clear();
            startActivity(new Intent(this, OrderListActivity.class));
            finish();
        } else {
            String type = arguments.get("type");
            // Only a "selct" type carries a picked address; its id replaces the default chosen in
            // RequestData and is the one getMailOrderFormServer submits.
            if ("selct".equals(type)) {
                ll_address.setVisibility(View.VISIBLE);
                id = arguments.get("id");
                String name = arguments.get("name");
                String address = arguments.get("address");
                String phone = arguments.get("phone");
                tv_name.setText(name);
                tv_number.setText(phone);
                tv_address.setText(address);
            }
            // Clearing after reading keeps stale keys from being picked up again on the next
            // onStart.
            arguments.clear();
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_order_postion;
    }


    @Override
    public void initView() {
        tvTitle.setText("确定订单");
        // The reply fills the address row with the first entry of the list.
        getAddressListFormServer();

    }

    private void getAddressListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MALL_ADDRESS_ADDRESS_LIST);
        HttpManager.post(map, AddressListBean.class, this);
    }

    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_SHOP_INFO);
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.ACCOUNT_INFO);
        HttpManager.post(map, AccountInfoBean.class, this);
    }


    /**
     * Pays the already created order with this id from the account balance; its reply ends the
     * flow in RequestData.
     */
    private void getBalancePayFormServer(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MALLORDER_BALANCE_PAY);
        map.put("id", id);
        HttpManager.post(map, MallOrderBalancePayBean.class, this);
    }

    private void getMailOrderFormServer() {
        // An address is demanded only for type "1" with shs_view off, the same case in which the
        // switch listener shows the address frame; otherwise an empty id may be sent.
        if ("1".equals(type) && shs_view.isOn() == false && TextUtils.isEmpty(id)) {
            ToastUtils.showToast("地址不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MALL_ORDER_ADD);
        map.put("itemId", orderId);
        map.put("num", amountView.getAmount());
        if ("1".equals(buyType)) {
            // Cash orders send totals, not unit prices: with price "12.5" and quantity 3,
            // payAmount is 37.5 formatted as "37.50", and amount uses marketPrice the same way.
            map.put("amount", "" + df.format(Double.parseDouble(marketPrice) * Integer.parseInt(amountView.getAmount())));
            map.put("payAmount", "" + df.format(Double.parseDouble(price) * Integer.parseInt(amountView.getAmount())));
            map.put("integral", "");
        } else {
            map.put("amount", "");
            map.put("payAmount", "");
            // Points orders leave both money fields empty and send the points total truncated to
            // an int, so "150.0" becomes 150.
            map.put("integral", "" + (int) Double.parseDouble(integralNum));
        }
        // Switch on sends delivery mode "2", off sends "1".
        map.put("deliveryMode", shs_view.isOn() ? "2" : "1");
        map.put("addressId", id);
        HttpManager.post(map, MallOrderBean.class, this);
        // Both submit buttons stay disabled until the MALL_ORDER_ADD reply reaches RequestData,
        // which blocks a second order while one is pending.
        bu_dh.setEnabled(false);
        tv_js.setEnabled(false);
    }

    @Override
    public void initData() {
        // Fired before the arguments are read; the replies arrive later in RequestData and fill
        // shipInfo and balance.
        getShopInfoFormServer();
        getAccountInfoFormServer();
        pic = arguments.get("pic");
        orderId = arguments.get("orderId");
        shopName = arguments.get("shopName");
        buyType = arguments.get("buyType");
        integral = arguments.get("integral");
        marketPrice = arguments.get("marketPrice");
        price = arguments.get("price");
        isStore = arguments.get("isStore");
        num = arguments.get("num");
        type = arguments.get("type");
        arguments.clear();
        if (!TextUtils.isEmpty(pic)) {
            // pic may hold several comma-separated URLs; only the first is shown, with bg1 as
            // placeholder while it loads.
            Picasso.with(this).load(pic.split(",")[0]).placeholder(R.mipmap.bg1).into(ivShopPic);
        }
        tvShopName.setText(shopName);
        // buyType "1" gets the cash layout with payment selection and the tv_js button; any other
        // value gets the points layout with bu_dh.
        if ("1".equals(buyType)) {
            tvShopPirce.setText("￥" + price);
            tv_jf_info.setVisibility(View.GONE);
            tv_intal_num.setText("￥" + price);
            tv_sj_fk.setText("实付：￥" + price);
            ll_jie_s.setVisibility(View.VISIBLE);
            bu_dh.setVisibility(View.GONE);
            llSelectPay.setVisibility(View.VISIBLE);
        } else {
            llSelectPay.setVisibility(View.GONE);
            ll_jie_s.setVisibility(View.GONE);
            bu_dh.setVisibility(View.VISIBLE);
            tvShopPirce.setText(integral);
            tv_jf_info.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.mall_integral_int);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShopPirce.setCompoundDrawables(drawable, null, null, null);
            tv_intal_num.setText(integral + "积分");
            integralNum = integral;
            // A stock of "0" greys out and disables bu_dh from the start; the quantity listener
            // keeps it that way.
            if ("0".equals(num)) {
                bu_dh.setBackgroundColor(Color.parseColor("#DFDFDF"));
                bu_dh.setEnabled(false);
            } else {
                bu_dh.setBackgroundResource(R.drawable.selector_center_button);
                bu_dh.setEnabled(true);
            }
        }
        tv_kc.setText("库存" + num + "件");
        // Caps the selectable quantity at the stock count parsed from num.
        amountView.setGoods_storage(Integer.parseInt(num));
        // type values other than "1", "2" and "3" leave fl_address as the layout defines it.
        if ("1".equals(type)) {
            fl_address.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            fl_address.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            fl_address.setVisibility(View.GONE);
        }
        // A store item hides the address frame and turns shs_view on, so submission sends delivery
        // mode "2" and skips the address check; ll_is_jc is hidden in both branches.
        if ("1".equals(isStore)) {
            ll_is_jc.setVisibility(View.GONE);
            fl_address.setVisibility(View.GONE);
            shs_view.setOn(true);
        } else {
            ll_is_jc.setVisibility(View.GONE);
        }
        if ("1".equals(isStore)) {
            ll_info.setVisibility(View.VISIBLE);
        } else {
            ll_info.setVisibility(View.GONE);
        }


    }

    @Override
    public void initListenner() {
        // Recomputes totals on every quantity change, so the displayed totals and integralNum
        // always follow the current amount.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if ("1".equals(buyType)) {
                    tv_intal_num.setText("￥" + df.format(Double.parseDouble(price) * amount));
                    tv_sj_fk.setText("实付：￥" + df.format(Double.parseDouble(price) * amount));
                } else {
                    // Example: integral "50" and amount 3 show 150 points; if the user holds 120
                    // points, 150 > 120 and bu_dh is disabled with a toast.
                    tv_intal_num.setText((int) (Double.parseDouble(integral) * amount) + "积分");
                    integralNum = Double.parseDouble(integral) * amount + "";
                    if ((int) (Double.parseDouble(integral) * amount) > Integer.parseInt(App.instance.user.resultData.integral)) {
                        ToastUtils.showToast("积分不足");
                        bu_dh.setBackgroundColor(Color.parseColor("#DFDFDF"));
                        bu_dh.setEnabled(false);
                    } else {
                        // Enough points re-enable bu_dh only while stock is not "0", keeping the
                        // zero-stock state set in initData.
                        if (!"0".equals(num)) {
                            bu_dh.setBackgroundResource(R.drawable.selector_center_button);
                            bu_dh.setEnabled(true);
                        }
                    }
                }
            }
        });
        // Turning the switch on hides the address frame; turning it off shows it again only for
        // type "1".
        shs_view.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    fl_address.setVisibility(View.GONE);
                } else {
                    if ("1".equals(type)) {
                        fl_address.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }

    /**
     * One handler serves all six bound click views, told apart by id.
     */
    @OnClick({R.id.ib_close, R.id.bu_dh, R.id.ll_address, R.id.tv_no_address, R.id.tv_js, R.id.ll_select_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_pay:
                showSelectServerType();
                break;
            case R.id.ll_address:
                // Both address entries open MyAddressActivity, differing only in the type value
                // left in arguments for that screen.
                arguments.put("type", "slect");
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.tv_no_address:
                arguments.put("type", "slect1");
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.tv_js:
                // tv_js submits only after a payment method has been picked in the popup.
                if (payType == -1) {
                    ToastUtils.showToast("请选择支付方式");
                } else {
                    getMailOrderFormServer();
                }
                break;
            case R.id.bu_dh:
                // bu_dh submits a points order only for a non-zero quantity and after a
                // confirmation dialog showing integralNum and shopName.
                if ("0".equals(amountView.getAmount().toString())) {
                    ToastUtils.showToast("数量不能为0");
                    return;
                }
                // alertDialog is kept in a field because both button listeners cancel the dialog
                // through it once it is shown.
                alertDialog = DialogUtils.showInfoDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//确认
                        getMailOrderFormServer();
                        alertDialog.cancel();
                    }
                },integralNum,shopName);
                break;

        }
    }

    AlertDialog alertDialog;

    @Override
    public void RequestData(BaseBean result) {
        // The submit buttons are re-enabled before the success check, so a failed order request
        // also frees them for another try.
        if (ServerConstants.MALL_ORDER_ADD.equals(result.requestSucceeUrl)) {
            bu_dh.setEnabled(true);
            tv_js.setEnabled(true);
        }
        if (HttpManager.isSuccee(result)) {
            if (result instanceof AddressListBean) {
                AddressListBean bean = (AddressListBean) result;
                // Uses the first address as default, joining location and address; an empty list
                // hides the address row and leaves id unchanged.
                if (bean != null && bean.resultData != null && bean.resultData.size() != 0) {
                    ll_address.setVisibility(View.VISIBLE);
                    AddressListBean.ResultDataBean resultDataBean = bean.resultData.get(0);
                    tv_name.setText(resultDataBean.name);
                    tv_number.setText(resultDataBean.phone);
                    tv_address.setText(resultDataBean.location + resultDataBean.address);
                    id = resultDataBean.id;
                } else {
                    ll_address.setVisibility(View.GONE);
                }
            } else if (result instanceof MallOrderBean) {
                MallOrderBean bean=(MallOrderBean)result;
                if("1".equals(buyType)){
                    // Alipay needs the shop's credentials from shipInfo; without it the order
                    // exists but payment is not started and the user is asked to retry later.
                    if(payType==0&&shipInfo==null){
                        ToastUtils.showToast("支付宝信息获取失败请稍后再试");
                    }else if(payType==0){
                        Alipay alipay=new Alipay(this,this);
                        // The partner id, seller account and public key all come from the shop
                        // info reply before payment starts.
                        Alipay.PARTNER=shipInfo.resultData.alipayAppId;
                        Alipay.SELLER=shipInfo.resultData.alipay;
                        alipay.RSA_PUBLIC=shipInfo.resultData.alipayPublicKey;
                        MyOrderBean.MyOrder myOrder=new MyOrderBean.MyOrder();
                        // The payment order number is the server's order id prefixed with "GM",
                        // the same form used for WeChat Pay below, and the total is unit price
                        // times quantity.
                        myOrder.orderNumber="GM"+bean.resultData.id;
                        myOrder.proName=shopName;
                        myOrder.countPrice=df.format(Double.parseDouble(price)*Integer.parseInt(amountView.getAmount()));
                        myOrder.alipayNotifyUrl=ServerConstants.ALIPAY_NOTIFY;
                        myOrder.paymentType=1;
                        alipay.startPay(myOrder);
                    }else if(payType==1){
                        // Balance payment needs a second request; its MallOrderBalancePayBean
                        // reply closes the screen.
                        getBalancePayFormServer(bean.resultData.id);
                    }else if(payType==2){
                        WxPay wxPay=new WxPay(this);
                        WxBean wxBean=new WxBean("商城消费","GM"+bean.resultData.id,df.format(Double.parseDouble(price) * Integer.parseInt(amountView.getAmount())));
                        wxPay.statPay(wxBean);
                    }
                }else{
                    // Points orders need no payment step, so a created order goes straight to the
                    // order list.
                    finish();
                    startActivity(new Intent(this,OrderListActivity.class));
                }
            } else if(result instanceof GetMyShopInfoBean) {
                shipInfo = (GetMyShopInfoBean) result;
            }else if(result instanceof AccountInfoBean) {
                AccountInfoBean bean=(AccountInfoBean)result;
                if(bean==null||bean.resultData==null || TextUtils.isEmpty(bean.resultData.balance)){
                    return;
                }
                balance=Double.parseDouble(bean.resultData.balance);
                // The popup is built once and keeps its views, so a balance arriving after it
                // exists must be written into its tv_banlce directly.
                if(pop!=null){
                    ((TextView) pop.getContentView().findViewById(R.id.tv_banlce)).setText("￥"+balance);
                }
            }else if(result instanceof MallOrderBalancePayBean) {
                finish();
                startActivity(new Intent(this,OrderListActivity.class));
            }
        }
    }
    PopupWindow pop;

    /**
     * 显示选择支付方式
     */
    private void showSelectServerType() {
        // The popup and its listeners are created on first use and then reused, so option
        // visibility reflects shipInfo only as it was at that first build.
        if (pop == null) {
            View inflate = View.inflate(this, R.layout.dialog_pay_selct, null);
            pop = new PopupWindow(inflate, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, false);
            LinearLayout ll_alipay_pay = (LinearLayout) inflate.findViewById(R.id.ll_alipay_pay);
            LinearLayout ll_money_pay = (LinearLayout) inflate.findViewById(R.id.ll_money_pay);
            // The cash option in the layout is always hidden here.
            ll_money_pay.setVisibility(View.GONE);
            LinearLayout ll_account_pay = (LinearLayout) inflate.findViewById(R.id.ll_account_pay);
            LinearLayout ll_wx_pay = (LinearLayout) inflate.findViewById(R.id.ll_wx_pay);
            if(shipInfo!=null) {
                // A value of "2" for isAlipay or isWebchat hides that method.
                if("2".equals(shipInfo.resultData.isAlipay)){
                    ll_alipay_pay.setVisibility(View.GONE);
                }
                if("2".equals(shipInfo.resultData.isWebchat)){
                    ll_wx_pay.setVisibility(View.GONE);
                }
            }
            TextView tv_banlce = (TextView) inflate.findViewById(R.id.tv_banlce);
            // balance is null until the account reply arrives, leaving the label empty.
            tv_banlce.setText(balance==null?"":"￥"+balance);

            // Each option records payType, relabels tvPayType and tv_js, and closes the popup.
            ll_account_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType=1;//结算
                    tvPayType.setText("账号余额");
                    tv_js.setText("余额支付");
                    pop.dismiss();
                }
            });
            ll_alipay_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType=0;//结算
                    tvPayType.setText("支付宝");
                    tv_js.setText("立即支付");
                    pop.dismiss();
                }
            });

            ll_wx_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType=2;//结算
                    tvPayType.setText("微信支付");
                    tv_js.setText("微信支付");
                    pop.dismiss();
                }
            });
            // The semi-transparent background, outside touch and focus together let a tap outside
            // or the back key dismiss the popup.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            pop.setBackgroundDrawable(dw);
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Showing dims the window to 0.6 alpha, and every way of dismissing the popup restores
            // full opacity here.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            backgroundAlpha(0.6f);
            pop.showAtLocation((View) this.findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else {
            backgroundAlpha(0.6f);
            pop.showAtLocation((View) this.findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Changes the alpha of the whole activity window, fading everything behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * A successful payment opens the order list and closes this screen.
     */
    @Override
    public void onSuccess(String msg) {
        finish();
        startActivity(new Intent(this,OrderListActivity.class));
    }

    @Override
    public void onFailure(PayResult payResult) {
        // Status "6001" is treated as a cancellation with its own message; any other failure
        // status gets the generic failure toast.
        if (TextUtils.equals(payResult.getResultStatus(), "6001")) {
            ToastUtils.showToast("支付已取消 ");
        } else {
            ToastUtils.showToast("支付失败");
        }
    }
}
