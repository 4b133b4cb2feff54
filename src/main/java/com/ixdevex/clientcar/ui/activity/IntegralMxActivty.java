/*
 * Fetches the user's points records and shows them in a list. initView sets the title and attaches
 * the adapter, and initData sends the single request. RequestData appends the returned records to
 * list, notifies the adapter and shows the no-data label only when the list is still empty. Each
 * row shows a record's remark, time and points.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.view.ViewGroup;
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
import com.ixdevex.clientcar.bean.GetRecordBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 积分明细: the user's points records, newest first. */
public class IntegralMxActivty extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_record)
    ListView lvRecord;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Shared by RequestData, which fills it, and the adapter, which reads it.
     */
    List<GetRecordBean.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_integral_mx;
    }

    @Override
    public void initView() {
        tvTitle.setText("积分明细");
        lvRecord.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_RECORD);
        HttpManager.post(map, GetRecordBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close})
    public void onClick(View view) {
        finish();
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
            // Each row is inflated afresh and filled from the record at position.
            View view = View.inflate(IntegralMxActivty.this, R.layout.item_integral, null);
            ((TextView) view.findViewById(R.id.tv_remark)).setText(list.get(position).remark);
            ((TextView) view.findViewById(R.id.tv_time)).setText(list.get(position).createTime);
            ((TextView) view.findViewById(R.id.tv_integral)).setText(list.get(position).integral);
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetRecordBean) {
                list.addAll(((GetRecordBean) in).resultData);
                adapter.notifyDataSetChanged();
                // Decided after the append, so a successful reply with no records shows the label,
                // and any records hide it.
                tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
