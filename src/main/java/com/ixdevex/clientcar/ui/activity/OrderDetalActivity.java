/*
 * Shows one mall order fetched from the server by id. initView reads the id from the screen's
 * arguments, and initData posts it to the order-info endpoint. HttpManager then calls RequestData
 * with the parsed MallOrderInfoBean. RequestData decides which rows to show from the order's item
 * type, status, buy type and pay type. It fills the text fields, loads the product image, and for
 * virtual items appends one card row per item. The close button finishes the screen.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MallOrderInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

/**
 * Implements HttpManager.Requester so that a response to the post in getInfoFromServer comes back
 * through RequestData.
 */
public class OrderDetalActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_kd_name)
    TextView tvKdName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_pirce)
    TextView tvShopPirce;
    @Bind(R.id.tv_jf_info)
    TextView tvJfInfo;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_fh_time)
    TextView tvFhTime;
    /**
     * These three rows are typed as plain View because the code only toggles their visibility.
     */
    @Bind(R.id.ll_kd_gs)
    View ll_kd_gs;
    @Bind(R.id.ll_fh_time)
    View ll_fh_time;
    @Bind(R.id.ll_fk_time)
    View ll_fk_time;
    /**
     * Container that receives one inflated item_cm row per virtual item.
     */
    @Bind(R.id.ll_cm_content)
    LinearLayout ll_cm_content;
    /**
     * Starts empty and is replaced in initView. The request sends it, and RequestData also
     * displays it as the order number.
     */
    String orderId = "";


    @Override
    public int getResID() {
        return R.layout.activity_order_detal;
    }

    @Override
    public void initView() {
        tvTitle.setText("订单详情");
        // Must be read before the clear on the next line. initView therefore has to run before
        // initData, or the request goes out with the initial empty id.
        orderId = arguments.get("orderId");
        arguments.clear();
    }

    @Override
    public void initData() {
        getInfoFromServer();
    }

    /**
     * The endpoint travels inside the parameter map under the "url" key, next to "id". Passing
     * MallOrderInfoBean.class makes the response arrive as that type, which is what RequestData
     * checks for.
     */
    private void getInfoFromServer() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", orderId);
        hashMap.put("url", ServerConstants.MALLORDER_INFO);
        HttpManager.post(hashMap, MallOrderInfoBean.class, this);
    }

    @Override
    public void initListenner() {

    }


    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // On an unsuccessful response nothing is updated, so every view keeps its layout defaults.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MallOrderInfoBean) {
                MallOrderInfoBean mallOrderInfoBean = (MallOrderInfoBean) in;
                // Example: itemType "1" with status "3" shows the address, courier and ship-time
                // rows. With status "2" only the address row is shown. With status "4", or any
                // itemType other than "1", the address row stays as the layout set it.
                if ("1".equals(mallOrderInfoBean.resultData.itemType) && !"4".equals(mallOrderInfoBean.resultData.status)) {
                    llAddress.setVisibility(View.VISIBLE);
                    if ("3".equals(mallOrderInfoBean.resultData.status)) {
                        ll_kd_gs.setVisibility(View.VISIBLE);
                        ll_fh_time.setVisibility(View.VISIBLE);
                    }
                }
                // Statuses "1" and "2" set the courier line to a fixed placeholder text. Statuses
                // "5" and "6" set only the state label and leave the courier line untouched.
                switch (mallOrderInfoBean.resultData.status) {
                    case "1":
                        tvState.setText("已下单");
                        tvKdName.setText("无数据");
                        break;
                    case "2":
                        tvState.setText("已付款");
                        tvKdName.setText("无数据");
                        break;
                    case "3":
                        tvState.setText("已发货");
                        // Shows the courier and tracking number as name(number); for example,
                        // distribution "X" and deliverNum "123" give "X(123)".
                        tvKdName.setText(mallOrderInfoBean.resultData.distribution + "(" + mallOrderInfoBean.resultData.deliverNum + ")");
                        break;
                    case "4":
                        tvState.setText("已存储");
                        tvKdName.setText(mallOrderInfoBean.resultData.distribution + "(" + mallOrderInfoBean.resultData.deliverNum + ")");
                        break;
                    case "5":
                        tvState.setText("已取消");
                        break;
                    case "6":
                        tvState.setText("已退货");
                        break;


                }

                tvName.setText("收货人：" + mallOrderInfoBean.resultData.name);
                tvNumber.setText(mallOrderInfoBean.resultData.phone);
                tvAddress.setText("收货地址：" + mallOrderInfoBean.resultData.address);
                // When pic is empty no load is started, so the image view keeps whatever the
                // layout gave it.
                if (!TextUtils.isEmpty(mallOrderInfoBean.resultData.mallItem.pic)) {
                    Picasso.with(this).load(mallOrderInfoBean.resultData.mallItem.pic).placeholder(R.mipmap.bg1).into(ivShopPic);
                }
                tvShopName.setText(mallOrderInfoBean.resultData.mallItem.name);
                // buyType "1" means a cash purchase, shown as ￥ amounts with the points note
                // hidden. Any other value shows the item's point cost, reveals tvJfInfo, and
                // suffixes the paid integral with the points label.
                if ("1".equals(mallOrderInfoBean.resultData.mallItem.buyType)) {
                    tvShopPirce.setText("￥" + mallOrderInfoBean.resultData.mallItem.price);
                    tvJfInfo.setVisibility(View.GONE);
                    tvPrice.setText("￥" + mallOrderInfoBean.resultData.payAmount);
                } else {
                    tvShopPirce.setText(mallOrderInfoBean.resultData.mallItem.integral);
                    tvJfInfo.setVisibility(View.VISIBLE);
                    tvPrice.setText(mallOrderInfoBean.resultData.integral + "积分");
                }

                // For example, num "2" is displayed as "×2".
                tvNum.setText("×" + mallOrderInfoBean.resultData.num);
                //支付方式:alipay支付宝，wx微信，balance账户余额，integral:积分兑换
                if ("alipay".equals(mallOrderInfoBean.resultData.payType)) {
                    tvPayType.setText("支付宝");
                } else if ("wx".equals(mallOrderInfoBean.resultData.payType)) {
                    tvPayType.setText("微信支付");
                } else if ("balance".equals(mallOrderInfoBean.resultData.payType)) {
                    tvPayType.setText("账号余额");
                } else if ("integral".equals(mallOrderInfoBean.resultData.payType)) {
                    tvPayType.setText("积分兑换");
                }
                // Shows the id this screen was opened with, not a value from the response.
                tvOrderId.setText(orderId);
                tvOrderTime.setText(mallOrderInfoBean.resultData.createTime);
                // A null or empty payTime hides the whole payment-time row instead of showing a
                // blank value.
                if (TextUtils.isEmpty(mallOrderInfoBean.resultData.payTime)) {
                    ll_fk_time.setVisibility(View.GONE);
                } else {
                    tvPayTime.setText(mallOrderInfoBean.resultData.payTime);
                }
                // Filled on every response, but its row is only made visible by the status "3"
                // branch above.
                tvFhTime.setText(mallOrderInfoBean.resultData.deliverTime);


                // itemType "2" orders carry virtual items. Each one becomes a card row showing its
                // number and code.
                if ("2".equals(mallOrderInfoBean.resultData.itemType)) {
                    List<MallOrderInfoBean.ResultDataBean.MallVirtualItemsBean> list = mallOrderInfoBean.resultData.mallVirtualItems;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Inflated with a null parent, so the row is sized only when it is
                            // added to ll_cm_content below.
                            View view = View.inflate(this, R.layout.item_cm, null);
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
                            TextView tv_pwd = (TextView) view.findViewById(R.id.tv_pwd);
                            // The row title is the product name followed by the loop index; for
                            // example, name "Card" yields "Card0", "Card1" and so on.
                            tv_name.setText(mallOrderInfoBean.resultData.mallItem.name + i);
                            tv_code.setText("充值卡号:" + list.get(i).no);
                            tv_pwd.setText("充值密码:" + list.get(i).code);
                            // Rows are appended to whatever ll_cm_content already holds, in list
                            // order.
                            ll_cm_content.addView(view);
                        }
                    }
                }
            }
        }
    }
}
