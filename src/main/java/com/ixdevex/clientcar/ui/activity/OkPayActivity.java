/*
 * Fills a payment result screen entirely from arguments. initData sets the state text, amount,
 * name, shop and optional picture, appends four label-value rows to llInfo, and only then clears
 * arguments. Nothing is fetched from the network.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

/**
 * The result of paying a service order, from what the pay screen put: a cash payment (type "1") waits
 * for the shop to confirm it.
 */
public class OkPayActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;

    @Override
    public int getResID() {
        return R.layout.activity_ok_pay;
    }

    @Override
    public void initView() {
        tvTitle.setText("支付结果");
    }

    @Override
    public void initData() {
        // Any type other than "1", including a missing one, shows the success text.
        tvState.setText("1".equals(arguments.get("type")) ? "现金支付待审核" : "支付成功");
        // For example, a payMoney of "120" shows "￥120".
        tvMoney.setText("￥" + arguments.get("payMoney"));
        tvName.setText(arguments.get("name"));
        tvShopName.setText(arguments.get("shopName"));
        // Glide is skipped for an empty or absent address, leaving the layout's image in place.
        if (!TextUtils.isEmpty(arguments.get("pic"))) {
            Glide.with(this).load(arguments.get("pic")).into(ivPic);
        }
        addRow("支付方式", arguments.get("payType"));
        addRow("订单编号", arguments.get("id"));
        addRow("下单时间", arguments.get("createTime"));
        addRow("支付时间", arguments.get("payTime"));
        // This must stay after every read above, because it empties the map those reads use.
        arguments.clear();
    }

    private void addRow(String name, String value) {
        // Each row uses the item_slectcard_info layout, with the label in tv_card_name and the
        // value in tv_card_money; rows appear in call order.
        View view = View.inflate(this, R.layout.item_slectcard_info, null);
        ((TextView) view.findViewById(R.id.tv_card_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_card_money)).setText(value);
        llInfo.addView(view);
    }

    @Override
    public void initListenner() {
    }

    @OnClick(R.id.ib_close)
    public void onClick(View view) {
        finish();
    }
}
