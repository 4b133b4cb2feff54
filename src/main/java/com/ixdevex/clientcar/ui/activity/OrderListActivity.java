/*
 * Shows a paged list of orders fetched from the server, with pull-down refresh and pull-up
 * load-more. getMyOrderListFormServer posts the current pageNum and pageSize. The reply comes back
 * through RequestData, which appends the page to list and tells the adapter to redraw. onRefresh
 * empties list and starts again at page 1, while onLoading asks for the next page. Tapping a row
 * stores its order id in Base.arguments and opens the order detail screen.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MyOrderListBean;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.SHListView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListActivity extends BaseActivity implements HttpManager.Requester, SHSwipeRefreshLayout.SHSOnRefreshListener {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.shlv)
    SHListView shlv;
    @Bind(R.id.shs_refresh)
    SHSwipeRefreshLayout shsRefresh;
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    /**
     * Hint label inside the custom refresh header. It is only assigned in initView, so the
     * pull-state callback needs initView to have run first.
     */
    TextView xlistview_header_hint_textview;
    /**
     * Pages are 1-based. onRefresh and the empty-view retry reset this to 1, onLoading
     * increments it, and a failed reply to a later page takes it back.
     */
    public int pageNum=1;
    /**
     * Rows requested per page. Only the empty-view retry writes it, and always back to 8.
     */
    public int pageSize=8;
    /**
     * Rows the adapter shows. Pages are appended in the order their replies arrive, and only
     * onRefresh empties it.
     */
    List<MyOrderListBean.ResultDataBean.ListBean> list=new ArrayList<MyOrderListBean.ResultDataBean.ListBean>();
    /**
     * Two fixed decimals with no forced integer digit, e.g. 37.5 becomes "37.50" and 0.5 becomes
     * ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    @Override
    public int getResID() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");
        // Builds the custom pull-down header. The car_animation drawable must be a frame animation
        // for the cast below to succeed, and the animation is started once here, not on each pull.
        View xlistview_header = View.inflate(this, R.layout.xlistview_header, null);
        ImageView iv_animation = (ImageView) xlistview_header.findViewById(R.id.iv_animation);
        iv_animation.setImageResource(R.drawable.car_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getDrawable();
        animationDrawable.start();
        xlistview_header_hint_textview = (TextView) xlistview_header.findViewById(R.id.xlistview_header_hint_textview);
        shsRefresh.setHeaderView(xlistview_header);
    }

    /**
     * The request reads the pageNum field rather than taking a page parameter, so callers set the
     * page first. The result arrives later in RequestData, not as a return value.
     */
    private void getMyOrderListFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", ServerConstants.MALL_ORDER_ORDER_LIST);
        map.put("pageNum", pageNum + "");
        map.put("pageSize",pageSize + "");
        HttpManager.post(map, MyOrderListBean.class, this);
    }
    @Override
    public void initData() {
        shlv.setAdapter(adapter);
        getMyOrderListFormServer();
    }

    @Override
    public void initListenner() {
        shsRefresh.setOnRefreshListener(this);
        // Tap-to-retry on the empty view. RequestData shows this view only when list is empty, so
        // page 1 is fetched again without clearing list.
        rl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum=1;
                pageSize=8;
                getMyOrderListFormServer();
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    /**
     * Reads list directly, so every change to list must be followed by notifyDataSetChanged, as
     * RequestData and onRefresh do.
     */
    BaseAdapter adapter=new BaseAdapter() {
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
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view=View.inflate(OrderListActivity.this, R.layout.item_order,null);
            // The listener reads list when the row is clicked. Base.arguments carries the order id
            // to the detail screen, which is started with no Intent extras.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderId=list.get(position).id;
                    Base.arguments.put("orderId",orderId);
                    startActivity(new Intent(OrderListActivity.this,OrderDetalActivity.class));
                }
            });
            TextView tv_order_number=(TextView) view.findViewById(R.id.tv_order_number);
            TextView tv_order_state=(TextView) view.findViewById(R.id.tv_order_state);
            ImageView iv_shop_pic=(ImageView) view.findViewById(R.id.iv_shop_pic);
            TextView tv_shop_name=(TextView) view.findViewById(R.id.tv_shop_name);
            TextView tv_shop_pirce=(TextView) view.findViewById(R.id.tv_shop_pirce);
            TextView tv_jf_info=(TextView) view.findViewById(R.id.tv_jf_info);
            TextView tv_num=(TextView) view.findViewById(R.id.tv_num);
            TextView tv_price=(TextView) view.findViewById(R.id.tv_price);
            TextView tv_shop_yj=(TextView) view.findViewById(R.id.tv_shop_yj);
            tv_order_number.setText("订单编号："+list.get(position).id);
            // Status codes "1" to "6" each set a label. Any other value leaves tv_order_state with
            // whatever text the item layout gives it.
            switch (list.get(position).status){
                case "1":
                    tv_order_state.setText("已下单");
                    break;
                case "2":
                    tv_order_state.setText("已付款");
                    break;
                case "3":
                    tv_order_state.setText("已发货");
                    break;
                case "4":
                    tv_order_state.setText("已存储");
                    break;
                case "5":
                    tv_order_state.setText("已取消");
                    break;
                case "6":
                    tv_order_state.setText("已退货");
                    break;
            }
            if (!TextUtils.isEmpty(list.get(position).mallItem.pic)){
                Picasso.with(OrderListActivity.this).load(list.get(position).mallItem.pic).placeholder(R.mipmap.bg1).into(iv_shop_pic);
            }
            tv_shop_name.setText(list.get(position).mallItem.name);
            tv_num.setText("×"+list.get(position).num);
            // The crossed-out original price is marketPrice times packageCount, e.g. "12.5" and
            // "3" give 37.5, shown as "￥37.50". Both strings must parse as numbers, or the parse
            // throws while the row is built.
            tv_shop_yj.setText("￥" + df.format(Double.parseDouble(list.get(position).mallItem.marketPrice)* Integer.parseInt(list.get(position).mallItem.packageCount)));
            tv_shop_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // A buyType of "1" shows cash prices and hides the points note. Any other value, null
            // included, shows the points cost and the note.
            if ("1".equals(list.get(position).mallItem.buyType)){
                tv_shop_pirce.setText("￥"+list.get(position).mallItem.price);
                tv_jf_info.setVisibility(View.GONE);
                tv_price.setText("￥"+list.get(position).payAmount);
            }else{
                tv_shop_pirce.setText(list.get(position).mallItem.integral);
                tv_jf_info.setVisibility(View.VISIBLE);
                tv_price.setText(list.get(position).integral+"积分");
            }
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        // Both indicators are stopped before the result is checked, so the spinner ends on success
        // and on failure alike.
        shsRefresh.finishLoadmore();
        shsRefresh.finishRefresh();
        if(HttpManager.isSuccee(in)) {
            if (in instanceof MyOrderListBean) {
                MyOrderListBean bean = (MyOrderListBean) in;
                // Pages are appended rather than swapped in, so load-more grows the list. A reply
                // that still leaves list empty, e.g. page 1 with zero rows, brings the empty view
                // back.
                if (bean != null && bean.resultData != null && bean.resultData.list != null) {
                    rl_no_data.setVisibility(View.GONE);
                    list.addAll(bean.resultData.list);
                    adapter.notifyDataSetChanged();
                    if(list.size()<=0){
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(list.size()<=0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (pageNum > 1) {
            // A failed load-more rolls the page back. For example, if page 3 fails, pageNum
            // returns to 2, so the next pull-up asks for page 3 again.
            pageNum--;
        }
    }

    @Override
    public void onRefresh() {
        pageNum=1;
        // Old rows are cleared and redrawn before the request, so page 1 is not appended after
        // them.
        list.clear();
        adapter.notifyDataSetChanged();
        getMyOrderListFormServer();
    }

    @Override
    public void onLoading() {
        // The page is advanced before posting because getMyOrderListFormServer reads the field.
        pageNum++;
        getMyOrderListFormServer();
    }

    @Override
    public void onRefreshPulStateChange(float percent, int state) {
        // Other states keep the current text.
        switch (state) {
            case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                xlistview_header_hint_textview.setText("下拉更新...");
                break;
            case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                // 松开即可刷新
                xlistview_header_hint_textview.setText("松开即可刷新...");
                break;
            case SHSwipeRefreshLayout.START:
                xlistview_header_hint_textview.setText("刷新中...");
                break;
        }
    }

    /**
     * Footer text follows the same three states but is set through shsRefresh rather than through
     * a held TextView. Other states keep the current text.
     */
    @Override
    public void onLoadmorePullStateChange(float percent, int state) {
        switch (state) {
            case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                shsRefresh.setLoaderViewText("上拉加载");
                break;
            case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                shsRefresh.setLoaderViewText("松开加载");
                break;
            case SHSwipeRefreshLayout.START:
                shsRefresh.setLoaderViewText("正在加载...");
                break;
        }
    }
}
