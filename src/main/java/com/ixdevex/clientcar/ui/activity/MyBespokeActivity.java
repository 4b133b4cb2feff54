/*
 * Lists the user's orders of one type and opens a detail screen for a tapped order. initView reads
 * orderType from arguments, picks the title from TITLES and attaches the adapter. onStart then
 * posts the order query each time the screen starts, so returning to the screen reloads the list.
 * RequestData replaces list with the response and notifies the adapter, which renders each order's
 * type, state text, time and shop.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MyBespokeBean;
import com.ixdevex.clientcar.bean.MyOrderInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的预约: the user's service orders of one kind, "orderType" "0" all, "1" in service, "2" to pay,
 * "3" to rate. A tap opens the order's detail.
 */
public class MyBespokeActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_bespoke)
    ListView lvBespoke;
    /**
     * Indexed by orderType, so for example "2" gives "待支付"; orderType must parse to a number from
     * 0 to 3.
     */
    static final String[] TITLES = {"我的预约", "服务中", "待支付", "待评价"};
    /**
     * Indexed by an order's numeric state, so for example state "4" shows "待支付"; index 0 is empty.
     */
    static final String[] STATES = {"", "已预约", "已到店", "保养中", "待支付", "待评价", "已评价", "已预约", "已取消", "已逾期", "待审核", "待审核", "现金支付待审核"};
    String orderType;
    List<MyOrderInfoBean.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_my_bespoke;
    }

    @Override
    public void initView() {
        // A missing or empty orderType falls back to "0", meaning all orders; after this read
        // every key in arguments is cleared.
        orderType = TextUtils.isEmpty(arguments.get("orderType")) ? "0" : arguments.get("orderType");
        arguments.clear();
        tvTitle.setText(TITLES[Integer.parseInt(orderType)]);
        lvBespoke.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MY_ORDER);
        map.put("orderType", orderType);
        // This runs on every start, not only the first, so the list is fetched again whenever the
        // screen becomes visible again.
        HttpManager.post(map, MyBespokeBean.class, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
        lvBespoke.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves the tapped order's id in arguments under "orderId" before starting the
                // screen that detail() names.
                arguments.put("orderId", list.get(position).id);
                startActivity(new Intent(MyBespokeActivity.this, detail()));
            }
        });
    }

    /** The detail screen that a tapped order opens. */
    protected Class<?> detail() {
        return BespokeDetalActivity.class;
    }

    @OnClick(R.id.ib_close)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // A failed response, or one of another type, keeps the previous list on screen.
        if (HttpManager.isSuccee(in) && in instanceof MyBespokeBean) {
            // The list is cleared before adding, so a refetch from onStart replaces the rows
            // rather than duplicating them.
            list.clear();
            list.addAll(((MyBespokeBean) in).resultData);
            adapter.notifyDataSetChanged();
        }
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; every field is set below, so no stale text
            // carries over.
            View view = convertView != null ? convertView : View.inflate(MyBespokeActivity.this, R.layout.item_bespoke, null);
            MyOrderInfoBean.ResultDataBean order = list.get(position);
            ((TextView) view.findViewById(R.id.tv_type)).setText(order.serviceTypeName);
            ((TextView) view.findViewById(R.id.tv_state)).setText(STATES[Integer.parseInt(order.state)]);
            ((TextView) view.findViewById(R.id.tv_time)).setText(order.appointmentTime);
            ((TextView) view.findViewById(R.id.tv_shop)).setText(order.shopName);
            return view;
        }
    };
}
