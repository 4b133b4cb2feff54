/*
 * Loads one mall item by the id passed in arguments and shows its pictures, price, crossed-out
 * market price and stock. When buy is tapped, it passes the item's fields on to
 * OrderPostionActivity through arguments. initData posts the request. RequestData keeps the item
 * and fills the views. The buy click does nothing until an item has arrived.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixdevex.clientcar.bean.MallItemInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 商品详情
 */
public class ShopDetalActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_pics)
    LinearLayout llPics;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_pirce)
    TextView tvShopPirce;
    @Bind(R.id.tv_market_pirce)
    TextView tvMarketPirce;
    @Bind(R.id.tv_kc)
    TextView tvKc;
    @Bind(R.id.bu_buy)
    Button buBuy;

    String id;
    /**
     * Null until a successful response arrives; the buy click checks it before reading any field.
     */
    MallItemInfoBean.ResultDataBean item;
    /**
     * "#.00" forces two decimals but no leading zero: 59.9 formats as 59.90, and 0.5 as .50.
     */
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    public int getResID() {
        return R.layout.activity_shop_detal;
    }

    @Override
    public void initView() {
        tvTitle.setText("商品详情");
        id = arguments.get("id");
        // id is read first, because the clear removes it.
        arguments.clear();
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MALL_ITEM_ITEM_INFO);
        map.put("id", id);
        HttpManager.post(map, MallItemInfoBean.class, this);
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.bu_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_buy:
                // This guards a tap made before the item has loaded.
                if (item == null) {
                    return;
                }
                // These keys are read by the order screen. orderId carries the item's id, and num
                // carries its stock.
                arguments.put("pic", item.pic);
                arguments.put("orderId", item.id);
                arguments.put("shopName", item.name);
                arguments.put("buyType", item.buyType);
                arguments.put("integral", item.integral);
                arguments.put("marketPrice", item.marketPrice);
                arguments.put("price", item.price);
                arguments.put("isStore", item.isStore);
                arguments.put("num", item.stock);
                arguments.put("type", item.itemType);
                // arguments is not cleared before the order screen opens, so these values stay in
                // it.
                startActivity(new Intent(this, OrderPostionActivity.class));
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in) && in instanceof MallItemInfoBean) {
            item = ((MallItemInfoBean) in).resultData;
            // pic is a comma-separated list of URLs. Each one gets its own ImageView, as wide as
            // its parent and screenSize[0] / 2 tall; for example, 1080 gives 540 pixels.
            if (!TextUtils.isEmpty(item.pic)) {
                for (String pic : item.pic.split(",")) {
                    ImageView iv = new ImageView(this);
                    llPics.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenSize[0] / 2));
                    // fit() makes Picasso wait for the view's size and scale the image to it. bg1
                    // shows until the image loads.
                    Picasso.with(this).load(pic).placeholder(R.mipmap.bg1).fit().into(iv);
                }
            }
            tvShopName.setText(item.name);
            // buyType 1 shows a money price and the buy label. Any other value, null included,
            // shows the integral points and the exchange label.
            if ("1".equals(item.buyType)) {
                tvShopPirce.setText("￥" + item.price);
                buBuy.setText("立即购买");
            } else {
                tvShopPirce.setText(item.integral + "积分");
                buBuy.setText("立即兑换");
            }
            // The market price is the unit price times packageCount. For example, marketPrice 12.5
            // and packageCount 4 give ￥50.00.
            tvMarketPirce.setText("￥" + df.format(Double.parseDouble(item.marketPrice) * Integer.parseInt(item.packageCount)));
            // setFlags replaces the paint's existing flags, so anti-aliasing is set again together
            // with the strike-through.
            tvMarketPirce.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvKc.setText("库存" + item.stock + "件");
        }
    }
}
