/*
 * Shows the detail of one appointment order. `initView` takes `orderId` from the shared
 * `arguments` map, and every `onStart` posts a detail request with this activity as the requester.
 * `RequestData` then stores the response and switches on its numeric state to set the status text,
 * icon and visible sections. After that it fills the common order fields and the remarks, and for
 * the settlement states builds a fee breakdown whose layout depends on `settleType`. `onClick` and
 * the top-right menu read the stored response and the cached phone numbers and coordinate, and put
 * values into `arguments` before starting the pay, evaluation, photo and location screens.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MyOrderInfoBean;
import com.ixdevex.clientcar.bean.UgetConfig;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.GetLocationCarTimeUtils;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.view.toprightmenu.MenuItem;
import com.ixdevex.clientcar.view.toprightmenu.TopRightMenu;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timeselector.Utils.TextUtil;

/**
 * 预约详情
 */

public class V1BespokeDetalActivity extends BaseActivity implements HttpManager.Requester {
    /**
     * The generated binder fills these fields, and every id must exist in the layout. They stay
     * null until binding and become null again after unbind.
     */
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.iv_state_img)
    ImageView iv_state_img;
    @Bind(R.id.tv_state_info)
    TextView tvStateInfo;
    @Bind(R.id.tv_fw_type)
    TextView tvFwType;
    @Bind(R.id.tv_yy_time)
    TextView tvYyTime;
    @Bind(R.id.tv_fw_gw)
    TextView tvFwGw;
    @Bind(R.id.tv_car_info)
    TextView tvCarInfo;
    @Bind(R.id.tv_xs_lc)
    TextView tvXsLc;
    @Bind(R.id.iv_jes)
    ImageView ivJes;
    @Bind(R.id.ll_jes_info)
    LinearLayout llJesInfo;
    @Bind(R.id.tv_jsje)
    TextView tvJsje;
    @Bind(R.id.tv_gsf)
    TextView tvGsf;
    @Bind(R.id.ll_gs_card_content)
    LinearLayout llGsCardContent;
    @Bind(R.id.tv_clf)
    TextView tvClf;
    @Bind(R.id.ll_cl_card_content)
    LinearLayout llClCardContent;
    @Bind(R.id.tv_other_f)
    TextView tvOtherF;
    @Bind(R.id.ll_other_card_content)
    LinearLayout llOtherCardContent;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.tv_yh_je)
    TextView tvYhJe;
    @Bind(R.id.tv_sf_je)
    TextView tvSfJe;
    @Bind(R.id.ll_pay_ok_info)
    LinearLayout llPayOkInfo;
    @Bind(R.id.ll_js_info)
    LinearLayout llJsInfo;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;
    @Bind(R.id.tv_wcsj)
    TextView tvWcsj;
    @Bind(R.id.ll_wc_time)
    LinearLayout llWcTime;
    @Bind(R.id.tv_t)
    TextView tvT;
    @Bind(R.id.tv_order_bz)
    TextView tvOrderBz;
    @Bind(R.id.ll_text_info)
    LinearLayout llTextInfo;
    @Bind(R.id.ll_pic)
    LinearLayout llPic;
    @Bind(R.id.ll_pic_info)
    LinearLayout llPicInfo;
    /**
     * Declared as a `LinearLayout`, so the layout's view with this id must be one, or the binder's
     * cast fails.
     */
    @Bind(R.id.rl_bz)
    LinearLayout rlBz;
    @Bind(R.id.bu_pay)
    Button buPay;
    @Bind(R.id.ll_buttom)
    LinearLayout ll_buttom;
    @Bind(R.id.ll_new_pay_temp)
    LinearLayout ll_new_pay_temp;
    @Bind(R.id.ll_yhq_ok)
    LinearLayout ll_yhq_ok;
    @Bind(R.id.ll_ck_ok)
    LinearLayout ll_ck_ok;
    @Bind(R.id.tv_ok_js_money_new)
    TextView tv_ok_js_money_new;
    @Bind(R.id.tv_news_yhj_temp)
    TextView tv_news_yhj_temp;
    @Bind(R.id.tv_new_ck_temp)
    TextView tv_new_ck_temp;
    @Bind(R.id.ll_zk_new_temp)
    LinearLayout ll_zk_new_temp;
    @Bind(R.id.ll_gs_zk)
    LinearLayout ll_gs_zk;
    @Bind(R.id.iv_jies_new)
    ImageView iv_jies_new;

    @Bind(R.id.tv_gs_zk)
    TextView tv_gs_zk;
    /**
     * Only visibility and clicks are used on this view, so the plain `View` type is enough.
     */
    @Bind(R.id.ll_fw_pj)
    View ll_fw_pj;

    @Bind(R.id.tv_pj)
    TextView tv_pj;
    @Bind(R.id.tv_pj_content)
    TextView tv_pj_content;


    /**
     * Holds the latest successful order response and is null until one arrives. The photo and
     * evaluation branches of `onClick` read `bean.resultData` directly and expect a response to be
     * present.
     */
    MyOrderInfoBean bean;
    /**
     * Set only when a config response arrives. `getConfigFromServer` treats a non-null value as
     * already loaded.
     */
    UgetConfig configBean;
    /**
     * Kept as a field so that the dialog's own button listeners can cancel it once it has been
     * shown.
     */
    AlertDialog alertDialog;
    /**
     * Sent with each detail request and compared with the location helper's id in state 7.
     */
    String orderId;
    /**
     * These three start as empty strings, so the menu shows its "missing data" toasts before any
     * response. After a response they hold the server's values, and `TextUtils.isEmpty` also
     * treats null as missing.
     */
    String shopCoordinate = "";
    String shopPhone = "";
    String consultantMobile = "";
    /**
     * "1" selects the itemized breakdown and `LinePayActivity`. "2" selects the compact panel and
     * `V1LinePayActivity`. Before a response the pay button follows the "1" path.
     */
    String settleType = "1";
    /**
     * A comma-separated list of remark image URLs, split in `showPicList` and handed to the photo
     * viewer as one string.
     */
    String pics = "";
    /**
     * `onStart` fetches the order again every time the screen returns. This flag keeps
     * `showPicList` from appending the same thumbnails once more on each refresh.
     */
    public boolean isPicShow = false;//图片是否显示


    /**
     * The layout that holds every id the binder looks up.
     */
    @Override
    public int getResID() {
        return R.layout.v1_activity_bespoke_detal;
    }

    /**
     * The `arguments` map carries inputs between screens. The caller put `orderId` in it, and
     * clearing it straight away keeps stale keys from reaching the next screen, which reads its
     * own inputs from the same map.
     */
    @Override
    public void initView() {
        orderId = arguments.get("orderId");
        arguments.clear();
    }

    /**
     * Fetching here rather than in `initData` re-reads the order each time the screen becomes
     * visible. Returning from payment or evaluation therefore shows the updated state and amounts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getMyOrderInfoBeanFormServer();
    }

    @Override
    public void initData() {
    }

    /**
     * The endpoint travels under the "url" key next to the form fields. `post` receives the class
     * to parse into, and this activity, whose `RequestData` gets the parsed result.
     */
    private void getMyOrderInfoBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MY_ORDER_INFO);
        // Concatenating with "" always yields a string, so a null `orderId` is sent as the text
        // null.
        map.put("orderId", orderId + "");
        HttpManager.post(map, MyOrderInfoBean.class, this);
    }

    /**
     * With config already cached this re-reads the order. Otherwise it only requests the config,
     * and the config response does not start an order fetch.
     */
    public void getConfigFromServer() {
        if (configBean != null) {
            getMyOrderInfoBeanFormServer();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", ServerConstants.UGET_CONFIG);
            HttpManager.post(map, UgetConfig.class, this);
        }
    }

    @Override
    public void initListenner() {

    }

    /**
     * Called through the binder's debounced listeners for exactly these six ids. Each branch that
     * opens a screen fills `arguments` before calling `startActivity`, because the intents carry
     * no extras.
     */
    @OnClick({R.id.ib_close, R.id.iv_menu, R.id.ll_fw_pj, R.id.bu_pay, R.id.iv_jes, R.id.iv_jies_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_jes:
                // The settlement image URL goes under the same "pics" key that `showPicList` uses,
                // so `PhotoTouchActivity` reads either kind of list the same way. An empty URL
                // shows a load-failure toast instead.
                if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                    arguments.put("pics", bean.resultData.orderPic);
                    Intent intent = new Intent(this, PhotoTouchActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("图片加载失败");
                }
                break;
            //评价
            case R.id.ll_fw_pj:
                // The evaluation detail screen needs only the order id.
                arguments.put("orderId", orderId);
                startActivity(new Intent(this, PjDetalActivity.class));

                break;
            case R.id.iv_menu:
                showMenu();

                break;
            case R.id.bu_pay:
                //去支付
                if ("去支付".equals(buPay.getText().toString())) {
                    // The itemized pay screen receives every cost, each turned into a string
                    // because the map stores strings. If no response has arrived, only `orderId`
                    // is passed.
                    if ("1".equals(settleType)) {
                        if (bean != null) {
                            arguments.put("shopName", bean.resultData.shopName);
                            arguments.put("payDiscount", bean.resultData.payDiscount + "");
                            arguments.put("serviceTypeName", bean.resultData.serviceTypeName);
                            arguments.put("amount", bean.resultData.amount + "");
                            arguments.put("hourCost", bean.resultData.hourCost + "");
                            arguments.put("materialCost", bean.resultData.materialCost + "");
                            arguments.put("otherCost", bean.resultData.otherCost + "");
                            arguments.put("createTime", bean.resultData.createTime + "");
                            arguments.put("name", bean.resultData.saName);
                            arguments.put("pic", bean.resultData.consultantAvatar);
                        }
                        arguments.put("orderId", orderId);
                        startActivity(new Intent(this, LinePayActivity.class));
                    } else if ("2".equals(settleType)) {
                        arguments.put("orderId", orderId);
                        arguments.put("payAmount", bean.resultData.payAmount + "");
                        arguments.put("createTime", bean.resultData.createTime + "");
                        startActivity(new Intent(this, V1LinePayActivity.class));
                    }
                } else {
                    // The evaluation screen receives the consultant's name and avatar, the shop
                    // name and the order id.
                    arguments.put("name", bean.resultData.saName);
                    arguments.put("shopName", bean.resultData.shopName);
                    arguments.put("pic", bean.resultData.consultantAvatar);
                    arguments.put("id", bean.resultData.id + "");
                    startActivity(new Intent(this, ServerAssessActivity.class));
                }
                break;
            // The same behaviour as `iv_jes`, but for the settlement image shown in the settleType
            // "2" panel.
            case R.id.iv_jies_new:
                if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                    arguments.put("pics", bean.resultData.orderPic);
                    Intent intent = new Intent(this, PhotoTouchActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("图片加载失败");
                }
                break;
        }
    }

    /**
     * Receives both detail and config responses. A response that fails `isSuccee` is ignored, and
     * the screen keeps whatever it last showed. For an order, the flow runs through the state
     * switch, then the common fields, then the remarks, then the fee breakdown for settlement
     * states.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyOrderInfoBean) {
                bean = (MyOrderInfoBean) in;
                // Copied before the switch because several cases check it, and the pay button
                // reads it later.
                settleType = bean.resultData.settleType;
                // Always two decimals with at least one integer digit: 7 becomes "7.00" and 12.5
                // becomes "12.50".
                DecimalFormat df = new DecimalFormat("######0.00");
                shopCoordinate = bean.resultData.shopCoordinate;
                shopPhone = bean.resultData.shopPhone;
                consultantMobile = bean.resultData.consultantMobile;
                // `parseInt` throws on a null or non-numeric state, and nothing here catches it. A
                // number outside 1 to 12 matches no case, so the status views keep their old look
                // while the fields below are still filled.
                switch (Integer.parseInt(bean.resultData.state)) {
                    // `appointmentTime` is expected as a date, a space, then a range such as
                    // 09:00-10:00. `dateStr` keeps the date and the start time 09:00, and the
                    // current time is compared with it.
                    case 1:
                        tvStateInfo.setVisibility(View.GONE);
                        try {
                            Date date = new Date();
                            String appointmentTime = bean.resultData.appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String dateStr = appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0];
                            Date parse = sdf.parse(dateStr);
                            // Once the start has passed, the order shows as expired and the
                            // completion-time row is hidden. Any malformed time lands in the catch
                            // and is shown as still reserved.
                            if (date.getTime() > parse.getTime()) {
                                tvState.setText("已失效");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);

                                llWcTime.setVisibility(View.GONE);
                            } else {
                                tvState.setText("客户已预约");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);

                            }
                        } catch (Exception e) {
                            tvState.setText("客户已预约");
                            iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                        }
                        break;
                    case 2:
                        tvStateInfo.setVisibility(View.GONE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_already_in_store);
                        tvState.setText("已到店");
                        break;
                    case 3:
                        tvStateInfo.setVisibility(View.VISIBLE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);
                        tvState.setText("保养中");
                        // The second space-separated part of the estimate is cut at colons, so "…
                        // 15:30:00" shows 15:30. A malformed value is swallowed and leaves the
                        // label's previous text.
                        if (!TextUtils.isEmpty(bean.resultData.serEstimateTime)) {
                            try {
                                String time = bean.resultData.serEstimateTime.split(" ")[1];
                                String[] split = time.split(":");
                                tvStateInfo.setText("(预计" + split[0] + ":" + split[1] + "可完成)");
                            } catch (Exception e) {

                            }
                        }
                        break;
                    // Pending payment shows the bottom bar. The `ivJes` image and the "去支付" label
                    // are set only for `settleType` "1". Glide's thumbnail(0.2f) first loads a
                    // copy at 20% of the target size.
                    case 4:
                        tvStateInfo.setVisibility(View.VISIBLE);
                        llWcTime.setVisibility(View.VISIBLE);
                        ll_buttom.setVisibility(View.VISIBLE);
                        tvState.setText("待支付");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_pending_payment);
                        tvStateInfo.setText("等待车主付款");
                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                Glide.with(this)
                                        .load(bean.resultData.orderPic)
                                        .thumbnail(0.2f)
                                        .into(ivJes);
                            }
                            buPay.setText("去支付");
                        }
                        break;
                    // Awaiting evaluation. For `settleType` "1" the discount shown is `amount`
                    // minus `payAmount`: 300 and 255.5 give "￥44.50". Either value being null or
                    // non-numeric throws here.
                    case 5:
                        tvStateInfo.setVisibility(View.VISIBLE);
                        llWcTime.setVisibility(View.VISIBLE);
                        ll_buttom.setVisibility(View.VISIBLE);
                        tvState.setText("待评价");
                        buPay.setText("去评价");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_pending_evaluation);
                        tvStateInfo.setText("车主已付款等待评价");
                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            llPayOkInfo.setVisibility(View.VISIBLE);
                            tvSfJe.setText("￥" + bean.resultData.payAmount);
                            tvYhJe.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                Glide.with(this)
                                        .load(bean.resultData.orderPic)
                                        .thumbnail(0.2f)
                                        .into(ivJes);
                            }

                        }

                        break;
                    // Completed orders hide the bottom bar and show the evaluation row, which uses
                    // the same amount display as state 5.
                    case 6:
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("已完成");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_completed);

                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            llPayOkInfo.setVisibility(View.VISIBLE);
                            tvSfJe.setText("￥" + bean.resultData.payAmount);
                            tvYhJe.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                Glide.with(this)
                                        .load(bean.resultData.orderPic)
                                        .thumbnail(0.2f)
                                        .into(ivJes);
                            }

                        }
                        ll_fw_pj.setVisibility(View.VISIBLE);
                        tv_pj_content.setText(bean.resultData.ratingContent);

                        // A score of "1" or "1.0" maps to 不满意, and "2" or "2.0" maps to 满意. Any
                        // other value, null included, maps to 非常满意.
                        if ("1".equals(bean.resultData.ratingScore) || "1.0".equals(bean.resultData.ratingScore)) {
                            tv_pj.setText("不满意");
                            Drawable drawable = getResources().getDrawable(R.mipmap.sv_not_satisfied_dark_grey);
                            // `setCompoundDrawables` draws with the drawable's own bounds, so
                            // without this line the icon would have zero size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_pj.setCompoundDrawables(drawable, null, null, null);

                        } else if ("2".equals(bean.resultData.ratingScore) || "2.0".equals(bean.resultData.ratingScore)) {
                            tv_pj.setText("满意");
                            Drawable drawable = getResources().getDrawable(R.mipmap.sv_satisfied_orange);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_pj.setCompoundDrawables(drawable, null, null, null);

                        } else {
                            tv_pj.setText("非常满意");
                            Drawable drawable = getResources().getDrawable(R.mipmap.sv_very_satisfied_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_pj.setCompoundDrawables(drawable, null, null, null);

                        }

                        break;
                    // State 7 first stops the location helper, but only when it is tracking this
                    // same order. It then applies the same expiry check as state 1, with the label
                    // 已预约.
                    case 7:
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);

                        try {
                            // The stop is placed before the date parsing, so it still runs when
                            // the appointment time is malformed.
                            if (orderId.equals(GetLocationCarTimeUtils.getInstance(this).id) && GetLocationCarTimeUtils.getInstance(this).mlocationClient != null) {
                                GetLocationCarTimeUtils.getInstance(this).mlocationClient.stopLocation();
                            }
                            Date date = new Date();
                            String appointmentTime = bean.resultData.appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String dateStr = appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0];
                            Date parse = sdf.parse(dateStr);
                            if (date.getTime() > parse.getTime()) {
                                tvState.setText("已失效");
                                llWcTime.setVisibility(View.GONE);
                                iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);

                            } else {
                                tvState.setText("已预约");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                            }
                        } catch (Exception e) {
                            tvState.setText("已预约");
                            iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                        }
                        break;
                    case 8:
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);

                        iv_state_img.setBackgroundResource(R.mipmap.rd_canceled);
                        tvState.setText("已取消");
                        break;
                    // State 9 is shown as expired without looking at the appointment time.
                    case 9:
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);

                        tvState.setText("已失效");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);
                        break;
                    // States 10 and 11 render the same pending-review status.
                    case 10:
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_audit_not_through);

                        break;
                    case 11:
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_audit_not_through);

                        break;
                    // Cash payment awaiting review uses the same `settleType` "1" paid and
                    // discount amounts as states 5 and 6.
                    case 12:
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("现金支付待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_cash_payment);

                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            llPayOkInfo.setVisibility(View.VISIBLE);
                            tvSfJe.setText("￥" + bean.resultData.payAmount);
                            tvYhJe.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                Glide.with(this)
                                        .load(bean.resultData.orderPic)
                                        .thumbnail(0.2f)
                                        .into(ivJes);
                            }

                        }
                        break;
                }

                // These are filled for every successful order response, whatever the state.
                tvOrderNumber.setText(bean.resultData.id);
                tvOrderDate.setText(bean.resultData.createTime);
                tvFwType.setText(bean.resultData.serviceTypeName);
                tvYyTime.setText(bean.resultData.appointmentTime);
                tvWcsj.setText(bean.resultData.serEndTime);
                tvFwGw.setText(bean.resultData.saName);
                // The brand comes from a static field on `PropertyFragment`, not from this
                // response, and is followed by the model and the plate in parentheses, for example
                // "XY(Z)".
                tvCarInfo.setText(PropertyFragment.carBrand +bean.resultData.carModel + "(" + bean.resultData.carNumber + ")");
                tvXsLc.setText(bean.resultData.carMileage + "KM");

                // The remarks block is hidden when there are neither images nor text. Otherwise it
                // shows only the parts that are present.
                pics = bean.resultData.remarkImgs;
                if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(bean.resultData.remark)) {
                    rlBz.setVisibility(View.GONE);
                } else {
                    rlBz.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(pics)) {
                        llPicInfo.setVisibility(View.GONE);
                    } else {
                        showPicList();
                    }

                    if (TextUtils.isEmpty(bean.resultData.remark)) {
                        llTextInfo.setVisibility(View.GONE);
                    } else {
                        tvOrderBz.setText(bean.resultData.remark);
                    }
                }
                // The itemized breakdown appears only for `settleType` "1" in states 4, 5, 6, 10,
                // 11 and 12. For states 10 and 11 the switch above never revealed `llJsInfo`, so
                // this block is what shows it.
                if ("1".equals(settleType) && (bean.resultData.state.equals("4") || bean.resultData.state.equals("5") || bean.resultData.state.equals("6") ||
                        bean.resultData.state.equals("10") || bean.resultData.state.equals("11") || bean.resultData.state.equals("12"))) {
                    llJsInfo.setVisibility(View.VISIBLE);
                    ll_new_pay_temp.setVisibility(View.GONE);
                    if ("5".equals(bean.resultData.state) || "6".equals(bean.resultData.state)) {
                        // An amount of zero or less leaves tvJsje with its previous text.
                        if (Double.parseDouble(bean.resultData.amount) > 0) {
                            // An amount of "300" is shown as "￥300.00".
                            tvJsje.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount)));
                        }
                    } else {
                        if (Double.parseDouble(bean.resultData.amount) > 0) {
                            tvJsje.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount)));
                        }
                    }
                    // The three cost totals are displayed exactly as received, without formatting.
                    tvGsf.setText("￥" + bean.resultData.hourCost);
                    tvClf.setText("￥" + bean.resultData.materialCost);
                    tvOtherF.setText("￥" + bean.resultData.otherCost);

                    // The containers are emptied first because every refresh in `onStart` rebuilds
                    // the rows, and without this they would pile up.
                    llClCardContent.removeAllViews();
                    llGsCardContent.removeAllViews();
                    llOtherCardContent.removeAllViews();


                    // A missing coupon list counts as none, so store items and the labour discount
                    // still show.
                    List<MyOrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList != null
                            ? bean.resultData.redPackerList : new ArrayList<MyOrderInfoBean.ResultDataBean.RedPackerListBean>();
                    if (redPackerList != null) {
                        double temp = 0.0;
                        // `zkRed` totals only the coupons charged against labour, so that the
                        // labour discount below applies to what those coupons leave.
                        double zkRed = 0.0;
                        for (int i = 0; i < redPackerList.size(); i++) {
                            MyOrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                            View inflate = View.inflate(this, R.layout.item_slectcard_info, null);

                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);

                            tv_card_name.setText(redPackerListBean.name);
                            tv_card_money.setText("-￥" + redPackerListBean.amount);
                            // Each coupon amount must parse as a number, or this throws.
                            temp = temp + Double.parseDouble(redPackerListBean.amount);
                            // `serviceChargeTypeId` picks the section: "1" means labour, "2"
                            // materials, "3" other. A row with any other id is inflated but never
                            // added.
                            if ("1".equals(redPackerListBean.serviceChargeTypeId)) {
                                llGsCardContent.addView(inflate);
                                zkRed = zkRed + Double.parseDouble(redPackerListBean.amount);

                            } else if ("2".equals(redPackerListBean.serviceChargeTypeId)) {
                                llClCardContent.addView(inflate);
                            } else if ("3".equals(redPackerListBean.serviceChargeTypeId)) {
                                llOtherCardContent.addView(inflate);

                            }
                        }


                        // Store items always go under the material section.
                        List<MyOrderInfoBean.ResultDataBean.StoreListBean> storeList = bean.resultData.storeList;
                        if (storeList != null) {
                            for (int i = 0; i < storeList.size(); i++) {
                                // Within this loop, `bean` means the store item rather than the
                                // order. The field is back in scope after the loop closes.
                                MyOrderInfoBean.ResultDataBean.StoreListBean bean = storeList.get(i);
                                View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                                TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                                TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                                tv_card_name.setText(storeList.get(i).name);
                                tv_card_money.setText("-￥" + storeList.get(i).marketPrice);
                                llClCardContent.addView(inflate);
                            }
                        }

                        // `payDiscount` is in tenths (折). With `hourCost` 200, labour coupons of
                        // 50 and `payDiscount` "8", `zk` is 150 and the saving is 150 − 0.8 × 150
                        // = 30, shown as "8折(-￥30.00)". When the coupons cover all the labour, the
                        // row shows -￥0.
                        if (!TextUtils.isEmpty(bean.resultData.payDiscount)&&!"0".equals(bean.resultData.payDiscount)&&!"0.00".equals(bean.resultData.payDiscount)) {
                            double zk = Double.parseDouble(bean.resultData.hourCost) - zkRed;
                            View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                            if (zk <= 0) {
                                tv_card_name.setText("工时折扣");
                                tv_card_money.setText("-￥0");
                            } else {
                                tv_card_name.setText("工时折扣");
                                tv_card_money.setText(bean.resultData.payDiscount + "折(-￥" + df.format((zk - (Double.parseDouble(bean.resultData.payDiscount) / 10 * zk))) + ")");
                                temp = temp + (zk - (Double.parseDouble(bean.resultData.payDiscount) / 10 * zk));
                            }
                            llGsCardContent.addView(inflate);

                        }

                    }


                } else if ("2".equals(settleType) && (bean.resultData.state.equals("4") || bean.resultData.state.equals("5") || bean.resultData.state.equals("6") ||
                        bean.resultData.state.equals("10") || bean.resultData.state.equals("11") || bean.resultData.state.equals("12"))) {
                    // `settleType` "2" swaps in the compact panel: the final paid amount, then
                    // coupons and store items without the split by section and without minus
                    // signs.
                    llJsInfo.setVisibility(View.GONE);
                    ll_new_pay_temp.setVisibility(View.VISIBLE);

                    if (!TextUtil.isEmpty(bean.resultData.orderPic)) {
                        Glide.with(this)
                                .load(bean.resultData.orderPic)
                                .thumbnail(0.2f)
                                .into(iv_jies_new);
                    }
                    tv_ok_js_money_new.setText("￥" + bean.resultData.payAmount);
                    ll_yhq_ok.removeAllViews();
                    ll_ck_ok.removeAllViews();
                    List<MyOrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList;
                    // Each list's header is shown only when that list has entries.
                    if (redPackerList != null && redPackerList.size() > 0) {
                        tv_news_yhj_temp.setVisibility(View.VISIBLE);
                        ll_zk_new_temp.setVisibility(View.VISIBLE);
                        for (int i = 0; i < redPackerList.size(); i++) {
                            MyOrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                            View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                            tv_card_name.setText(redPackerListBean.name);
                            tv_card_money.setText("￥" + redPackerListBean.amount);
                            ll_yhq_ok.addView(inflate);
                        }
                    } else {
                        tv_news_yhj_temp.setVisibility(View.GONE);
                    }
                    List<MyOrderInfoBean.ResultDataBean.StoreListBean> storeList = bean.resultData.storeList;
                    if (storeList != null && storeList.size() > 0) {
                        tv_new_ck_temp.setVisibility(View.VISIBLE);
                        ll_zk_new_temp.setVisibility(View.VISIBLE);
                        for (int i = 0; i < storeList.size(); i++) {
                            MyOrderInfoBean.ResultDataBean.StoreListBean storeListBean = storeList.get(i);
                            View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                            tv_card_name.setText(storeListBean.name);
                            tv_card_money.setText("￥" + storeListBean.marketPrice);
                            ll_ck_ok.addView(inflate);
                        }
                    } else {
                        tv_new_ck_temp.setVisibility(View.GONE);

                    }
                    // Recomputed here because the branches above only ever make this container
                    // visible. This decision is what hides it when both lists are empty.
                    if (((storeList != null && storeList.size() > 0) || (redPackerList != null && redPackerList.size() > 0))) {
                        ll_zk_new_temp.setVisibility(View.VISIBLE);
                    } else {
                        ll_zk_new_temp.setVisibility(View.GONE);
                    }
                    // A nonzero discount is shown as, for example, "8折". Without one, the row's
                    // visibility is left as it was.
                    if (!TextUtils.isEmpty(bean.resultData.payDiscount)&&!"0".equals(bean.resultData.payDiscount)&&!"0.00".equals(bean.resultData.payDiscount)) {
                        ll_gs_zk.setVisibility(View.VISIBLE);
                        tv_gs_zk.setText(bean.resultData.payDiscount + "折");
                    }
                }

            } else if (in instanceof UgetConfig) {
                // The config is only cached. Nothing on screen changes.
                configBean = (UgetConfig) in;
            }
        }
    }

    /**
     * Each comma-separated URL becomes one small thumbnail. Picasso's fit() resizes the image to
     * the ImageView's measured size.
     */
    private void showPicList() {
        if (!isPicShow && !TextUtils.isEmpty(pics)) {
            String[] split = pics.split(",");
            for (int i = 0; i < split.length; i++) {
                View inflate = View.inflate(this, R.layout.item_img_small, null);
                ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
                //加载
                Picasso.with(this).load(split[i]).fit().into(iv1);
                llPic.addView(inflate);

            }
            // Tapping the strip opens every remark image, passed through the shared arguments map.
            llPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Base.arguments.put("pics", pics);
                    Intent intent = new Intent(V1BespokeDetalActivity.this, PhotoTouchActivity.class);
                    startActivity(intent);
                }
            });
            // Set only after the thumbnails are added, and never reset here, so the list is built
            // at most once for each activity instance.
            isPicShow = true;
        }

    }

    /**
     * A new menu is built on every tap and anchored to `ivMenu`. Position 0 navigates, position 1
     * calls the consultant and position 2 calls the shop.
     */
    private void showMenu() {
        TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.ic_launcher, "导航"));
        menuItems.add(new MenuItem(R.mipmap.ic_launcher, "联系顾问"));
        menuItems.add(new MenuItem(R.mipmap.ic_launcher, "联系商户"));
        mTopRightMenu
                .setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .showIcon(false)     //显示菜单图标
                .dimBackground(true)    //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        if (position == 0) {
                            // Navigation needs both the shop coordinate and a loaded order. The
                            // order's id, state and appointment time go to the location helper,
                            // which state 7 stops when the ids match.
                            if (TextUtils.isEmpty(shopCoordinate) || bean == null || bean.resultData == null) {
                                ToastUtils.showToast("未获取到导航数据");
                            } else {
                                GetLocationCarTimeUtils.getInstance(V1BespokeDetalActivity.this).startLocation(shopCoordinate, bean.resultData.id, bean.resultData.state, bean.resultData.appointmentTime);
                            }
                        } else if (position == 1) {
                            if (TextUtils.isEmpty(consultantMobile)) {
                                ToastUtils.showToast("未获取到服务顾问电话信息");
                            } else {
                                call(consultantMobile);
                            }
                        } else if (position == 2) {
                            if (TextUtils.isEmpty(shopPhone)) {
                                ToastUtils.showToast("未获取到店铺电话信息");
                            } else {
                                call(shopPhone);
                            }
                        }

                    }
                })
                .showAsDropDown(ivMenu, -252, 12);

    }

    /**
     * Serves both the consultant's and the shop's numbers. The dialog's first listener only closes
     * it, and the second dials. Both read `alertDialog` at click time, when the assignment has
     * already happened.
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
                // ACTION_CALL dials straight away and needs the call permission. A failure to
                // start it shows a toast, and the dialog is still dismissed.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopPhone));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast("拨打电话失败");
                }
                alertDialog.cancel();
            }
        }, shopPhone);
    }
}
