/*
 * Shows one question with its answers, and lets the user post an answer or, if they asked the
 * question, adopt one. initView reads the question id and car model from the shared arguments map,
 * and initData requests the question details and attaches the list adapter. Each server reply is
 * handled in RequestData, which fills the header, the picture strip and answerList. A successful
 * answer or adopt request triggers a fresh detail request, so the screen is rebuilt from a new
 * reply. Pull-to-refresh clears the list and sends the same detail request again.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AdoptBean;
import com.ixdevex.clientcar.bean.AnswerBean;
import com.ixdevex.clientcar.bean.AskInfoBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.V1HomeFragment;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.TimeUtils;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.view.RoundImageView;
import com.ixdevex.clientcar.view.myxlistview.XListView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionDetailsActivity extends BaseActivity implements HttpManager.Requester {

    /**
     * Dialog opened by the send button when the user has no real name. It is kept in a field so
     * that its own button listeners can cancel it.
     */
    AlertDialog alertDialog;

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cv_tw_user)
    RoundImageView cvTwUser;
    @Bind(R.id.tv_hf_num)
    TextView tvHfNum;
    @Bind(R.id.tv_wt_data)
    TextView tvWtData;
    @Bind(R.id.et_wt)
    EditText etWt;
    @Bind(R.id.tv_inteal)
    TextView tv_inteal;
    @Bind(R.id.xlv)
    XListView xlv;
    @Bind(R.id.et_hd)
    EditText etHd;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_car_barnd)
    TextView tv_car_barnd;
    @Bind(R.id.ll_iv_list)
    LinearLayout ll_iv_list;
    @Bind(R.id.ll_head)
    LinearLayout ll_head;

    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Question id read from the arguments in initView. It is sent with the detail, answer and
     * adopt requests.
     */
    String id;
    /**
     * Comma-separated picture URLs taken from the last detail reply.
     */
    String pics;

    /**
     * Appended after V1HomeFragment.carBrand in the asker's header line.
     */
    String askCarModel = "";
    /**
     * The adapter reads the answerList field on every call. Replacing that reference in
     * RequestData and then calling notifyDataSetChanged is therefore enough to show the new rows.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return answerList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so no listener or
            // visibility carries over from another position.
            View view = View.inflate(QuestionDetailsActivity.this, R.layout.item_question_hd, null);
            RoundImageView cv_head = (RoundImageView) view.findViewById(R.id.cv_head);
            TextView tv_gw_name = (TextView) view.findViewById(R.id.tv_gw_name);
            TextView tv_cl = (TextView) view.findViewById(R.id.tv_cl);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            ImageView ivFwgwLogo = (ImageView) view.findViewById(R.id.iv_fwgw_logo);
            LinearLayout ll_zj_da = (LinearLayout) view.findViewById(R.id.ll_zj_da);

            if (!TextUtils.isEmpty(answerList.get(position).answerUserAvatar)) {
                Picasso.with(QuestionDetailsActivity.this).load(answerList.get(position).answerUserAvatar).placeholder(R.mipmap.bg3).fit().into(cv_head);
            }
            tv_time.setText(TimeUtils.getTimeElapse(answerList.get(position).answerTime));
            // Only answers whose author type is not "1" get a tappable avatar. The tap stores the
            // author id under "said" in Base.arguments before opening FwGwDetalActivity.
            if (!"1".equals(answerList.get(position).answerUserType)) {
                cv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Base.arguments.put("said", answerList.get(position).answerUserId);
                        startActivity(new Intent(QuestionDetailsActivity.this, FwGwDetalActivity.class));
                    }
                });
            }

            tv_gw_name.setText(answerList.get(position).answerUserRealName);
            tv_content.setText(answerList.get(position).content);
            if (bean != null) {

                // The adopt label shows only when the logged-in user is the asker and isAnswerOk
                // on the question is not "1". While bean is still null, the label keeps its layout
                // visibility.
                if (App.instance.user.resultData.asign.userId.equals(bean.resultData.askUserId)) {//当前登陆的用户和问题创建人日相同,且该问题还没有采纳
                    tv_cl.setVisibility(View.VISIBLE);
                    if ("1".equals(bean.resultData.isAnswerOk)) {
                        tv_cl.setVisibility(View.GONE);//已经被采纳
                    }
                } else {
                    tv_cl.setVisibility(View.GONE);
                }
            }
            // A row's isAnswerOk marks the adopted answer, which RequestData puts first in the
            // list.
            if ("1".equals(answerList.get(position).isAnswerOk)) {
                ll_zj_da.setVisibility(View.VISIBLE);//专家回答
            } else {
                ll_zj_da.setVisibility(View.GONE);
            }
            tv_cl.setOnClickListener(new View.OnClickListener() {
                // This listener keeps its own dialog field so the dialog's buttons cancel the
                // dialog that this click opened.
                AlertDialog alertDialog;

                @Override
                public void onClick(View v) {
                    // The last argument is the question's reward integral when isReward is "1",
                    // and an empty string otherwise.
                    alertDialog = DialogUtils.showXSIntDiaLog(QuestionDetailsActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The answer id arrives as a string and is parsed here, so a
                            // non-numeric id throws NumberFormatException.
                            adoptformServer(Integer.parseInt(answerList.get(position).id));
                            alertDialog.cancel();

                        }
                    }, "1".equals(bean.resultData.isReward) ? (bean.resultData.integral) : "");
                }
            });

            return view;
        }
    };
    /**
     * Rows currently shown. RequestData replaces this reference with the reply's list instead of
     * copying into it.
     */
    List<AskInfoBean.ResultDataBean.AnswerListBean> answerList = new ArrayList<>();
    /**
     * Latest detail reply. It is null until the first successful one, which is why getView checks
     * it before reading the asker.
     */
    AskInfoBean bean;

    @Override
    public int getResID() {
        return R.layout.activity_question_details;
    }

    @Override
    public void initView() {
        tvTitle.setText("提问详情");
        // Reads id and askCarModel from the shared map before clearing it. This must happen before
        // initData, which sends id.
        id = arguments.get("id");
        askCarModel = arguments.get("askCarModel");
        // Clearing the map keeps these values from reaching the next screen that reads it.
        arguments.clear();
    }

    @Override
    public void initData() {
        askInfoFormServer();
        // The adapter starts on the empty answerList and picks up rows once a detail reply
        // replaces the list.
        xlv.setAdapter(adapter);
    }

    /**
     * 采纳回复
     */
    public void adoptformServer(int answerId) {
        // The "url" entry travels in the same map as the form fields. The reply is handled in
        // RequestData's AdoptBean branch.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.ADOPT);
        map.put("askId", id);
        map.put("answerId", answerId + "");
        HttpManager.post(map, AdoptBean.class, this);
    }

    /**
     * 获取提问回复信息
     */
    private void askInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.ASKINFO);
        map.put("id", id);
        HttpManager.post(map, AskInfoBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and redrawn before the request, so old rows are gone during
                // the reload. RequestData ends the refresh with stopRefresh.
                answerList.clear();
                adapter.notifyDataSetChanged();
                askInfoFormServer();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * 控件的单击事件
     *
     * @param view 被点击组件实体类
     */
    @OnClick({R.id.ib_close, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_send:
                // Answering requires a real name on the logged-in user. Without one, a dialog
                // offers to open GrzlActivity instead of posting.
                if (TextUtils.isEmpty(App.instance.user.resultData.realName)) {
                    alertDialog = DialogUtils.showNoNameDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent initent = new Intent(QuestionDetailsActivity.this, GrzlActivity.class);
                            startActivity(initent);
                            alertDialog.cancel();
                        }
                    });
                } else {
                    answerFormServer();
                }

                break;
        }

    }

    /**
     * 发表回复
     */
    private void answerFormServer() {
        // Only a fully empty field is rejected, because TextUtils.isEmpty checks length. Content
        // made only of spaces is still posted.
        String content = etHd.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空");

        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", ServerConstants.ANSWER);
            map.put("content", content);
            map.put("askId", id);
            HttpManager.post(map, AnswerBean.class, this);
        }
    }


    @Override
    public void RequestData(BaseBean in) {
        // stopRefresh runs before the success check, so the pull indicator ends on both failed and
        // successful replies.
        xlv.stopRefresh();
        if (!HttpManager.isSuccee(in)) {
            // Any unsuccessful reply shows the no-data panel, whichever request it came from.
            rlNoData.setVisibility(View.VISIBLE);
            return;
        }
        if (in instanceof AskInfoBean) {
            bean = (AskInfoBean) in;
            if (bean != null&&bean.resultData!=null) {
                ll_head.setVisibility(View.VISIBLE);
                // An answer count of "0" shows the word for reply instead of the number.
                if("0".equals(bean.resultData.answerSum)){
                    tvHfNum.setText("回复");
                }else{
                    tvHfNum.setText(bean.resultData.answerSum);
                }

                tvWtData.setText(TimeUtils.getTimeElapse(bean.resultData.createTime));
                etWt.setText(bean.resultData.content);
                pics = bean.resultData.pic;
                Log.e("test","" + bean.resultData.pic);
                // showPicList fills the strip only on the first reply that has pictures, guarded
                // by isPicShow.
                showPicList();
                // isAnonymity is parsed as an int, so a null or non-numeric value throws. When it
                // is 1, only the anonymous label is set, and the avatar and car brand are left
                // untouched.
                if (1 == Integer.parseInt(bean.resultData.isAnonymity)) {
                    tvName.setText("匿名用户");
                } else {
                    if (!TextUtils.isEmpty(bean.resultData.askUserAvatar)) {
                        Picasso.with(this).load(bean.resultData.askUserAvatar).placeholder(R.mipmap.bg3).into(cvTwUser);
                    }
                    tvName.setText(bean.resultData.askUserRealName);
                    tv_car_barnd.setText(V1HomeFragment.carBrand+askCarModel);
                }
                if ("1".equals(bean.resultData.isReward)) {//有悬赏积分
                    tv_inteal.setVisibility(View.VISIBLE);
                    tv_inteal.setText(bean.resultData.integral);

                } else {
                    tv_inteal.setVisibility(View.GONE);
                }
                // An adopted answer arrives as flat fields on resultData. They are copied into a
                // new row inserted at index 0 of the reply's answerList, so that row shows first
                // with the expert badge.
                if ("1".equals(bean.resultData.isAnswerOk)) {//专家回答
                    List<AskInfoBean.ResultDataBean.AnswerListBean> data = bean.resultData.answerList;
                    AskInfoBean.ResultDataBean.AnswerListBean alb = new AskInfoBean.ResultDataBean.AnswerListBean();
                    alb.isAnswerOk = "1";
                    alb.id = bean.resultData.answerId;
                    alb.shopId = bean.resultData.shopId;
                    alb.createTime = bean.resultData.answerTime;
                    alb.content = bean.resultData.answerOk;
                    alb.answerUserType = bean.resultData.answerUserType;
                    alb.answerUserId = bean.resultData.answerUserId;
                    alb.answerUserRealName = bean.resultData.answerUserRealName;
                    alb.answerUserAvatar = bean.resultData.answerUserAvatar;
                    alb.answerTime = bean.resultData.answerTime;
                    alb.phone = bean.resultData.phone;
                    data.add(0, alb);
                }
                // A non-empty list replaces answerList. An empty one keeps the current rows and
                // shows the no-data panel only if nothing is shown, as happens after a refresh has
                // cleared the list.
                if (null != bean.resultData.answerList && bean.resultData.answerList.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    List<AskInfoBean.ResultDataBean.AnswerListBean> data = bean.resultData.answerList;
                    answerList = data;
                    adapter.notifyDataSetChanged();
                } else {
                    if (null == answerList || answerList.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                rlNoData.setVisibility(View.VISIBLE);
            }
        } else if (in instanceof AdoptBean) {
            ToastUtils.showToast("采纳成功");
            // Adopting is followed by a detail refetch, so the adopted mark and row order come
            // from the server.
            askInfoFormServer();
        } else if (in instanceof AnswerBean) {
            ToastUtils.showToast("回复成功");
            // The input is cleared only after the server accepts the answer, so text from a failed
            // post stays in the field.
            etHd.setText("");
            askInfoFormServer();
        }
    }

    /**
     * Set once the picture strip has been filled. It keeps later detail replies, after a refresh,
     * answer or adopt, from appending the same pictures again.
     */
    public boolean isPicShow = false;

    private void showPicList() {
        if (!isPicShow) {
            if (!TextUtils.isEmpty(pics)) {
                // split(",") keeps empty entries in the middle, so "a,,b" gives three entries. The
                // middle one still inflates a frame but loads no image.
                String[] split = pics.split(",");
                for (int i = 0; i < split.length; i++) {
                    View inflate = View.inflate(this, R.layout.item_img, null);
                    ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
                    if (!TextUtils.isEmpty(split[i])) {
                        Picasso.with(this).load(split[i]).fit().into(iv1);
                    }
                    ll_iv_list.addView(inflate);

                }
                // Tapping anywhere in the strip passes the whole pics string under "pics" to
                // PhotoTouchActivity.
                ll_iv_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Base.arguments.put("pics", pics);
                        Intent intent = new Intent(QuestionDetailsActivity.this, PhotoTouchActivity.class);
                        startActivity(intent);
                    }
                });
                isPicShow = true;
            } else {
                // With no pictures the strip is hidden, and isPicShow is left false.
                ll_iv_list.setVisibility(View.GONE);
            }
        }

    }
}
