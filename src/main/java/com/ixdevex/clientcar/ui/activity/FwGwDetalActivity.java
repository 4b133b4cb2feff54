/*
 * Shows a service adviser's profile and the rated orders for one of three satisfaction tabs. The
 * adviser id comes from the inherited arguments map, or the logged-in user's saId when that is
 * empty. initData sends three HttpManager posts whose replies all return to RequestData, which
 * dispatches by bean class: the profile fills the header and supplies the call number and chat
 * data, and order replies replace the list behind the adapter. A tab tap changes score and reposts
 * the order query, and ViewHolder reads score to label every row.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetCommentCountSaIdBean;
import com.ixdevex.clientcar.bean.GetOrderBySaIdBean;
import com.ixdevex.clientcar.bean.GetSaInfoBean;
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

/**
 * 服务顾问页
 */
public class FwGwDetalActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.cv_img)
    RoundImageView cvImg;
    @Bind(R.id.tv_gw_name)
    TextView tvGwName;
    @Bind(R.id.tv_fw_rs)
    TextView tvFwRs;
    @Bind(R.id.tv_fw_num)
    TextView tvFwNum;
    @Bind(R.id.tv_fw_ok)
    TextView tvFwOk;
    @Bind(R.id.ll_fw_pj)
    XListView llFwPj;
    @Bind(R.id.tv_call)
    TextView tv_call;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.rl_title)
    View rl_title;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.v_line_left)
    View v_line_left;
    @Bind(R.id.v_line_center)
    View v_line_center;
    @Bind(R.id.v_line_right)
    View v_line_right;
    /**
     * Adviser id from arguments; when empty, every request sends App.instance.user.resultData.saId
     * instead.
     */
    String said = "";
    /**
     * Nothing changes pageNum, so each order query asks for the first page of at most 8000 orders
     * for the selected score.
     */
    public int pageNum = 1;
    public int pageSize = 8000;
    /**
     * Selected tab as the order query's score value: 3, 2 or 1. 3 is the value tv_1 selects, and
     * ViewHolder.setData reads this field to label each row.
     */
    public int score = 3;
    /**
     * Set from the profile's loginName; the call button refuses to dial while it is still empty,
     * that is, before a successful profile reply.
     */
    String number = "";
    /**
     * Last successful profile reply; null until then, which the message button checks before
     * opening chat.
     */
    GetSaInfoBean bean;

    @Override
    public int getResID() {
        // The status bar is made translucent before the layout is returned, so content is drawn
        // beneath it; initView then pushes the title bar down by the status bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.v1_activity_fwgwdetal;
    }

    @Override
    public void initView() {
        // The id is read and the map cleared at once; onClick later reuses the same map to pass
        // chat data.
        said = arguments.get("said");
        arguments.clear();
        // New params replace the title bar's own, with a top margin equal to the status bar height
        // so the bar sits below the translucent status bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, getStatusBarHeight(), 0, 0);
        rl_title.setLayoutParams(lp);
        // The list changes neither by pull gestures nor by paging; only a tab tap reloads it.
        llFwPj.setPullRefreshEnable(false);
        llFwPj.setPullLoadEnable(false);
    }

    @Override
    public void initData() {
        // The requests answer through RequestData. The adapter is attached now with an empty list
        // and refreshed when orders arrive.
        getUserSAFormServer();
        getCommentCountSaIdFromServer();

        getOrderBySaIdBeanFormServer();
        llFwPj.setAdapter(adapter);
    }

    @Override
    public void initListenner() {
    }

    /**
     * The reply's three counts overwrite the tab labels that the profile reply also writes, so
     * whichever of the two arrives last is what the tabs show.
     */
    private void getCommentCountSaIdFromServer() {//查询各评价等级的数量
        HashMap<String, String> map = new HashMap();
        map.put("url", ServerConstants.GET_COMMENT_COUNT_SAID);
        if (TextUtils.isEmpty(said)) {
            map.put("saId", "" + App.instance.user.resultData.saId);
        } else {
            map.put("saId", said);
        }
        HttpManager.post(map, GetCommentCountSaIdBean.class, this);
    }

    /**
     * Called from initData and again on each tab tap; each reply replaces the whole list.
     */
    private void getOrderBySaIdBeanFormServer() {//通过saId分页查询订单，按用户查看的评价等级筛选
        HashMap<String, String> map = new HashMap();
        map.put("url", ServerConstants.GET_ORDER_BY_SAID);
        map.put("score", "" + score);//用户查看好评差评。3 非常满意 2满意 1不满意
        if (TextUtils.isEmpty(said)) {
            map.put("saId", "" + App.instance.user.resultData.saId);
        } else {
            map.put("saId", said);
        }
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpManager.post(map, GetOrderBySaIdBean.class, this);
    }

    /**
     * The profile endpoint takes the adviser id under the key id, not saId.
     */
    private void getUserSAFormServer() {//查询服务顾问信息，传入SaId
        HashMap<String, String> map = new HashMap();
        map.put("url", ServerConstants.GET_SA_INFO);
        if (TextUtils.isEmpty(said)) {
            map.put("id", "" + App.instance.user.resultData.saId);
        } else {
            map.put("id", said);
        }
        HttpManager.post(map, GetSaInfoBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.tv_message, R.id.tv_call, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onClick(View view) {
        // One handler serves close, chat, call and the three tabs, the ids the view binder
        // attaches it to.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_message:
                // Chat needs the profile; without a successful profile reply a toast is shown
                // instead.
                if (bean == null || bean.resultData == null) {
                    ToastUtils.showToast("该用户暂时无法连接");
                } else {
                    // The chat partner is passed through the arguments map, not as Intent extras,
                    // just before ChatActivity starts.
                    arguments.put("loginName", bean.resultData.loginName);
                    arguments.put("pic", bean.resultData.avatar);
                    arguments.put("name", bean.resultData.realname);
                    startActivity(new Intent(this, ChatActivity.class));
                }
                break;
            case R.id.tv_call:
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showToast("电话获取失败");
                    return;
                }
                // alertDialog is kept in a field so both listeners can close it; the first
                // listener only cancels, the second dials number.
                alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials without the dialer asking, which on Android requires
                        // the CALL_PHONE permission.
                        Intent intent = new Intent(
                                Intent.ACTION_CALL, Uri.parse("tel:" + number));
                        // Failures from starting the call, such as a missing permission or dialer,
                        // show a toast. The dialog is closed either way.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showToast("拨打电话失败");
                        }
                        alertDialog.cancel();
                    }
                }, number);
                break;
            case R.id.tv_1:

                // Each tab case highlights its own label and underline, resets the other two, sets
                // score and refetches; the old rows stay until the reply clears the list.
                tv_1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_2.setTextColor(getResources().getColor(R.color.font_black));
                tv_3.setTextColor(getResources().getColor(R.color.font_black));

                v_line_left.setBackgroundResource(R.color.title_state_clolor);
                v_line_center.setBackgroundResource(android.R.color.transparent);
                v_line_right.setBackgroundResource(android.R.color.transparent);

                // Example: tapping tv_1 posts score=3, and the rows that come back are labelled
                // from score == 3.
                score = 3;
                getOrderBySaIdBeanFormServer();

                break;
            case R.id.tv_2:
                tv_2.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_1.setTextColor(getResources().getColor(R.color.font_black));
                tv_3.setTextColor(getResources().getColor(R.color.font_black));

                v_line_center.setBackgroundResource(R.color.title_state_clolor);
                v_line_left.setBackgroundResource(android.R.color.transparent);
                v_line_right.setBackgroundResource(android.R.color.transparent);


                score = 2;
                getOrderBySaIdBeanFormServer();

                break;
            case R.id.tv_3:
                tv_3.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_2.setTextColor(getResources().getColor(R.color.font_black));
                tv_1.setTextColor(getResources().getColor(R.color.font_black));

                v_line_right.setBackgroundResource(R.color.title_state_clolor);
                v_line_left.setBackgroundResource(android.R.color.transparent);
                v_line_center.setBackgroundResource(android.R.color.transparent);
                score = 1;
                getOrderBySaIdBeanFormServer();

                break;
            default:
                break;
        }
    }


    AlertDialog alertDialog;
    /**
     * Rows behind the adapter; only RequestData changes it, clearing it on each order reply.
     */
    List<GetOrderBySaIdBean.ResultDataBean.ListBean> list = new ArrayList();
    /**
     * Each row is an item_comment view filled by a ViewHolder kept in the view's tag.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A new row view is inflated on every call; with no convertView it gets a new holder
            // as its tag, otherwise the holder from convertView's tag is refilled and its view
            // returned.
            View v = View.inflate(FwGwDetalActivity.this, R.layout.item_comment, null);
            ViewHolder hold;
            if (convertView == null) {
                hold = new ViewHolder(v);
                v.setTag(hold);
                hold.setData(list.get(position));
                return hold.view;
            } else {
                hold = (ViewHolder) convertView.getTag();
                hold.setData(list.get(position));
                return hold.view;
            }
        }
    };

    /**
     * Replies that HttpManager.isSuccee rejects are dropped, so the screen keeps showing what it
     * had.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetSaInfoBean) {
                bean = (GetSaInfoBean) in;
                if (!TextUtils.isEmpty(bean.resultData.avatar)) {
                    Picasso.with(this).load(bean.resultData.avatar)
                            .placeholder(R.mipmap.bg3).skipMemoryCache().into(cvImg);
                }
                // The avatar is also written to MainActivity's static saAvatar, state shared with
                // MainActivity.
                MainActivity.saAvatar = bean.resultData.avatar;
                // loginName serves both as the number dialed by the call button and as the number
                // shown in the header.
                number = bean.resultData.loginName;
                tvFwRs.setText("" + bean.resultData.serviceNum);
                tvFwNum.setText("" + bean.resultData.answerTotal);
                tvFwOk.setText("" + bean.resultData.okAnswerNum);
                tv_number.setText(bean.resultData.loginName);
                tvGwName.setText(bean.resultData.realname);
                // Each label carries its count, e.g. perfectNum 12 gives 非常满意(12).
                tv_1.setText("非常满意(" + bean.resultData.perfectNum + ")");
                tv_2.setText("满意(" + bean.resultData.satisfiedNum + ")");
                tv_3.setText("不满意(" + bean.resultData.dissatisfiedNum + ")");
            } else if (in instanceof GetOrderBySaIdBean) {
                GetOrderBySaIdBean bean = ((GetOrderBySaIdBean) in);
                // The list is cleared before the reply is checked, so an empty or missing list
                // shows no rows instead of the previous tab's; both branches notify the adapter.
                list.clear();
                if (bean != null && bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    List<GetOrderBySaIdBean.ResultDataBean.ListBean> data = bean.resultData.list;
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else if (in instanceof GetCommentCountSaIdBean) {
                GetCommentCountSaIdBean bean = ((GetCommentCountSaIdBean) in);
                tv_1.setText("非常满意(" + bean.resultData.perfect + ")");
                tv_2.setText("满意(" + bean.resultData.satisfied + ")");
                tv_3.setText("不满意(" + bean.resultData.dissatisfied + ")");

            }
        }
    }


    /**
     * 数据展示类
     */
    public class ViewHolder {
        /**
         * Row root returned by getView, which stores this holder as its tag.
         */
        public View view;


        TextView tv_user_name;
        TextView tv_car_name;
        TextView tv_time;
        TextView tv_content;
        RoundImageView cv_img;
        TextView tv_state_color;


        /**
         * Child views are looked up once here, so setData can refill the row without searching
         * again.
         */
        public ViewHolder(View view) {
            this.view = view;
            initView();
        }


        public void initView() {
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_state_color = (TextView) view.findViewById(R.id.tv_state_color);
            cv_img = (RoundImageView) view.findViewById(R.id.cv_img);
        }

        /**
         * Label, color and icon come from the activity's current score, not from data, so every
         * row shows the selected tab's rating.
         */
        public void setData(GetOrderBySaIdBean.ResultDataBean.ListBean data) {
            // The default avatar is set first so a reused row does not keep an earlier user's
            // picture while Picasso loads or when data has no avatar.
            cv_img.setImageResource(R.mipmap.sc_avatardefault);

            if (score == 3) {
                tv_state_color.setText("非常满意");
                tv_state_color.setTextColor(Color.parseColor("#FF553A"));
                Drawable mDrawable = FwGwDetalActivity.this.getResources()
                        .getDrawable(R.mipmap.sc_very_satisfied);
                // Bounds must be set because setCompoundDrawables draws nothing for a drawable
                // without them; the minimum size keeps the icon at its own size.
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                        mDrawable.getMinimumHeight());
                tv_state_color.setCompoundDrawables(mDrawable, null, null,
                        null);
            } else if (score == 2) {
                tv_state_color.setText("满意");
                tv_state_color.setTextColor(Color.parseColor("#FFC157"));
                Drawable mDrawable = FwGwDetalActivity.this.getResources()
                        .getDrawable(R.mipmap.sc_satisfied);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                        mDrawable.getMinimumHeight());
                tv_state_color.setCompoundDrawables(mDrawable, null, null,
                        null);
            } else {
                tv_state_color.setText("不满意");
                tv_state_color.setTextColor(Color.parseColor("#999999"));
                Drawable mDrawable = FwGwDetalActivity.this.getResources()
                        .getDrawable(R.mipmap.sc_dissatisfied);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
                        mDrawable.getMinimumHeight());
                tv_state_color.setCompoundDrawables(mDrawable, null, null,
                        null);
            }


            // Anonymous rows show a fixed name, the default avatar and no car.
            if ("1".equals(data.isAnonymity)) {
                tv_user_name.setText("匿名用户");
                tv_car_name.setText("");
            } else {
                tv_user_name.setText(data.userName);
                // The car text prefixes V1HomeFragment's static carBrand to this row's carModel.
                tv_car_name.setText(V1HomeFragment.carBrand + data.carModel);
                if (!TextUtils.isEmpty(data.userAvatar))
                    Picasso.with(FwGwDetalActivity.this).load(data.userAvatar)
                            .placeholder(R.mipmap.sc_avatardefault).into(cv_img);
            }


            // ratingTime is shown as elapsed time through TimeUtils.getTimeElapse.
            tv_time.setText(TimeUtils.getTimeElapse(data.ratingTime));
            tv_content.setText(data.ratingContent);
        }
    }
}
