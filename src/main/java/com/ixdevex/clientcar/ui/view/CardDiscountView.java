/*
 * Shows one tab of coupons as a pull-to-refresh list and fills it from server responses. The
 * constructor reads the shared arguments map, inflates the layout and then picks a mode. When
 * selectCard is "true" it requests the coupons usable for orderId once, with paging off, and a
 * tapped row is handed to YhCardActivity. Otherwise it requests pages of the coupon category given
 * by type. Both responses arrive in RequestData, which appends to the single list the adapter
 * draws and toggles the empty-state view.
 */
package com.ixdevex.clientcar.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetAvailableRedPackerBean;
import com.ixdevex.clientcar.bean.GetUserRedPackerBean;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.YhCardActivity;
import com.ixdevex.clientcar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作用：优惠券的多个 View
 */
public class CardDiscountView implements Base,HttpManager.Requester{
    private final Context context;
    /**
     * Category index from the constructor; 1 draws every row in grey, and the server receives this
     * value plus one.
     */
    private int type;
    public View inflate;
    XListView xlv;
    View rl_no_data;
    /**
     * Set from arguments; only the exact string "true" switches the view to selection mode.
     */
    String selectCard = "" ;
    String orderId = "";
    /**
     * One-based page to request next; refresh resets it to 1 and load-more advances it.
     */
    int pageNum = 1;
    int pageSize = 8;
    /**
     * Rows drawn by the adapter; both kinds of server response append to it, and only refresh
     * empties it.
     */
    List<GetUserRedPackerBean.ResultDataBean.ListBean> list = new ArrayList<>();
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
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, so every field below is set again for each
            // position.
            View v = View.inflate(context, R.layout.item_card_discount_v1,null);
            TextView tv_money_num = (TextView) v.findViewById(R.id.tv_money_num);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            TextView tv_card_type = (TextView) v.findViewById(R.id.tv_card_type);
            TextView tv_card_info = (TextView) v.findViewById(R.id.tv_card_info);
            TextView card_date = (TextView) v.findViewById(R.id.card_date);
            ImageView ivCheck = (ImageView) v.findViewById(R.id.iv_check);

            View ll_item_temp = v.findViewById(R.id.ll_item_temp);
            if (type == 1) {
                // mutate() gives this row its own drawable state, so recoloring it does not
                // recolor other rows that share the same background.
                GradientDrawable myGrad = (GradientDrawable)ll_item_temp.getBackground().mutate();
                myGrad.setColor(Color.parseColor("#C3C3C3"));
            } else {
                GradientDrawable myGrad = (GradientDrawable)ll_item_temp.getBackground().mutate();
                // Uses the coupon's own color string, which must parse as a color such as
                // "#FF6600" or parseColor throws.
                myGrad.setColor(Color.parseColor(list.get(i).color));
            }

