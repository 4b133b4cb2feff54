/*
 * Shows a paged, pull-to-refresh list of records fetched from the server. initData attaches the
 * adapter and requests page 1. Refresh resets pageNum and clears the list, load-more increments
 * pageNum, and both post a request through getMessageFormServer. Each reply reaches RequestData,
 * which stops the XListView's loading indicators and appends results to the shared list that the
 * anonymous adapter renders. Tapping a row copies that record's fields into Base.arguments and
 * opens JlDetalActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MyRoadSideBean;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JyjlListActivity extends BaseActivity implements HttpManager.Requester{
    @Bind(R.id.ib_close)
    ImageButton ibClose;                    //返回键
    @Bind(R.id.tv_title)
    TextView tvTitle; //标题
    @Bind(R.id.xli)
    XListView xli;                          //下拉刷新列表
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;                //没有数据
    /**
     * Page sent with the next request; starts at 1, reset by refresh and advanced by load-more.
     */
    public int pageNum = 1;                          //页码
    public int pageSize = 8;                         //每页多少条
    /**
     * Backing data for the adapter; rows accumulate across pages and only onRefresh empties it.
     */
    List<MyRoadSideBean.ResultDataBean> list = new ArrayList<MyRoadSideBean.ResultDataBean>();
    @Override
    public int getResID() {
        return R.layout.activity_jyjl_list;
    }

    @Override
    public void initView() {
        xli.setPullLoadEnable(true);
        xli.setPullRefreshEnable(true);
        tvTitle.setText("救援记录");
    }
    /**
     * The reply is delivered to RequestData because this activity is passed as the requester.
     */
    private void getMessageFormServer() {
        //获取救援记录列表
        HashMap<String,String>params = new HashMap<>();
        params.put("url", ServerConstants.MY_ROAD_SIDE);
        params.put("pageNum",""+pageNum);
        params.put("pageSize",""+pageSize);
        HttpManager.post(params, MyRoadSideBean.class,this);
    }

    @Override
    public void initListenner() {
        xli.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request empties the visible list at once, so
                // page 1 replaces old rows instead of being appended after them.
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getMessageFormServer();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 has loaded, this sends pageNum 2 and RequestData appends
                // its rows after the first 8.
                pageNum ++;
                getMessageFormServer();
            }
        });
        xli.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // onItemClick positions count the list view's header row, so position 1 maps to
                // list index 0.
                Base.arguments.put("name",list.get(position-1).userInfo.realName);
                Base.arguments.put("number",list.get(position-1).userInfo.loginName);
                Base.arguments.put("carType",list.get(position-1).carModel);
                Base.arguments.put("carNumber",list.get(position-1).carNumber);
                Base.arguments.put("time",list.get(position-1).createTime);
                Base.arguments.put("address",list.get(position-1).address);
                Base.arguments.put("pic",list.get(position-1).remarkImgs);
                Base.arguments.put("bz",list.get(position-1).remark);
                // The details travel through the shared Base.arguments map rather than Intent
                // extras, so every put happens before the activity starts.
                startActivity(new Intent(JyjlListActivity.this,JlDetalActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The adapter is attached before the first request so the notifyDataSetChanged in
        // RequestData reaches the list.
        xli.setAdapter(adapter);
        getMessageFormServer();
    }

    @OnClick({R.id.ib_close})
    public void onClick() {
        finish();
    }
    /**
     * getView inflates a new item_jyjl row on each call and fills its time and address labels from
     * list at the same position; getCount follows list.size().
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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(JyjlListActivity.this, R.layout.item_jyjl, null);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TextView tv_dz = (TextView) view.findViewById(R.id.tv_dz);
            tv_time.setText("救援时间:"+list.get(position).createTime);
            tv_dz.setText("救援地点:"+list.get(position).address);
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        // Both indicators are stopped before any check, so a failed or empty reply still ends the
        // refresh or load-more spinner.
        xli.stopLoadMore();
        xli.stopRefresh();
        if (HttpManager.isSuccee(in)){
            if (in instanceof MyRoadSideBean){
                MyRoadSideBean bean = (MyRoadSideBean) in;
                // A non-empty page hides the empty view and is appended. An empty page shows the
                // empty view only when nothing is loaded yet. Example: page 1 returns 8 rows and
                // page 2 none, so list stays at 8 and rlNoData stays hidden.
                if (bean!=null && bean.resultData!= null && bean.resultData.size() > 0){
                    rlNoData.setVisibility(View.GONE);
                    List<MyRoadSideBean.ResultDataBean> data = bean.resultData;
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }else if (list.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
