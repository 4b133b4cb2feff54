/*
 * Shows the newbie task screen: up to three task rows, each with a reward text and a status
 * button, plus an overlay that confirms a claimed reward. Each onStart posts a task-list request,
 * and RequestData receives the parsed replies through HttpManager.Requester and fills in the rows.
 * Tapping a claim button stores the task type and a confirmation message in the type and info
 * fields, then posts a claim request. When the ReceiveBean reply arrives, those stored fields
 * decide which row turns to done and what the overlay says, so both must be set before the claim
 * request is sent.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.ixdevex.clientcar.bean.NewbieTaskBean;
import com.ixdevex.clientcar.bean.ReceiveBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.HashMap;

/**
 * 新手任务
 */
public class XsRwActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type1)
    TextView tv_type1;
    @Bind(R.id.tv_type2)
    TextView tv_type2;
    @Bind(R.id.tv_type3)
    TextView tv_type3;
    @Bind(R.id.ll_type1)
    LinearLayout llType1;
    @Bind(R.id.ll_type2)
    LinearLayout llType2;
    @Bind(R.id.ll_type3)
    LinearLayout llType3;
    @Bind(R.id.tv_info1)
    TextView tvInfo1;
    @Bind(R.id.tv_info2)
    TextView tvInfo2;
    @Bind(R.id.tv_info3)
    TextView tvInfo3;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_ok_info)
    TextView tv_ok_info;
    @Bind(R.id.bu_postion)
    Button bu_postion;
    @Bind(R.id.fl_qpj)
    View fl_qpj;
    /**
     * Set only by a claim tap and read back when the claim reply arrives; it is also the value
     * sent as the type parameter.
     */
    int type;//1:完善资料领取 2：首次预约成功 3:钱包充值

    /**
     * Confirmation text built at claim time from the task's reward; it is shown in tv_ok_info once
     * the claim succeeds.
     */
    String info;

    @Override
    public int getResID() {
        return R.layout.activity_xs_rw;
    }

    @Override
    public void initView() {

        tvTitle.setText("新手任务");
    }

    /**
     * 获取新手任务数据
     */
    public void getNewbieTaskBeanFormServer() {
        // The endpoint travels in the same map as the parameters, under the url key; the list
        // request sends no other parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.NEWBIETASK_LIST);
        HttpManager.post(map, NewbieTaskBean.class, this);
    }

    /**
     * 领取新手任务
     */
    public void getNewbieTaskReceiveFormFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // type is sent as a decimal string, so 2 becomes "2". It must already hold the tapped
        // row's task type.
        map.put("type", type + "");
        map.put("url", ServerConstants.NEWBIETASK_RECEIVE);
        HttpManager.post(map, ReceiveBean.class, this);
    }

    @Override
    protected void onStart() {
        // Requesting here rather than once in initData reloads the rows whenever the screen comes
        // back to the front, for example after returning from a screen that a 前往 button opened.
        getNewbieTaskBeanFormServer();
        super.onStart();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @Override
    public void RequestData(BaseBean baseBean) {

        // Both kinds of reply are handled only when HttpManager.isSuccee accepts them; otherwise
        // nothing on screen changes.
        if (HttpManager.isSuccee(baseBean)) {
            if (baseBean instanceof NewbieTaskBean) {
                final NewbieTaskBean bean = (NewbieTaskBean) baseBean;
                // A null list leaves the rows exactly as they were.
                if (bean.resultData != null) {
                    /**
                     * 1:完善资料领取
                     * 2：首次预约成功
                     * 3:钱包充值
                     */
                    for (int i = 0; i < bean.resultData.size(); i++) {
                        // i is copied into a final local so the claim listener can look up the
                        // same entry later; bean is final for the same reason.
                        final int position = i;
                        // Entries are matched by their type string, and entries with any other
                        // type are skipped. If two entries share a type, the later one overwrites
                        // that row's text and button.
                        if ("1".equals(bean.resultData.get(i).type)) {
                            llType1.setVisibility(View.VISIBLE);
                            // rewardType "1" shows the integral value. Any other value shows
                            // sysRedPacker.amount, truncated to whole units by the int cast, so
                            // "10.5" shows 10. If sysRedPacker is null the text is left unchanged,
                            // and an amount that is not a number makes parseDouble throw.
                            if ("1".equals(bean.resultData.get(i).rewardType)) {
                                tvInfo1.setText("完善资料,可获取" + bean.resultData.get(i).integral + "积分");
                            } else{
                                if (bean.resultData.get(i).sysRedPacker != null)
                                tvInfo1.setText("完善资料,可获取" + (int) Double.parseDouble(bean.resultData.get(i).sysRedPacker.amount) + "元抵用券");
                            }

                            // The button state is chosen in priority order. An already received
                            // task (isReceive "1") gets a grey 完成 with no listener; otherwise a
                            // completed task (isComplete "1") gets a claim button; otherwise the
                            // button reads 前往 and opens another screen.
                            if ("1".equals(bean.resultData.get(i).isReceive)) {
                                tv_type1.setText("完成");
                                tv_type1.setBackgroundResource(R.drawable.shape_xs_ylq);
                                tv_type1.setTextColor(Color.parseColor("#999999"));
                                tv_type1.setOnClickListener(null);
                            } else if ("1".equals(bean.resultData.get(i).isComplete)) {
                                tv_type1.setText("领取");
                                tv_type1.setBackgroundResource(R.drawable.shape_xs_dlq);
                                tv_type1.setTextColor(Color.parseColor("#FCBA4F"));
                                // The claim listener builds info using the same reward rules as
                                // the row text, falls back to a message without an amount when
                                // sysRedPacker is null, and then posts the claim for type 1.
                                tv_type1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        type = 1;
                                        if ("1".equals(bean.resultData.get(position).rewardType)) {
                                            info="亲爱的用户，您已经完成新手任务恭喜您获取了"+bean.resultData.get(position).integral + "积分";
                                        } else if (bean.resultData.get(position).sysRedPacker != null) {

                                            info="亲爱的用户，您已经完成新手任务恭喜您获取了"+(int) Double.parseDouble(bean.resultData.get(position).sysRedPacker.amount) + "元抵用券";
                                        } else {
                                            info="亲爱的用户，您已经完成新手任务";
                                        }
                                        // The reply to this claim comes back later in RequestData
                                        // as a ReceiveBean.
                                        getNewbieTaskReceiveFormFormServer();
                                    }
                                });
                            } else {
                                tv_type1.setText("前往");
                                tv_type1.setBackgroundResource(R.drawable.shape_xs_dwc);
                                tv_type1.setTextColor(Color.parseColor("#FF5252"));
                                tv_type1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Once this screen is back in front, onStart reloads the
                                        // list, so the row shows whatever progress the server now
                                        // reports.
                                        startActivity(new Intent(XsRwActivity.this, GrzlWszlActivity.class));
                                    }
                                });
                            }
                        } else if ("2".equals(bean.resultData.get(i).type)) {
                            // Uses the same rules as task 1, applied to the second row and claim
                            // type 2; here the text is set before the row is made visible, which
                            // changes nothing visible.
                            if ("1".equals(bean.resultData.get(i).rewardType)) {
                                tvInfo2.setText("首次预约成功,可获取" + bean.resultData.get(i).integral + "积分");
                            } else{
                                if (bean.resultData.get(i).sysRedPacker != null)
                                tvInfo2.setText("首次预约成功,可获取" + (int) Double.parseDouble(bean.resultData.get(i).sysRedPacker.amount) + "元抵用券");
                            }
                            llType2.setVisibility(View.VISIBLE);
                            if ("1".equals(bean.resultData.get(i).isReceive)) {
                                tv_type2.setText("完成");
                                tv_type2.setBackgroundResource(R.drawable.shape_xs_ylq);
                                tv_type2.setTextColor(Color.parseColor("#999999"));
                                tv_type2.setOnClickListener(null);
                            } else if ("1".equals(bean.resultData.get(i).isComplete)) {
                                tv_type2.setText("领取");
                                tv_type2.setBackgroundResource(R.drawable.shape_xs_dlq);
                                tv_type2.setTextColor(Color.parseColor("#FCBA4F"));
                                // Same claim flow as task 1, except that type is set to 2.
                                tv_type2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        type = 2;
                                        if ("1".equals(bean.resultData.get(position).rewardType)) {
                                            info="亲爱的用户，您已经完成新手任务恭喜您获取了"+bean.resultData.get(position).integral + "积分";
                                        } else if (bean.resultData.get(position).sysRedPacker != null) {

                                            info="亲爱的用户，您已经完成新手任务恭喜您获取了"+(int) Double.parseDouble(bean.resultData.get(position).sysRedPacker.amount) + "元抵用券";
                                        } else {
                                            info="亲爱的用户，您已经完成新手任务";
                                        }                                        getNewbieTaskReceiveFormFormServer();
                                    }
                                });
                            } else {
                                tv_type2.setText("前往");
                                tv_type2.setBackgroundResource(R.drawable.shape_xs_dwc);
                                tv_type2.setTextColor(Color.parseColor("#FF5252"));
                                tv_type2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(XsRwActivity.this, AddBespeakActivity.class));
                                    }
                                });
                            }

                        } else if ("3".equals(bean.resultData.get(i).type)) {
                            // Uses the same rules again for the third row, with claim type 3.
                            if ("1".equals(bean.resultData.get(i).rewardType)) {
                                tvInfo3.setText("钱包充值,可获取" + bean.resultData.get(i).integral + "积分");
                            } else{
                                if (bean.resultData.get(i).sysRedPacker != null)
                                tvInfo3.setText("钱包充值,可获取" + (int) Double.parseDouble(bean.resultData.get(i).sysRedPacker.amount) + "元抵用券");
                            }
                            llType3.setVisibility(View.VISIBLE);
                            if ("1".equals(bean.resultData.get(i).isReceive)) {
                                tv_type3.setText("完成");
                                tv_type3.setBackgroundResource(R.drawable.shape_xs_ylq);
                                tv_type3.setTextColor(Color.parseColor("#999999"));
                                tv_type3.setOnClickListener(null);
                            } else if ("1".equals(bean.resultData.get(i).isComplete)) {
                                tv_type3.setText("领取");
                                tv_type3.setBackgroundResource(R.drawable.shape_xs_dlq);
                                tv_type3.setTextColor(Color.parseColor("#FCBA4F"));
                                tv_type3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        type = 3;
                                        if ("1".equals(bean.resultData.get(position).rewardType)) {
                                            info="亲爱的用户，您已经完成新手任务恭喜您获取了"+bean.resultData.get(position).integral + "积分";
                                        } else if (bean.resultData.get(position).sysRedPacker != null) {

                                            info="亲爱的用户，您已经完成新手任务恭喜您获取了"+(int) Double.parseDouble(bean.resultData.get(position).sysRedPacker.amount) + "元抵用券";
                                        } else {
                                            info="亲爱的用户，您已经完成新手任务";
                                        }                                        getNewbieTaskReceiveFormFormServer();
                                    }
                                });
                            } else {
                                tv_type3.setText("前往");
                                tv_type3.setBackgroundResource(R.drawable.shape_xs_dwc);
                                tv_type3.setTextColor(Color.parseColor("#FF5252"));
                                tv_type3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(XsRwActivity.this, AddAccountActivity.class));
                                    }
                                });
                            }


                        }

                    }
                }
            }else if(baseBean instanceof ReceiveBean){
                // A successful claim shows the fl_qpj overlay with the message prepared when the
                // claim button was tapped.
                fl_qpj.setVisibility(View.VISIBLE);
                tv_ok_info.setText(info);
                // The row that turns to done comes from the stored type, which is the most recent
                // claim tap; this gives the same done state a reload would show, without another
                // request.
                if(1==type){
                    tv_type1.setText("完成");
                    tv_type1.setBackgroundResource(R.drawable.shape_xs_ylq);
                    tv_type1.setTextColor(Color.parseColor("#999999"));
                    tv_type1.setOnClickListener(null);
                }else if(2==type){
                    tv_type2.setText("完成");
                    tv_type2.setBackgroundResource(R.drawable.shape_xs_ylq);
                    tv_type2.setTextColor(Color.parseColor("#999999"));
                    tv_type2.setOnClickListener(null);
                }else if(3==type){
                    tv_type3.setText("完成");
                    tv_type3.setBackgroundResource(R.drawable.shape_xs_ylq);
                    tv_type3.setTextColor(Color.parseColor("#999999"));
                    tv_type3.setOnClickListener(null);
                }
            }
        }
    }


    /**
     * Receives taps from the three views the binder wired.
     */
    @OnClick({R.id.ib_close, R.id.iv_close,R.id.bu_postion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                // ib_close leaves the screen, while iv_close and bu_postion only hide the overlay
                // and keep the updated rows.
                finish();
                break;
            case R.id.iv_close:
                fl_qpj.setVisibility(View.GONE);
                break;
            case R.id.bu_postion:
                fl_qpj.setVisibility(View.GONE);
                break;
        }
    }
}