            // The amount is parsed as a decimal and truncated toward zero, so "12.5" shows as 12.
            tv_money_num.setText((int) Double.parseDouble(list.get(i).amount) + "");
            tv_name.setText(list.get(i).name);
            tv_card_type.setText(list.get(i).typeName);
            tv_card_info.setText(list.get(i).remark);
            // Keeps only the text before the first space of each timestamp, dropping the time
            // part, and joins start and expiry with "至".
            card_date.setText(list.get(i).createTime.split(" ")[0] + "至" + list.get(i).expiresDay.split(" ")[0]);
            return v;
        }
    };

    /**
     * initView must run first: it reads the arguments and creates xlv, which initData and
     * initListenner both use.
     */
    public CardDiscountView(Context context, int i) {
        this.context = context;
        type = i;
        initView();
        initData();
        initListenner();
    }

    @Override
    public int getResID() {
        return R.layout.view_card_discount;
    }

    @Override
    public void initView() {
        // Both values are read before clear(), so each instance consumes the arguments left for it
        // and the next instance finds the map empty.
        selectCard = arguments.get("selectCard");
        orderId = arguments.get("orderId");
        arguments.clear();
        inflate = View.inflate(context, getResID(), null);
        xlv = (XListView) inflate.findViewById(R.id.xlv);
        rl_no_data = inflate.findViewById(R.id.rl_no_data);
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
    }


    @Override
    public void initData() {
        // Selection mode loads one unpaged list, so both pull gestures are turned off.
        if("true".equals(selectCard)){
            xlv.setPullLoadEnable(false);
            xlv.setPullRefreshEnable(false);
            getAvailableRedPackerFromServer();
        }else {
            getDataFormServer();
        }
        xlv.setAdapter(adapter);
    }

    /**
     * 获取某类优惠券的数据
     */
    private void getDataFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_USER_RED_PACKER);
        // Converts the index to the server's category, so type 0 is sent as "1" and type 1 as "2".
        map.put("type", type+1+"");
        map.put("pageNum", pageNum+"");
        map.put("pageSize", pageSize+"");
        HttpManager.post(map, GetUserRedPackerBean.class, this);
    }

    /**
     * 获取可用优惠券列表
     */
    public void getAvailableRedPackerFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_AVAILABLERED_PACKER);
        // Only the order id is sent; this request carries no paging parameters.
        map.put("orderId", orderId);
        HttpManager.post(map, GetAvailableRedPackerBean.class, this);
    }



    @Override
    public void initListenner() {
        if("true".equals(selectCard)) {
            // Positions reported by xlv run one ahead of list indices, so position 1 selects the
            // first coupon; its id is parsed to int and passed with its name and amount.
            xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //选择优惠卷
                    ((YhCardActivity)context).setRedInfo(list.get(i-1).name,Integer.parseInt(list.get(i-1).id),list.get(i-1).amount);
                }
            });
        }

        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clears rows and redraws before requesting page 1, so the new page replaces the
                // old data instead of extending it.
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getDataFormServer();
            }

            @Override
            public void onLoadMore() {
                // The next page is appended to list when RequestData receives it.
                pageNum++;
                getDataFormServer();
            }
        });
    }

    @Override
    public void RequestData(BaseBean in) {
        // On a failed response both loading indicators stop and list is left as it was.
        if (!HttpManager.isSuccee(in)) {
            xlv.stopLoadMore();
            xlv.stopRefresh();
            return;
        }
        if (in instanceof GetUserRedPackerBean) { //所有的红包类型
            GetUserRedPackerBean bean = (GetUserRedPackerBean) in;
            // An empty or missing page still stops both indicators; the empty-state view appears
            // only if no rows have been loaded yet.
            if (bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                rl_no_data.setVisibility(View.GONE);
                list.addAll(bean.resultData.list);
                adapter.notifyDataSetChanged();
                xlv.stopLoadMore();
                xlv.stopRefresh();
            }else {
                if(list.size() == 0){
                    rl_no_data.setVisibility(View.VISIBLE);
                }
                xlv.stopLoadMore();
                xlv.stopRefresh();
            }
        } else if (in instanceof GetAvailableRedPackerBean) { //可用优惠券列表
            GetAvailableRedPackerBean bean = (GetAvailableRedPackerBean) in;

            // A non-empty result hides the empty-state view and reports the coupon count to
            // YhCardActivity.
            if(bean != null && bean.resultData != null && bean.resultData.size()> 0){
                rl_no_data.setVisibility(View.GONE);
                ((YhCardActivity)context).setKyCardNum(bean.resultData.size());
                for (int i = 0; i < bean.resultData.size(); i++) {
                    // Each available coupon is copied field by field into a ListBean, so the same
                    // adapter and click handler can use it.
                    GetUserRedPackerBean.ResultDataBean.ListBean lb = new GetUserRedPackerBean.ResultDataBean.ListBean();
                    lb.id = bean.resultData.get(i).id;
                    lb.userId = bean.resultData.get(i).userId;
                    lb.shopId = bean.resultData.get(i).shopId;
                    lb.createTime = bean.resultData.get(i).createTime;
                    lb.name = bean.resultData.get(i).name;
                    lb.type = bean.resultData.get(i).type;
                    lb.discountUse = bean.resultData.get(i).discountUse;
                    lb.amount = bean.resultData.get(i).amount;
                    lb.status = bean.resultData.get(i).status;
                    lb.expiresDay = bean.resultData.get(i).expiresDay;
                    lb.color = bean.resultData.get(i).color;
                    lb.typeName = bean.resultData.get(i).typeName;
                    lb.remark = bean.resultData.get(i).remark;
                    list.add(lb);
                }
                adapter.notifyDataSetChanged();
            }else {
                // The empty-state view is shown only when the list still holds no rows.
                if(list.size() == 0){
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
