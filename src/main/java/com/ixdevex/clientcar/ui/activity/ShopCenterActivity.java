/*
 * Shows a shop screen with two parts: three fixed recommended-item slots filled from one request,
 * and a grid of hot items filled page by page from another request and filtered by a buyType tab.
 * Both requests report to RequestData, which stops the refresh and load-more indicators and then
 * dispatches on the reply's class. A recommend reply rewrites the three slots, and a hot reply is
 * appended to listData, from which the grid adapter redraws. The tab clicks, pull-to-refresh and
 * load-more share pageNum, type and listData, and each resets or advances them before calling
 * geHotListBeanFormServer. A copy of the tab row in a top bar appears once scrolling brings the
 * inline row near the top.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.ixdevex.clientcar.bean.HotListBean;
import com.ixdevex.clientcar.bean.RecommendListBean;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.ShareScrollView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商城中心页
 */
public class ShopCenterActivity extends BaseActivity implements SHSwipeRefreshLayout.SHSOnRefreshListener, HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_intal)
    TextView tvIntal;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.iv_sp_img1)
    ImageView ivSpImg1;

    @Bind(R.id.tv_sp_name1)
    TextView tvSpName1;
    @Bind(R.id.tv_sp_now_pirce1)
    TextView tvSpNowPirce1;
    @Bind(R.id.tv_sp_pirce1)
    TextView tvSpPirce1;
    @Bind(R.id.ll_sp1)
    LinearLayout llSp1;
    @Bind(R.id.ll_sp2)
    LinearLayout llSp2;
    @Bind(R.id.ll_sp3)
    LinearLayout llSp3;

    @Bind(R.id.iv_sp_img2)
    ImageView ivSpImg2;
    @Bind(R.id.tv_sp_name2)
    TextView tvSpName2;
    @Bind(R.id.tv_sp_now_pirce2)
    TextView tvSpNowPirce2;
    @Bind(R.id.tv_sp_pirce2)
    TextView tvSpPirce2;
    @Bind(R.id.iv_sp_img3)
    ImageView ivSpImg3;
    @Bind(R.id.tv_sp_name3)
    TextView tvSpName3;
    @Bind(R.id.tv_sp_now_pirce3)
    TextView tvSpNowPirce3;
    @Bind(R.id.tv_sp_pirce3)
    TextView tvSpPirce3;
    @Bind(R.id.tv_all_p)
    TextView tvAllP;
    @Bind(R.id.tv_intal_p)
    TextView tvIntalP;
    @Bind(R.id.tv_pay_p)
    TextView tvPayP;
    @Bind(R.id.v_line_1)
    View vLine1;
    @Bind(R.id.v_line_2)
    View vLine2;
    @Bind(R.id.v_line_3)
    View vLine3;
    @Bind(R.id.gv_p)
    GridView gvP;
    @Bind(R.id.ll_content)
    View ll_content;
    @Bind(R.id.ll_top_menu)
    View ll_top_menu;
    @Bind(R.id.tv_all_p_top)
    TextView tvAllPTop;
    @Bind(R.id.tv_intal_p_top)
    TextView tvIntalPTop;
    @Bind(R.id.tv_pay_p_top)
    TextView tvPayPTop;
    @Bind(R.id.v_line_1_top)
    View vLine1Top;
    @Bind(R.id.v_line_2_top)
    View vLine2Top;
    @Bind(R.id.v_line_3_top)
    View vLine3Top;
    @Bind(R.id.shs_refresh)
    SHSwipeRefreshLayout shs_refresh;
    @Bind(R.id.sv_view)
    ShareScrollView sv_view;
    /**
     * Hint label inside the pull-down header. It is null until initView inflates the header, and
     * the pull-state callback writes to it.
     */
    TextView xlistview_header_hint_textview;
    /**
     * Page counter for the hot list only. It goes back to 1 whenever listData is cleared, rises
     * by one on each load-more and falls back when that page fails. The recommend request always
     * asks for page 1.
     */
    public int pageNum = 1;//页码
    /**
     * Sent as pageSize with every hot-list request.
     */
    public int pageSize = 8;//页面大小
    /**
     * buyType filter sent with every hot-list request: empty for the all tab, "2" for the integral
     * tab and "1" for the paid tab. Pull-to-refresh keeps the current value.
     */
    public String type = "";
    /**
     * How many hot-list requests have been sent; each reply is checked against it.
     */
    int hotRequests = 0;
    /**
     * Screen y of ll_content, measured on the first scroll and reused afterwards. A value of 0
     * means it has not been measured yet.
     */
    int titileHeight = 0;
    /**
     * Hot-list items accumulated across pages. The grid adapter and the grid item click both index
     * it by position, so every change to it is followed by adapter.notifyDataSetChanged.
     */
    ArrayList<HotListBean.ResultDataBean.ListBean> listData = new ArrayList<>();
    /**
     * Always prints exactly two decimals, for example 12.5 × 2 gives "25.00".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    public int getResID() {
        return R.layout.activity_shop_center;
    }

    @Override
    public void initView() {
        gvP.setFocusable(false);
        // Both requests report to RequestData. Their replies may arrive in either order.
        getRecommendListBeanFormServer();
        geHotListBeanFormServer();
        //加载头动画
        View xlistview_header = View.inflate(ShopCenterActivity.this, R.layout.xlistview_header, null);
        ImageView iv_animation = (ImageView) xlistview_header.findViewById(R.id.iv_animation);
        iv_animation.setImageResource(R.drawable.car_animation);
        // The cast needs car_animation to be an animation-list drawable. Its frames start now and
        // keep running inside the header.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getDrawable();
        animationDrawable.start();
        xlistview_header_hint_textview = (TextView) xlistview_header.findViewById(R.id.xlistview_header_hint_textview);
        // The header with its hint label becomes the refresh layout's pull-down header, and
        // onRefreshPulStateChange updates the label.
        shs_refresh.setHeaderView(xlistview_header);
    }

    /**
     * Always asks for page 1 with three items, one per slot. loadData ignores any entry past the
     * third.
     */
    private void getRecommendListBeanFormServer() {
        HashMap<String, String> paramer = new HashMap<>();
        paramer.put("url", ServerConstants.RECOMMEND_LIST);
        paramer.put("pageNum", "1");
        paramer.put("pageSize", "3");
        // The activity itself is the callback, so this reply goes straight to RequestData without
        // the staleness check that the hot list uses.
        HttpManager.post(paramer, RecommendListBean.class, this);
    }

    /**
     * Reads pageNum, pageSize and type at call time, so callers must set them before calling.
     */
    private void geHotListBeanFormServer() {
        HashMap<String, String> paramer = new HashMap<>();
        paramer.put("url", ServerConstants.HOT_LIST);
        paramer.put("pageNum", "" + pageNum);
        paramer.put("pageSize", "" + pageSize);
        paramer.put("buyType", "" + type);
        // Only the reply to the latest hot-list request is shown: an earlier one is for another
        // tab or for pages that a refresh dropped.
        final int sent = ++hotRequests;
        // The callback captures sent. A newer call raises hotRequests, and every older reply then
        // falls through without touching the list or the indicators; the newest reply stops those
        // indicators.
        HttpManager.post(paramer, HotListBean.class, new HttpManager.Requester() {
            @Override
            public void RequestData(BaseBean in) {
                if (sent == hotRequests) {
                    // A failed page is handed back. If load-more moved pageNum from 3 to 4 and the
                    // reply's errCode is not "0", pageNum returns to 3, so the next load-more asks
                    // for page 4 again. Page 1 is never lowered.
                    if (!"0".equals(in.errCode) && pageNum > 1) {
                        pageNum--;
                    }
                    // Passed on whether or not it succeeded, so RequestData stops the indicators
                    // either way.
                    ShopCenterActivity.this.RequestData(in);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapter field is built when the activity is constructed, so it already exists here.
        // It reads listData live and holds no data of its own.
        gvP.setAdapter(adapter);
    }

    @Override
    public void initListenner() {
        shs_refresh.setOnRefreshListener(this);
        gvP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps straight into listData because getCount returns
                // listData.size(). The id reaches the detail screen through the shared
                // Base.arguments map, not through the Intent.
                Base.arguments.put("id", listData.get(i).id);
                startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
            }
        });
        sv_view.setOnScrollListener(new ShareScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The first scroll records where ll_content starts on screen, and later scrolls
                // compare vLine1 against that value.
                if (titileHeight == 0) {
                    int[] location1 = new int[2];
                    ll_content.getLocationOnScreen(location1);
                    titileHeight = location1[1];
                }
                int[] location = new int[2];
                vLine1.getLocationOnScreen(location);
                // Shows the top tab copy once the inline row is less than 48 pixels below
                // ll_content's recorded top. With ll_content at y 200 and vLine1 at 240, the gap
                // is 40 and the copy shows; with vLine1 at 300, the gap is 100 and the copy hides.
                if (location[1] - titileHeight < 48) {
                    ll_top_menu.setVisibility(View.VISIBLE);
                } else {
                    ll_top_menu.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ib_close, R.id.fl_ck, R.id.fl_order, R.id.tv_all_p, R.id.tv_intal_p, R.id.tv_pay_p, R.id.tv_all_p_top, R.id.tv_intal_p_top, R.id.tv_pay_p_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.fl_ck:
                //仓库
                startActivity(new Intent(ShopCenterActivity.this, CKActivity.class));
                break;
            case R.id.fl_order:
                //订单
                startActivity(new Intent(ShopCenterActivity.this, OrderListActivity.class));
                break;
            case R.id.tv_all_p:
                //全部产品，页码重新计算
                listData.clear();
                adapter.notifyDataSetChanged();
                type = "";
                pageNum = 1;
                geHotListBeanFormServer();
                //指示器移动效果
                vLine1Top.setBackgroundColor(Color.parseColor("#425385"));
                vLine2Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine1.setBackgroundColor(Color.parseColor("#425385"));
                vLine2.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3.setBackgroundColor(Color.parseColor("#00425385"));
                break;
            case R.id.tv_intal_p:
                //积分产品，页码重新计算
                listData.clear();
                adapter.notifyDataSetChanged();
                type = "2";
                pageNum = 1;
                geHotListBeanFormServer();
                //指示器移动效果
                vLine1Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2Top.setBackgroundColor(Color.parseColor("#425385"));
                vLine3Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine1.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2.setBackgroundColor(Color.parseColor("#425385"));
                vLine3.setBackgroundColor(Color.parseColor("#00425385"));
                break;
            case R.id.tv_pay_p:
                //付费产品，页码重新计算
                listData.clear();
                adapter.notifyDataSetChanged();
                type = "1";
                pageNum = 1;
                geHotListBeanFormServer();
                //指示器移动效果
                vLine1Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3Top.setBackgroundColor(Color.parseColor("#425385"));
                vLine1.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3.setBackgroundColor(Color.parseColor("#425385"));
                break;
            case R.id.tv_all_p_top:
                //全部产品，页码重新计算
                listData.clear();
                adapter.notifyDataSetChanged();
                type = "";
                pageNum = 1;
                geHotListBeanFormServer();
                //指示器移动效果
                vLine1Top.setBackgroundColor(Color.parseColor("#425385"));
                vLine2Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine1.setBackgroundColor(Color.parseColor("#425385"));
                vLine2.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3.setBackgroundColor(Color.parseColor("#00425385"));
                break;
            case R.id.tv_intal_p_top:
                //积分产品，页码重新计算
                listData.clear();
                adapter.notifyDataSetChanged();
                type = "2";
                pageNum = 1;
                geHotListBeanFormServer();
                //指示器移动效果
                vLine1Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2Top.setBackgroundColor(Color.parseColor("#425385"));
                vLine3Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine1.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2.setBackgroundColor(Color.parseColor("#425385"));
                vLine3.setBackgroundColor(Color.parseColor("#00425385"));
                break;
            case R.id.tv_pay_p_top:
                //付费产品，页码重新计算
                listData.clear();
                adapter.notifyDataSetChanged();
                type = "1";
                pageNum = 1;
                geHotListBeanFormServer();
                //指示器移动效果
                vLine1Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2Top.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3Top.setBackgroundColor(Color.parseColor("#425385"));
                vLine1.setBackgroundColor(Color.parseColor("#00425385"));
                vLine2.setBackgroundColor(Color.parseColor("#00425385"));
                vLine3.setBackgroundColor(Color.parseColor("#425385"));
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新
        listData.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getRecommendListBeanFormServer();
        geHotListBeanFormServer();
    }

    @Override
    public void onLoading() {
        //加载更多
        pageNum++;
        // pageNum already points at the next page here. The hot-list callback lowers it again if
        // that page fails.
        geHotListBeanFormServer();
    }

    @Override
    public void onRefreshPulStateChange(float v, int pullAction) {
        // Any other state leaves the hint unchanged.
        switch (pullAction) {
            case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                xlistview_header_hint_textview.setText("下拉更新...");
                break;
            case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                xlistview_header_hint_textview.setText("松开即可刷新...");
                break;
            case SHSwipeRefreshLayout.START:
                xlistview_header_hint_textview.setText("刷新中...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmorePullStateChange(float v, int pullAction) {
        // Follows the same pattern as the header hint, but the text goes to the refresh layout's
        // own load-more view.
        switch (pullAction) {
            case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                shs_refresh.setLoaderViewText("上拉加载");
                break;
            case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                shs_refresh.setLoaderViewText("松开加载");
                break;
            case SHSwipeRefreshLayout.START:
                shs_refresh.setLoaderViewText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Every reply that gets here first stops both the refresh and load-more indicators,
        // whichever request it answers and whether or not it succeeded.
        shs_refresh.finishRefresh();
        shs_refresh.finishLoadmore();
        if (HttpManager.isSuccee(in)) {
            // Dispatches by reply class because the recommend and hot requests share this
            // callback.
            if (in instanceof RecommendListBean) {
                final RecommendListBean bean = (RecommendListBean) in;
                if (null != bean && null != bean.resultData && null != bean.resultData.list) {
                    loadData(bean);
                }
            } else if (in instanceof HotListBean) {
                HotListBean bean = (HotListBean) in;
                if (null != bean && null != bean.resultData && null != bean.resultData.list) {
                    // Appends and never replaces. Callers that want a fresh list clear listData
                    // before requesting.
                    listData.addAll(bean.resultData.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void loadData(final RecommendListBean bean) {
        // Only entries 0 to 2 fill a slot. With fewer than three entries, the remaining slots keep
        // whatever they showed before.
        for (int i = 0; i < bean.resultData.list.size(); i++) {
            // temp fixes the index for the click listener, which runs after the loop ends. The
            // listener also holds bean, so a later reply installs new listeners over these ones.
            final int temp = i;
            if (0 == i) {
                llSp1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Base.arguments.put("id", bean.resultData.list.get(temp).id);
                        startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
                    }
                });
                tvSpName1.setText(bean.resultData.list.get(i).name);
                if ("1".equals(bean.resultData.list.get(i).buyType)) {
                    // The struck-through figure is marketPrice times packageCount. Both are parsed
                    // from strings, so both must be numeric: "12.5" and "2" show "￥25.00". With
                    // buyType "1" the current price is shown in yuan; any other buyType shows
                    // integral points.
                    tvSpPirce1.setText("￥" + df.format(Double.parseDouble(bean.resultData.list.get(i).marketPrice) * Integer.parseInt(bean.resultData.list.get(i).packageCount)));
                    // setFlags replaces all of the paint's flags, so anti-aliasing is set again
                    // together with the strike-through.
                    tvSpPirce1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvSpNowPirce1.setText("￥" + bean.resultData.list.get(i).price);
                } else {
                    tvSpPirce1.setText("￥" + df.format(Double.parseDouble(bean.resultData.list.get(i).marketPrice) * Integer.parseInt(bean.resultData.list.get(i).packageCount)));
                    tvSpPirce1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvSpNowPirce1.setText(bean.resultData.list.get(i).integral + "积分");
                }
                // Without a picture URL, the image view keeps the image it already had.
                if (!TextUtils.isEmpty(bean.resultData.list.get(i).pic)) {
                    Picasso.with(this).load(bean.resultData.list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(ivSpImg1);
                }
            } else if (1 == i) {
                llSp2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Base.arguments.put("id", bean.resultData.list.get(temp).id);
                        startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
                    }
                });
                tvSpName2.setText(bean.resultData.list.get(i).name);
                if ("1".equals(bean.resultData.list.get(i).buyType)) {
                    tvSpPirce2.setText("￥" + df.format(Double.parseDouble(bean.resultData.list.get(i).marketPrice) * Integer.parseInt(bean.resultData.list.get(i).packageCount)));
                    tvSpPirce2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvSpNowPirce2.setText("￥" + bean.resultData.list.get(i).price);
                } else {
                    tvSpPirce2.setText("￥" + df.format(Double.parseDouble(bean.resultData.list.get(i).marketPrice) * Integer.parseInt(bean.resultData.list.get(i).packageCount)));
                    tvSpPirce2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvSpNowPirce2.setText(bean.resultData.list.get(i).integral + "积分");
                }
                if (!TextUtils.isEmpty(bean.resultData.list.get(i).pic)) {
                    Picasso.with(this).load(bean.resultData.list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(ivSpImg2);
                }

            } else if (2 == i) {
                llSp3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Base.arguments.put("id", bean.resultData.list.get(temp).id);
                        startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
                    }
                });
                tvSpName3.setText(bean.resultData.list.get(i).name);
                if ("1".equals(bean.resultData.list.get(i).buyType)) {
                    tvSpPirce3.setText("￥" + df.format(Double.parseDouble(bean.resultData.list.get(i).marketPrice) * Integer.parseInt(bean.resultData.list.get(i).packageCount)));
                    tvSpPirce3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvSpNowPirce3.setText("￥" + bean.resultData.list.get(i).price);
                } else {
                    tvSpPirce3.setText("￥" + df.format(Double.parseDouble(bean.resultData.list.get(i).marketPrice) * Integer.parseInt(bean.resultData.list.get(i).packageCount)));
                    tvSpPirce3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvSpNowPirce3.setText(bean.resultData.list.get(i).integral + "积分");
                }
                if (!TextUtils.isEmpty(bean.resultData.list.get(i).pic)) {
                    Picasso.with(this).load(bean.resultData.list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(ivSpImg3);
                }

            }
        }
        // The image sizes are reset on every recommend reply, even when the list was empty.
        loadImgSize(ivSpImg1);
        loadImgSize(ivSpImg2);
        loadImgSize(ivSpImg3);
    }

    /**
     * Makes the image a square one third of the screen width after 48 pixels of margins. A
     * 1080-pixel screen gives (1080 - 30 - 18) / 3 = 344. The cast requires the image's parent to
     * be a LinearLayout.
     */
    private void loadImgSize(ImageView iv_sp_img1) {
        //ImageView宽高设置
        int w = (screenSize[0] - (25 + 5) - (13 + 5)) / 3;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_sp_img1.getLayoutParams();
        layoutParams.height = w;
        layoutParams.width = w;
        iv_sp_img1.setLayoutParams(layoutParams);
    }

    /**
     * Grid adapter over listData. getItem and getItemId are not relied on, because the item click
     * looks up listData by position instead.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(ShopCenterActivity.this, R.layout.item_shop_p, null);
            ImageView iv_sp_img1 = (ImageView) view1.findViewById(R.id.iv_sp_img1);
            TextView tv_sp_name1 = (TextView) view1.findViewById(R.id.tv_sp_name1);
            TextView tv_sp_now_pirce1 = (TextView) view1.findViewById(R.id.tv_sp_now_pirce1);
            TextView tv_sp_pirce1 = (TextView) view1.findViewById(R.id.tv_sp_pirce1);
            //ImageView宽高设置
            int w = (Base.screenSize[0] - 88) / 2;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_sp_img1.getLayoutParams();
            layoutParams.height = w;
            layoutParams.width = w;
            iv_sp_img1.setLayoutParams(layoutParams);
            tv_sp_name1.setText(listData.get(i).name);
            if (!TextUtils.isEmpty(listData.get(i).pic)) {
                Picasso.with(ShopCenterActivity.this).load(listData.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img1);
            }
            // buyType "1" shows the price with the money icon and no yuan sign. Any other type
            // shows integral points with the integral icon.
            if ("1".equals(listData.get(i).buyType)) {
                tv_sp_pirce1.setText("￥" + df.format(Double.parseDouble(listData.get(i).marketPrice) * Integer.parseInt(listData.get(i).packageCount)));
                tv_sp_pirce1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_sp_now_pirce1.setText(listData.get(i).price);
                Drawable drawable = getResources().getDrawable(R.mipmap.mall_money);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_sp_now_pirce1.setCompoundDrawables(drawable, null, null, null);
            } else {
                tv_sp_pirce1.setText("￥" + df.format(Double.parseDouble(listData.get(i).marketPrice) * Integer.parseInt(listData.get(i).packageCount)));
                tv_sp_pirce1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_sp_now_pirce1.setText(listData.get(i).integral + "积分");
                Drawable drawable = getResources().getDrawable(R.mipmap.mall_integral_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_sp_now_pirce1.setCompoundDrawables(drawable, null, null, null);
            }
            return view1;
        }
    };
}
