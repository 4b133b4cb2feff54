/*
 * Fetches bookable service slots, drops those that fall on the advisor's days off, and returns the
 * tapped slot through arguments. initView reads offday and attaches the adapter. initData posts
 * the request. RequestData rebuilds the list from the filtered response. arguments is not cleared
 * here, so keys already in it stay next to time_id and time.
 */
package com.ixdevex.clientcar.ui.activity;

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
import com.ixdevex.clientcar.bean.GetAppointMentBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the bookable slots, leaving out the advisor's days off (offday), and hands the chosen one
 * back as time_id and time ("yyyy-MM-dd HH:mm-HH:mm").
 */
public class SelectServerTimeActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_time)
    ListView lvTime;
    /**
     * Comma-separated week values from the advisor pick; null turns the filter off.
     */
    String offday;
    /**
     * Holds only the slots that passed the filter, so tap positions index straight into it.
     */
    List<GetAppointMentBean.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_select_server_time;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择服务时间");
        offday = arguments.get("offday");
        lvTime.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_APPOINTMENT);
        HttpManager.post(map, GetAppointMentBean.class, this);
    }

    @Override
    public void initListenner() {
        lvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                arguments.put("time_id", list.get(position).id);
                // Date and slot time are joined with one space, the same text the row shows.
                arguments.put("time", list.get(position).date + " " + list.get(position).time);
                finish();
            }
        });
    }

    @OnClick({R.id.ib_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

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
            // A new row is inflated on each call, and convertView is not reused.
            View view = View.inflate(SelectServerTimeActivity.this, R.layout.item_server_type, null);
            TextView tv = (TextView) view.findViewById(R.id.tv1);
            tv.setText(list.get(position).date + " " + list.get(position).time);
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in) && in instanceof GetAppointMentBean) {
            GetAppointMentBean bean = (GetAppointMentBean) in;
            // Cleared before filtering, so each response replaces the earlier slots.
            list.clear();
            if (bean.resultData != null) {
                for (GetAppointMentBean.ResultDataBean slot : bean.resultData) {
                    // offday is split again for each slot. For example, offday "1,3" gives [1, 3],
                    // so a slot with week 3 is skipped and one with week 2 is kept. Matching is
                    // exact string equality. An empty offday splits to [""], which matches only an
                    // empty week.
                    if (offday == null || !Arrays.asList(offday.split(",")).contains(slot.week)) {
                        list.add(slot);
                    }
                }
            }
            // This runs even when resultData is null, so the list then shows empty.
            adapter.notifyDataSetChanged();
        }
    }
}
