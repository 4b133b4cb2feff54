/*
 * Shows the full record of one service appointment order and offers actions on it. initView takes
 * the order id from the inherited arguments map, and each onStart posts a request with this
 * activity as the HttpManager.Requester. RequestData then fills the state label, car and shop
 * details, remarks, fees, coupon rows and order picture. It also caches the response and the shop
 * phone, consultant phone and shop coordinate in fields. onClick reads those cached fields to
 * navigate, place calls, open the picture viewer or go to payment. Data meant for the next screen
 * is written into the same arguments map before startActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MyOrderInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.GetLocationCarTimeUtils;
import com.ixdevex.clientcar.utils.ToastUtils;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BespokeDetalActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_car_lc)
    TextView tvCarLc;
    @Bind(R.id.tv_fw_name)
    TextView tvFwName;
    @Bind(R.id.tv_yy_time)
    TextView tvYyTime;
    @Bind(R.id.tv_sh_number)
    TextView tvShNumber;
    @Bind(R.id.tv_sh_address)
    TextView tvShAddress;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;
    @Bind(R.id.tv_order_bz)
    TextView tvOrderBz;
    @Bind(R.id.iv_jes)
    ImageView ivJes;
    @Bind(R.id.tv_go_pay)
    TextView tvGoPay;
    @Bind(R.id.tv_daohan)
    TextView tv_daohan;
    @Bind(R.id.ll_buttom)
    LinearLayout ll_buttom;
    @Bind(R.id.ll_call_sj)
    LinearLayout ll_call_sj;
    @Bind(R.id.ll_call_gw)
    LinearLayout ll_call_gw;
    @Bind(R.id.rl_bz)
    View rl_bz;
    @Bind(R.id.ll_pic)
    LinearLayout ll_pic;
    @Bind(R.id.ll_gs_zk)
    LinearLayout ll_gs_zk;
    @Bind(R.id.tv_jsje)
    TextView tv_jsje;
    @Bind(R.id.tv_gszk)
    TextView tv_gszk;
    @Bind(R.id.tv_yjwcsj)
    TextView tv_yjwcsj;
    @Bind(R.id.ll_gs_card_content)
    LinearLayout ll_gs_card_content;
    @Bind(R.id.ll_cl_card_content)
    LinearLayout ll_cl_card_content;
    @Bind(R.id.ll_other_card_content)
    LinearLayout ll_other_card_content;
    @Bind(R.id.ll_text_info)
    LinearLayout ll_text_info;
    @Bind(R.id.ll_pic_info)
    LinearLayout ll_pic_info;
    @Bind(R.id.tv_gsf)
    TextView tv_gsf;
    @Bind(R.id.tv_clf)
    TextView tv_clf;
    @Bind(R.id.tv_other_f)
    TextView tv_other_f;
    /**
     * Set once in initView; it is sent with every detail request and passed on to the payment
     * screen.
     */
    String orderId;
    /**
     * Stays null until the first successful response, which is why the click handlers check it
     * before use.
     */
    MyOrderInfoBean bean;
    /**
     * These start as empty strings rather than null, so the TextUtils.isEmpty checks in onClick
     * show a toast when a button is tapped before data arrives.
     */
    String shopPhone = "";
    String consultantMobile = "";
    String shopCoordinate = "";
    String pics = "";
    /**
     * Holds the current call dialog so its own buttons can cancel it; each call() replaces it.
     */
    AlertDialog alertDialog;

    @Override
    public int getResID() {
        return R.layout.activity_bespoke_detal;
    }

    @Override
    public void initView() {

        // The map is cleared right after reading, so keys left by the previous screen don't carry
        // into the keys this screen writes for the next one.
        orderId = arguments.get("orderId");
        arguments.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in initData reloads the order each time the screen returns to
        // the foreground, for example after coming back from payment, so the state and fees stay
        // current.
        getMyOrderInfoBeanFormServer();
    }

    @Override
    public void initData() {

    }

    /**
     * The "url" entry carries the endpoint next to the real parameters. Appending "" turns a null
     * orderId into the text "null" instead of throwing. The reply arrives asynchronously in
     * RequestData.
     */
    private void getMyOrderInfoBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MY_ORDER_INFO);
        map.put("orderId", orderId + "");
        HttpManager.post(map, MyOrderInfoBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.tv_go_pay, R.id.tv_daohan, R.id.ll_call_sj, R.id.ll_call_gw, R.id.iv_jes, R.id.ib_close})
    public void onClick(View view) {
        // Every bound clickable view lands here and is dispatched on its id.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_daohan:
                // Navigation needs both the shop coordinate and a loaded order, because the
                // location helper is also given the order id, state and appointment time.
                if (TextUtils.isEmpty(shopCoordinate) || bean == null || bean.resultData == null) {
                    ToastUtils.showToast("未获取到导航数据");
                } else GetLocationCarTimeUtils.getInstance(this).startLocation(shopCoordinate, bean.resultData.id, bean.resultData.state, bean.resultData.appointmentTime);

                break;
            case R.id.ll_call_sj:
                if (TextUtils.isEmpty(shopPhone)) {
                    ToastUtils.showToast("未获取到店铺电话信息");
                } else call(shopPhone);
                break;

            case R.id.ll_call_gw:
                if (TextUtils.isEmpty(consultantMobile)) {
                    ToastUtils.showToast("未获取到服务顾问电话信息");
                } else call(consultantMobile);
                break;

            case R.id.iv_jes:
                // The viewer receives the order picture through arguments under "pics", the same
                // key showPicList uses for the remark pictures.
                if (bean != null && bean.resultData != null && !TextUtils.isEmpty(bean.resultData.orderPic)) {
                    arguments.put("pics", bean.resultData.orderPic);
                    Intent intnet=new Intent(this,PhotoTouchActivity.class);
                    startActivity(intnet);
                } else ToastUtils.showToast("图片加载失败");
                break;

            case R.id.tv_go_pay:
                // Fee fields are copied as strings, with "" + turning any null value into "null".
                // orderId is put even when no order has loaded yet, so the payment screen can
                // still open.
                if (bean != null) {
                    arguments.put("shopName", bean.resultData.shopName);
                    arguments.put("payDiscount",""+ bean.resultData.payDiscount);
                    arguments.put("serviceTypeName", bean.resultData.serviceTypeName);
                    arguments.put("amount", ""+bean.resultData.amount);
                    arguments.put("hourCost", ""+bean.resultData.hourCost);
                    arguments.put("materialCost",""+ bean.resultData.materialCost);
                    arguments.put("otherCost", ""+bean.resultData.otherCost);
                    arguments.put("createTime","" + bean.resultData.createTime);
                }
                arguments.put("orderId", orderId);
                startActivity(new Intent(this,LinePayActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name, so one method serves both the shop number
     * and the consultant number.
     */
    private void call(final String shopPhone) {
        alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials straight away without showing the dialer. Starting it can
                // throw, for example when the call permission is not granted; the catch turns that
                // into a toast, and the dialog is closed either way.
                Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +shopPhone));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast("拨打电话失败");
                }
                alertDialog.cancel();
            }
        }, shopPhone);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Only a successful reply of the order-detail type is handled; any other reply leaves the
        // screen as it was.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyOrderInfoBean) {
                MyOrderInfoBean orderInfo = (MyOrderInfoBean) in;
                bean = orderInfo;
                shopPhone = orderInfo.resultData.shopPhone;
                consultantMobile = orderInfo.resultData.consultantMobile;
                // The state arrives as a string and is parsed to an int. A state with no case
                // below leaves tvOrderState showing its previous text.
                switch (Integer.parseInt(orderInfo.resultData.state)) {
                    case 1://1:已预约; 2:已到店; 3:保养中; 6:已评价; 8:已取消; 9：已逾期
                        try {
                            Date date1 = new Date();
                            String appointmentTime = orderInfo.resultData.appointmentTime;
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // The appointment time holds a date, a space, then a time range, and
                            // only the range start is parsed. For example "<date> 09:00-10:00"
                            // becomes "<date> 09:00". If now is past that start, the label matches
                            // case 9 in grey; otherwise it is the booked label in amber. Any split
                            // or parse failure falls back to the booked label.
                            Date parse = sf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date1.getTime() > parse.getTime()) {
                                tvOrderState.setText("已逾期");
                                tvOrderState.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tvOrderState.setText("已预约");
                                tvOrderState.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {
                            tvOrderState.setText("已预约");
                            tvOrderState.setTextColor(Color.parseColor("#fbb306"));
                        }

                        break;
                    case 2:
                        tvOrderState.setText("已到店");
                        tvOrderState.setTextColor(Color.parseColor("#5092fd"));
                        break;
                    case 3:
                        tvOrderState.setText("保养中");
                        tvOrderState.setTextColor(Color.parseColor("#ff545a"));
                        // For an order in service, the estimated finish is shown as hours and
                        // minutes from the part after the space. For example "<date> 16:30:00"
                        // shows 16:30. A malformed value is ignored, and the view is left visible
                        // but unfilled.
                        tv_yjwcsj.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(orderInfo.resultData.serEstimateTime)) {
                            try {
                                String s = bean.resultData.serEstimateTime;
                                String s1 = s.split(" ")[1];
                                String[] s3 = s1.split(":");
                                tv_yjwcsj.setText("(预计" + s3[0] + ":" + s3[1] + "可完成)");

                            } catch (Exception e) {
                            }
                        }
                        break;
                    case 4:
                        tvOrderState.setText("待支付");
                        tvOrderState.setTextColor(Color.parseColor("#ff545a"));
                        // Only this state shows both the bottom bar and the pay button; states 5
                        // and 6 show the bar with the pay button hidden.
                        ll_buttom.setVisibility(View.VISIBLE);
                        tvGoPay.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(orderInfo.resultData.orderPic)) {
                            // thumbnail(0.2f) first shows a copy at one fifth of the full size
                            // while the full image loads.
                            Glide.with(this).load(orderInfo.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                        }
                        break;
                    case 5:
                        tvOrderState.setText("待评价");
                        tvOrderState.setTextColor(Color.parseColor("#ff545a"));
                        if (!TextUtils.isEmpty(orderInfo.resultData.orderPic)) {
                            Glide.with(this).load(orderInfo.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                        }
                        ll_buttom.setVisibility(View.VISIBLE);
                        tvGoPay.setVisibility(View.GONE);
                        break;
                    case 6:
                        tvOrderState.setText("已评价");
                        tvOrderState.setTextColor(Color.parseColor("#015e04"));
                        if (!TextUtils.isEmpty(orderInfo.resultData.orderPic)) {
                            Glide.with(this).load(orderInfo.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                        }
                        ll_buttom.setVisibility(View.VISIBLE);
                        tvGoPay.setVisibility(View.GONE);
                        break;
                    case 7:
                        try {
                            // If the location helper is tracking this same order, its location
                            // updates are stopped before the overdue check, which is the same as
                            // in case 1.
                            if (orderId.equals(GetLocationCarTimeUtils.getInstance(this).id)) {
                                if (GetLocationCarTimeUtils.getInstance(this).mlocationClient != null) {
                                    GetLocationCarTimeUtils.getInstance(this).mlocationClient.stopLocation();
                                }
                            }
                            Date date1 = new Date();
                            String appointmentTime = orderInfo.resultData.appointmentTime;
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date parse = sf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date1.getTime() > parse.getTime()) {
                                tvOrderState.setText("已逾期");
                                tvOrderState.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tvOrderState.setText("已预约");
                                tvOrderState.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {
                            tvOrderState.setText("已预约");
                            tvOrderState.setTextColor(Color.parseColor("#fbb306"));
                        }
                        break;
                    case 8:
                        tvOrderState.setText("已取消");
                        tvOrderState.setTextColor(Color.parseColor("#999999"));
                        break;
                    case 9:
                        tvOrderState.setText("已逾期");
                        tvOrderState.setTextColor(Color.parseColor("#999999"));
                        break;

                    case 10:
                        tvOrderState.setText("待审核");
                        tvOrderState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 11:
                        tvOrderState.setText("待审核");
                        tvOrderState.setTextColor(Color.parseColor("#ff545a"));
                        break;

                    case 12:
                        tvOrderState.setText("现金支付待审核");
                        tvOrderState.setTextColor(Color.parseColor("#ff545a"));
                        // For this state the pay button is hidden explicitly, whatever visibility
                        // it had before.
                        tvGoPay.setVisibility(View.GONE);
                        break;

                }

                // Stored for every state, because the navigation action reads it from the field
                // later.
                shopCoordinate = orderInfo.resultData.shopCoordinate;
                // The brand comes from a static field on PropertyFragment, not from this response.
                tvCarType.setText(PropertyFragment.carBrand + orderInfo.resultData.carModel);
                tvCarNumber.setText(orderInfo.resultData.carNumber);
                tvCarLc.setText(orderInfo.resultData.carMileage + "KM");
                tvFwName.setText(orderInfo.resultData.saName);
                tvYyTime.setText(orderInfo.resultData.appointmentTime);
                tvShNumber.setText(orderInfo.resultData.shopName);
                tvShAddress.setText(orderInfo.resultData.shopAddress);
                tvOrderType.setText(orderInfo.resultData.serviceTypeName);
                tvOrderNumber.setText(orderInfo.resultData.id + "");
                tvOrderDate.setText(orderInfo.resultData.createTime);

                // A new listener is set on every response, replacing the one from the previous
                // onStart.
                tvFwName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BespokeDetalActivity.this, FwGwDetalActivity.class));
                    }
                });
                pics = orderInfo.resultData.remarkImgs;

                // The remarks block is hidden only when there are no pictures and no text.
                // Otherwise, whichever half is missing is hidden on its own.
                if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(orderInfo.resultData.remark)) {
                    rl_bz.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(pics)) {
                        ll_pic_info.setVisibility(View.GONE);
                    } else showPicList();

                    if (TextUtils.isEmpty(orderInfo.resultData.remark)) {
                        ll_text_info.setVisibility(View.GONE);
                    } else tvOrderBz.setText(orderInfo.resultData.remark);


                }
                //订单详情数据的填充

                DecimalFormat fnum = new DecimalFormat("######0.00");
                // In every state the amount is written only when it parses to more than zero;
                // otherwise tv_jsje keeps its earlier text.
                if (("5".equals(orderInfo.resultData.state) || ("6".equals(orderInfo.resultData.state)))) {//5: 待评价; 6:已评价
                    if (Double.parseDouble(orderInfo.resultData.amount) > 0) {//如果小于等于0 不显示
                        tv_jsje.setText("￥" + fnum.format(Double.parseDouble(orderInfo.resultData.amount)));
                    }
                } else {
                    if (Double.parseDouble(orderInfo.resultData.amount) > 0) {//如果小于等于0 不显示
                        tv_jsje.setText("￥" + fnum.format(Double.parseDouble(orderInfo.resultData.amount)));
                    }
                }

                // payDiscount is on a scale of ten with the 折 suffix, so 8 means paying 80% of the
                // labour cost. A value of zero or less hides the whole discount row.
                if (Double.parseDouble(orderInfo.resultData.payDiscount) <= 0) {//如果小于等于0 不显示
                    ll_gs_zk.setVisibility(View.GONE);
                } else {
                    tv_gszk.setText(orderInfo.resultData.payDiscount + "折");
                }
                tv_gsf.setText("￥" + orderInfo.resultData.hourCost);
                tv_clf.setText("￥" + orderInfo.resultData.materialCost);
                tv_other_f.setText("￥" + orderInfo.resultData.otherCost);

                // Because RequestData runs on every onStart, the coupon containers are emptied
                // first so their rows don't pile up on each return.
                ll_cl_card_content.removeAllViews();
                ll_gs_card_content.removeAllViews();
                ll_other_card_content.removeAllViews();

                // A missing coupon list counts as none, so the labour discount still shows.
                List<MyOrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = orderInfo.resultData.redPackerList != null
                        ? orderInfo.resultData.redPackerList : new ArrayList<MyOrderInfoBean.ResultDataBean.RedPackerListBean>();

                if (redPackerList != null) {
                    // temp adds up every deduction shown, including the discount computed below.
                    // zkRed adds up only the labour coupons (type 1), because the discount applies
                    // to the labour cost left after them.
                    double temp=0;
                    double zkRed=0;
                    for (int i = 0; i < redPackerList.size(); i++) {
                        MyOrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                        View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                        TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                        TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                        tv_card_name.setText(redPackerListBean.name);
                        tv_card_money.setText("-￥" + redPackerListBean.amount);
                        temp += Double.parseDouble(redPackerListBean.amount);
                        // Type 1 rows go under labour, 2 under materials and 3 under other costs.
                        // A row of any other type is inflated and summed but never added to the
                        // screen.
                        if ("1".equals(redPackerListBean.type)) {
                            ll_gs_card_content.addView(inflate);
                            zkRed += Double.parseDouble(redPackerListBean.amount);
                        } else if ("2".equals(redPackerListBean.type)) {
                            ll_cl_card_content.addView(inflate);
                        } else if ("3".equals(redPackerListBean.type)) {
                            ll_other_card_content.addView(inflate);
                        }

                    }


                    // The labour discount row is added only when payDiscount is non-empty and not
                    // written as "0" or "0.00".
                    if (!TextUtils.isEmpty(orderInfo.resultData.payDiscount) && !("0").equals(orderInfo.resultData.payDiscount) && !("0.00").equals(orderInfo.resultData.payDiscount)) {
                        double zk = Double.parseDouble(orderInfo.resultData.hourCost) - zkRed;

                        View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                        TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                        TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                        if (zk <=0.0) {
                               tv_card_name.setText("工时折扣");
                               tv_card_money.setText("-￥0");
                        } else{
                            tv_card_name.setText("工时折扣");
                            // The discount is the remaining labour cost minus the part still paid.
                            // For example, hourCost 200 with 50 in labour coupons gives zk = 150,
                            // and payDiscount 8 gives 150 - 0.8 × 150 = 30, shown as -￥30.00. When
                            // coupons cover all the labour cost, the row shows -￥0.
                            tv_card_money.setText("-￥" + fnum.format(zk-(Double.parseDouble(orderInfo.resultData.payDiscount)/10)*zk ));
                            temp= temp+(zk-(Double.parseDouble(orderInfo.resultData.payDiscount)/10)*zk);

                        }

                        ll_gs_card_content.addView(inflate);
                    }

                }

                // This final load covers every state. With no picture, a bundled background image
                // is shown instead, so an older picture never stays on screen.
                if (!TextUtils.isEmpty(orderInfo.resultData.orderPic)) {
                    Glide.with(this).load(orderInfo.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                } else {
                    ivJes.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.find_background));
                }

            }
        }
    }

    /**
     * Stays true for the rest of this activity instance once the remark thumbnails are added.
     * ll_pic is never cleared, so without this flag each onStart would add them again, and later
     * changes to pics are not shown.
     */
    public boolean isPicShow = false;

    private void showPicList() {
        if (!isPicShow && !TextUtils.isEmpty(pics)) {
            // The remark pictures are a comma-separated list of addresses, one small thumbnail per
            // entry. String.split drops trailing empty entries, so a trailing comma adds no blank
            // thumbnail.
            String[] split = pics.split(",");
            for (int i = 0; i < split.length; i++) {
                View inflate = View.inflate(this, R.layout.item_img_small, null);
                ImageView iv1= (ImageView) inflate.findViewById(R.id.iv1);
                // fit() scales each image to the measured size of its ImageView.
                Picasso.with(this).load(split[i]).fit().into(iv1);
                ll_pic.addView(inflate);
            }
            ll_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole comma-separated list is handed to the viewer, not just the
                    // thumbnail that was tapped.
                    arguments.put("pics",pics);
                    Intent intent=new Intent(BespokeDetalActivity.this,PhotoTouchActivity.class);
                    startActivity(intent);

                }
            });
            isPicShow = true;
        }

    }
}
