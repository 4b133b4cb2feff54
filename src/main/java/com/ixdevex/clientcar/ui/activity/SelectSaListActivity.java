/*
 * Shows service advisors fetched from the server and returns the tapped one through the shared
 * arguments map. initView reads the optional time, clears arguments and attaches the adapter.
 * initData posts the request. RequestData replaces the list contents and redraws the adapter,
 * which builds one row per advisor with avatar, name and service count. A tap writes three results
 * into arguments and finishes the screen.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetSaListBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the advisors (those at work on the date in time, when one is given) and hands the chosen
 * one back as realname, saId and offday. The date is taken out of arguments, as AddBespeakActivity
 * reads time back as the full slot.
 */
public class SelectSaListActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_sa)
    ListView lvSa;
    /**
     * Date filter taken from arguments; when it is null or empty, the request goes out without it.
     */
    String time;
    /**
     * Backing list for the adapter, filled only by RequestData; both the adapter and the item
     * click use row positions directly as indices into it.
     */
    List<GetSaListBean.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_select_sa_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择服务顾问");
        // time must be read before the next line clears arguments, so that only the keys set on
        // item click are in the map when this screen finishes.
        time = arguments.get("time");
        arguments.clear();
        lvSa.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The endpoint travels in the same map as the request fields, under url.
        map.put("url", ServerConstants.GET_SA_LIST);
        // With no time, no time field is sent at all, rather than an empty one.
        if (!TextUtils.isEmpty(time))
            map.put("time", time);
        // this is the Requester, so the parsed GetSaListBean comes back through RequestData.
        HttpManager.post(map, GetSaListBean.class, this);
    }

    @Override
    public void initListenner() {
        lvSa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All three results come from the same row. offday is the key
                // SelectServerTimeActivity reads to leave out an advisor's days off.
                arguments.put("realname", list.get(position).realname);
                arguments.put("saId", list.get(position).id);
                arguments.put("offday", list.get(position).offday);
                // No setResult is made; the results travel only in arguments.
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

    /**
     * getCount follows list, so the notifyDataSetChanged in RequestData is enough to redraw. Every
     * call to getView inflates a new row rather than reusing convertView.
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
            View view = View.inflate(SelectSaListActivity.this, R.layout.item_gw_people, null);
            ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
            TextView tv_gw_name = (TextView) view.findViewById(R.id.tv_gw_name);
            TextView tv_server_number = (TextView) view.findViewById(R.id.tv_server_number);
            // A null or empty avatar keeps the layout's default image. skipMemoryCache makes
            // Picasso skip its memory cache for this load.
            if (!TextUtils.isEmpty(list.get(position).avatar)) {
                Picasso.with(SelectSaListActivity.this).load(list.get(position).avatar).skipMemoryCache().into(iv_head);
            }
            tv_gw_name.setText(list.get(position).realname);
            // For example, a serviceNum of 12 shows as 已服务12次.
            tv_server_number.setText("已服务" + list.get(position).serviceNum + "次");
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        // A failed response, or one of another type, leaves the current list and rows as they are.
        if (HttpManager.isSuccee(in) && in instanceof GetSaListBean) {
            GetSaListBean bean = (GetSaListBean) in;
            // Clearing first means a repeated response replaces the rows rather than appending to
            // them. A null resultData leaves the list empty.
            list.clear();
            if (bean.resultData != null)
                list.addAll(bean.resultData);
            adapter.notifyDataSetChanged();
        }
    }
}
