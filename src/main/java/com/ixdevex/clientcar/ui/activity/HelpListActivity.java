/*
 * Lists the help questions of one category. initView reads the category number from the shared
 * arguments map and picks the title. initData attaches the adapter and asks the server for that
 * category's questions. RequestData appends the answers to list and refreshes the adapter, which
 * draws each entry as a title and content row.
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
import com.ixdevex.clientcar.bean.QuetionsListBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpListActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_help)
    ListView lvHelp;
    String type;
    /**
     * Filled only by RequestData; the adapter reads it directly.
     */
    List<QuetionsListBean.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_help_list;
    }

    @Override
    public void initView() {
        // type is read by other screens too (MyAddressActivity), so it is taken out of the map
        type = arguments.remove("type");
        // type must be "1" to "4": "1" gives titles[0], "预约问题", and "4" gives "商城问题". Any other
        // value, or none at all, throws here.
        String[] titles = {"预约问题", "卡券问题", "积分问题", "商城问题"};
        tvTitle.setText(titles[Integer.parseInt(type) - 1]);
    }

    @Override
    public void initData() {
        // The adapter is attached before the request, so rows appear as soon as RequestData adds
        // them.
        lvHelp.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.QUETIONS_LIST);
        map.put("type", type);
        HttpManager.post(map, QuetionsListBean.class, this);
    }

    @Override
    public void initListenner() {
    }

    @OnClick(R.id.ib_close)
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
            View view = View.inflate(HelpListActivity.this, R.layout.item_help, null);
            ((TextView) view.findViewById(R.id.tv_help_title)).setText(list.get(position).title);
            ((TextView) view.findViewById(R.id.tv_help_content)).setText(list.get(position).content);
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof QuetionsListBean) {
                QuetionsListBean bean = (QuetionsListBean) in;
                // A reply without resultData leaves the list as it is.
                if (bean.resultData != null) {
                    list.addAll(bean.resultData);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
