/*
 * Shows one rescue record as labelled text lines and a strip of thumbnails. initData reads each
 * value from the shared arguments map and keeps the picture list in pics. It then clears the map,
 * so these keys don't reach the next screen. Tapping the strip puts pics back into arguments under
 * "pics" and opens PhotoTouchActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * 救援详情: one rescue record, from the keys JyjlListActivity puts in arguments.
 */
public class JlDetalActivity extends BaseActivity {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_bz)
    TextView tvBz;
    @Bind(R.id.ll_pic)
    LinearLayout llPic;

    /**
     * Comma-separated picture URLs. They are kept after arguments is cleared because onClick needs
     * them again.
     */
    String pics;

    @Override
    public int getResID() {
        return R.layout.activity_jl_detal;
    }

    @Override
    public void initView() {
        tvTitle.setText("救援详情");
    }

    @Override
    public void initData() {
        tvName.setText("联系人:" + arguments.get("name"));
        tvNumber.setText("联系电话:" + arguments.get("number"));
        tvCarType.setText("车型:" + arguments.get("carType"));
        tvCarNumber.setText("车牌号:" + arguments.get("carNumber"));
        tvTime.setText("救援时间:" + arguments.get("time"));
        tvAddress.setText("救援地点:" + arguments.get("address"));
        tvBz.setText("备注:" + arguments.get("bz"));
        pics = arguments.get("pic");
        arguments.clear();
        if (!TextUtils.isEmpty(pics)) {
            // One thumbnail per URL: "a.jpg,b.jpg" adds two. An empty or missing value adds none.
            for (String pic : pics.split(",")) {
                View inflate = View.inflate(this, R.layout.item_img_small, null);
                Picasso.with(this).load(pic).fit().into((ImageView) inflate.findViewById(R.id.iv1));
                llPic.addView(inflate);
            }
        }
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.ll_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_pic:
                // With no pictures the tap does nothing.
                if (!TextUtils.isEmpty(pics)) {
                    arguments.put("pics", pics);
                    startActivity(new Intent(this, PhotoTouchActivity.class));
                }
                break;
        }
    }
}
