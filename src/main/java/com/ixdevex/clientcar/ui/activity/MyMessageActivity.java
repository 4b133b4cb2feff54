/*
 * Shows the user's messages, marks which ones have been read, and deletes them on request. Read
 * state is kept only on the device: initData loads the ids saved under "read_item", and a tap on
 * an unread message adds its id and saves both the joined ids and their count. initData then
 * fetches the messages in one request. Each row shows a dot while its id is unread, plus a delete
 * control that posts a delete request. RequestData tells the two kinds of response apart by type.
 */
package com.ixdevex.clientcar.ui.activity;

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
import com.ixdevex.clientcar.bean.DelMsgBean;
import com.ixdevex.clientcar.bean.MyMsgBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.PreferenceUtils;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_message)
    ListView lvMessage;
    /**
     * Messages in server order; positions match the ListView rows.
     */
    List<MyMsgBean.ResultDataBean.ListBean> list = new ArrayList<>();
    //已读列表ids
    List<String> readIds = new ArrayList<>();
    /**
     * The message whose delete request was sent last; it is removed from list when a successful
     * DelMsgBean arrives.
     */
    MyMsgBean.ResultDataBean.ListBean deleting;

    @Override
    public int getResID() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的消息");
    }

    @Override
    public void initData() {
        String readItem = PreferenceUtils.getPrefString(this, "read_item", "");
        if (!TextUtils.isEmpty(readItem)) {
            // For example, a stored "7,12" gives the read ids "7" and "12"; an empty preference
            // adds nothing.
            readIds.addAll(Arrays.asList(readItem.split(",")));
        }
        lvMessage.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MYMSG);
        map.put("pageNum", "1");
        // Page 1 with a page size of 10000 asks for the messages in one response instead of
        // paging.
        map.put("pageSize", "10000");
        HttpManager.post(map, MyMsgBean.class, this);
    }

    @Override
    public void initListenner() {
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String msgId = list.get(position).id;
                // Ids already marked read are skipped, so the list and its stored copy hold each
                // id once.
                if (!readIds.contains(msgId)) {
                    readIds.add(msgId);
                    // The saved count is the number of distinct read ids, for example 2 after
                    // reading messages 7 and 12, which are stored as "7,12".
                    PreferenceUtils.setPrefInt(MyMessageActivity.this, "read_message_total", readIds.size());
                    PreferenceUtils.setPrefString(MyMessageActivity.this, "read_item", TextUtils.join(",", readIds));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick(View view) {
        finish();
    }

    private void delMsgFormServer(MyMsgBean.ResultDataBean.ListBean msg) {
        deleting = msg;
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.DEL_MSG);
        map.put("id", msg.id);
        HttpManager.post(map, DelMsgBean.class, this);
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
            final MyMsgBean.ResultDataBean.ListBean msg = list.get(position);
            // A new row is inflated on every call, and the delete listener captures this row's
            // message.
            View view = View.inflate(MyMessageActivity.this, R.layout.item_message, null);
            ((TextView) view.findViewById(R.id.tv_msg_title)).setText(msg.title);
            ((TextView) view.findViewById(R.id.tv_msg_content)).setText(msg.content);
            ((TextView) view.findViewById(R.id.tv_msg_time)).setText(msg.createTime);
            // INVISIBLE, rather than GONE, keeps the dot's space in the row layout whether the
            // message is read or unread.
            view.findViewById(R.id.v_unread).setVisibility(readIds.contains(msg.id) ? View.INVISIBLE : View.VISIBLE);
            view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delMsgFormServer(msg);
                }
            });
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyMsgBean) {
                MyMsgBean bean = (MyMsgBean) in;
                if (bean.resultData != null && bean.resultData.list != null) {
                    // Appends to list without clearing it first.
                    list.addAll(bean.resultData.list);
                    adapter.notifyDataSetChanged();
                }
            } else if (in instanceof DelMsgBean) {
                // List.remove(Object) drops the first element equal to deleting.
                list.remove(deleting);
                adapter.notifyDataSetChanged();
                ToastUtils.showToast("删除成功");
            }
        }
    }
}
