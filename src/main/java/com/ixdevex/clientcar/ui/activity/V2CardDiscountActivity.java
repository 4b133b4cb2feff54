/*
 * Shows the user's discount cards in a pull-to-refresh list, with usable cards first, then a
 * tappable footer row, then unusable cards. initData fetches every usable card in one request with
 * type 1. Load-more and the footer row each fetch the next page of unusable cards with type 2.
 * Both replies go to RequestData, which reads the shared type field to pick the list to append to.
 * A rule overlay shows a card's remark and is hidden again by its close button.
 */
package com.ixdevex.clientcar.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetUserRedPackerBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.view.myxlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：优惠卡券
 */
public class V2CardDiscountActivity extends BaseActivity implements HttpManager.Requester{

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xlv)
    XListView xlv;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @Bind(R.id.fl_sy_rule)
    View fl_sy_rule;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_info)
    TextView tv_info;

    /**
     * pageNum and pageSize are sent only with unusable-card requests. pageNum starts at 0, so the
     * first load-more or footer tap asks for page 1.
     */
    int pageNum = 0;
    int pageSize = 8;
    /**
     * list holds usable cards and nolist holds unusable ones. The adapter shows them in that
     * order.
     */
    List<GetUserRedPackerBean.ResultDataBean.ListBean> list = new ArrayList<>();
    List<GetUserRedPackerBean.ResultDataBean.ListBean> nolist = new ArrayList<>();
    /**
     * Set to 2 only while a reply from getDataFormServer is being handled, so RequestData appends
     * that reply to nolist.
     */
    int type = 1; //1 可用 ， 2 不可用

    @Override
    public int getResID() {
        return R.layout.v2_activity_discount_card;
    }

    @Override
    public void initView() {
        tvTitle.setText("优惠卡券");
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
        xlv.setFootText("");
    }

    @Override
    public void initData() {
        getKyCardServer();
        // The request is asynchronous, so the adapter is attached before its reply arrives. It
        // shows only the footer row until then.
        xlv.setAdapter(adapter);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh empties both lists and refetches only the usable cards. Unusable cards
                // come back only through load-more or the footer row.
                pageNum = 0;
                pageSize = 8;
                type = 1;
                xlv.stopLoadMore();
                xlv.stopRefresh();
                nolist.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                getKyCardServer();
            }
            @Override
            public void onLoadMore() {
                // Each load-more moves to the next page of unusable cards, at 8 per page.
                pageNum++;
                getDataFormServer();
            }
        });
    }
    /*不可用卡卷*/
    private void getDataFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_USER_RED_PACKER);
        map.put("type","2");
        map.put("pageNum", pageNum+"");
        map.put("pageSize", pageSize+"");
        HttpManager.post(map, GetUserRedPackerBean.class, new HttpManager.Requester() {
            @Override
            public void RequestData(BaseBean in) {
                // The shared type is switched to 2 for the length of this one call, so RequestData
                // files the page into nolist. It is then put back to 1, the value usable-card
                // replies rely on.
                type = 2;
                V2CardDiscountActivity.this.RequestData(in);
                type = 1;
            }
        });
    }

    /*可用卡卷*/
    private void getKyCardServer(){
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_USER_RED_PACKER);
        map.put("type","1");
        // Page 1 with size 10000 fetches all usable cards at once. Because of this, usable cards
        // are never paged.
        map.put("pageNum", "1");
        map.put("pageSize", "10000");
        HttpManager.post(map, GetUserRedPackerBean.class, this);
    }

    @OnClick({R.id.ib_close,R.id.iv_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_close:
                // Hides the rule overlay opened from a card's rule link.
                fl_sy_rule.setVisibility(View.GONE);
                break;
        }
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // The extra 1 is the footer row that sits between the two lists. For example, with 3
            // usable and 2 unusable cards the count is 6.
            return list.size()+nolist.size()+1;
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
            View view;
            // The footer row sits at index list.size(). Tapping it loads the next page of unusable
            // cards, like load-more does.
            if(position == list.size()){
                view = View.inflate(V2CardDiscountActivity.this, R.layout.item_no_card,null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageNum++;
                        getDataFormServer();
                    }
                });
            }else{
                GetUserRedPackerBean.ResultDataBean.ListBean item;
                if(position<list.size()){
                    item = list.get(position);
                }else{
                    // This skips the footer row. With 3 usable cards, position 4 maps to nolist
                    // index 0.
                    item = nolist.get(position-list.size()-1);
                }
                view = View.inflate(V2CardDiscountActivity.this, R.layout.item_card_discount_v2,null);
                TextView tv_money_num = (TextView) view.findViewById(R.id.tv_money_num);
                TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_card_info = (TextView) view.findViewById(R.id.tv_card_info);
                TextView card_date = (TextView) view.findViewById(R.id.card_date);
                TextView tv_gq = (TextView) view.findViewById(R.id.tv_gq);
                TextView tv_money_temp = (TextView) view.findViewById(R.id.tv_money_temp);
                TextView tv_rule = (TextView) view.findViewById(R.id.tv_rule);

                ImageView ivCheck = (ImageView) view.findViewById(R.id.iv_check);
                ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
                ImageView iv_sy = (ImageView) view.findViewById(R.id.iv_sy);
                View v_bg_color = view.findViewById(R.id.v_bg_color);
                View ll_item_temp = view.findViewById(R.id.ll_item_temp);
                View v_line = view.findViewById(R.id.v_line);

                // The default colour is written back into the item, so later redraws find it
                // already set.
                if(TextUtils.isEmpty(item.color)){
                    item.color = "#6A86C6";
                }

                tv_code.setText("兑换码 "+item.code);
                tv_card_info.setText(item.remark);
                // Only the part before the first space of each timestamp is shown, which keeps the
                // date part of a "date time" value.
                card_date.setText("使用期限:"+item.createTime.split(" ")[0]+"至"+item.expiresDay.split(" ")[0]);
                // The amount is parsed as a double and cast to int, which cuts off the fraction.
                // For example, "12.9" shows as 12.
                tv_money_num.setText(""+(int)Double.parseDouble(item.amount));
                tv_name.setText(item.name);
                final String str = item.remark;
                // The remark is captured per row, so the overlay shows the text of the card whose
                // rule link was tapped.
                tv_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_info.setText(str);
                        fl_sy_rule.setVisibility(View.VISIBLE);
                    }
                });
                // The rule link is hidden but still takes its space, so the row layout stays the
                // same when there is no remark.
                if(TextUtils.isEmpty(item.remark)){
                    tv_rule.setVisibility(View.INVISIBLE);
                    tv_rule.setEnabled(false);
                }else{
                    tv_rule.setVisibility(View.VISIBLE);
                    tv_rule.setEnabled(true);
                }

                // Status "1" gets the card's own colour and an expiry countdown. Status "2" gets
                // the used stamp, and any other status gets the expired stamp. Both of these are
                // drawn in grey.
                if(item.status.equals("1")){
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String  time=simpleDateFormat.format(new Date());
                    // daysOfTwo ignores its first argument and counts from today's midnight.
                    int startDay = daysOfTwo(time,item.expiresDay);
                    // The countdown shows only when 1 to 30 whole days are left. At 0, below 0, or
                    // past 30, the label is hidden.
                    if(startDay<=30 && startDay>0){
                        tv_gq.setVisibility(View.VISIBLE);
                        tv_gq.setText(startDay+"天后过期");
                    }else{
                        tv_gq.setVisibility(View.INVISIBLE);
                    }
                    // mutate() gives this row its own drawable state. Without it, setting the
                    // colour could also change other views that share the same background.
                    GradientDrawable myGrad = (GradientDrawable)v_bg_color.getBackground().mutate();
                    myGrad.setColor(Color.parseColor(item.color));
                    iv_bg.setBackgroundResource(R.mipmap.car_bg_red);
                    v_line.setBackgroundResource(R.mipmap.the_dotted_line_white);
                    GradientDrawable bg = (GradientDrawable) ll_item_temp.getBackground().mutate();
                    bg.setColor(Color.parseColor("#ffffff"));

                    tv_money_num.setTextColor(Color.parseColor(item.color));
                    tv_money_temp.setTextColor(Color.parseColor(item.color));
                    tv_gq.setTextColor(Color.parseColor(item.color));
                }else{
                    iv_sy.setVisibility(View.VISIBLE);
                    if(item.status.equals("2")){
                        iv_sy.setBackgroundResource(R.mipmap.used_grey);
                    }else{
                        iv_sy.setBackgroundResource(R.mipmap.expired_gray);
                    }
                    iv_bg.setBackgroundResource(R.mipmap.car_bg_grey);
                    v_line.setBackgroundResource(R.mipmap.the_dotted_line_grey);
                    GradientDrawable myGrad = (GradientDrawable)v_bg_color.getBackground().mutate();
                    myGrad.setColor(Color.parseColor("#999999"));
                    GradientDrawable bg = (GradientDrawable) ll_item_temp.getBackground().mutate();
                    bg.setColor(Color.parseColor("#DFDFDF"));
                    tv_money_temp.setTextColor(Color.parseColor("#999999"));
                    tv_name.setTextColor(Color.parseColor("#999999"));
                    tv_money_num.setTextColor(Color.parseColor("#999999"));
                    tv_gq.setVisibility(View.INVISIBLE);
                }
            }
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean baseBean) {
        // On a failed request, only the list's loading indicators are stopped. Both lists stay as
        // they were.
        if (!HttpManager.isSuccee(baseBean)) {
            xlv.stopLoadMore();
            xlv.stopRefresh();
            xlv.setFootText("");
            return;
        }
        if(baseBean instanceof GetUserRedPackerBean){
            GetUserRedPackerBean bean = (GetUserRedPackerBean) baseBean;
            // On an empty response, the no-data view appears only if no cards are held.
            // The indicators are stopped either way.
            if(bean.resultData == null || bean.resultData.list == null || bean.resultData.list.size() <= 0){
                if(list.size() == 0 && nolist.size() == 0){
                    rlNoData.setVisibility(View.VISIBLE);
                }
                xlv.stopLoadMore();
                xlv.stopRefresh();
                xlv.setFootText("");
                return;
            }
            rlNoData.setVisibility(View.GONE);
            // type is the type the response asked for: 2 only for replies to getDataFormServer.
            if(type==1){
                list.addAll(bean.resultData.list);
            }else{
                nolist.addAll(bean.resultData.list);
            }

            adapter.notifyDataSetChanged();
            xlv.stopLoadMore();
            xlv.stopRefresh();
        }
        // This also runs for reply types other than GetUserRedPackerBean. Those are otherwise
        // ignored.
        xlv.setFootText("");
    }
    /**
     * Returns the number of whole days from today's midnight to endDate, which must be in
     * "yyyy-MM-dd HH:mm:ss" form. startDate is not read.
     */
    public int daysOfTwo(String startDate, String endDate) {
        int days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat g = new SimpleDateFormat("yyyy-MM-dd");
            // Counting from midnight makes a card that expires later today give 0, not a partial
            // day.
            String todayStart = g.format(new Date())+" 00:00:00";
            Date fDate = sdf.parse(todayStart);
            Date oDate = sdf.parse(endDate);
            Calendar aCalendar = Calendar.getInstance();
            aCalendar.setTime(fDate);
            long time1 = aCalendar.getTimeInMillis();
            aCalendar.setTime(oDate);
            long time2 = aCalendar.getTimeInMillis();
            // Integer division truncates toward zero. For example, 2 days and 12 hours ahead gives
            // 2, and 12 hours in the past gives 0.
            long between_days = (time2 - time1) / (1000 * 3600 * 24);
            days = Integer.parseInt(String.valueOf(between_days));
        } catch (Exception e) {

        }
        // If endDate cannot be parsed, the exception is swallowed and the result stays 0. The
        // caller then hides the countdown.
        return days;
    }
}
