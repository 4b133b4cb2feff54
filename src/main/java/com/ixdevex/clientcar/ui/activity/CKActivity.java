/*
 * Shows the user's stored items from the server in a grid; tapping an item opens a list of that
 * item's codes over the grid. getMyStoreFormServer posts a request with status 1. RequestData
 * replaces the shared list with a successful MallStoreMyStore result, refreshes the grid and
 * toggles the empty-state view. Both the grid adapter and the per-item code adapter read that list
 * by index. The close button and back first hide the code list if it is showing, and leave the
 * screen only when it is already hidden.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.ixdevex.clientcar.bean.MallStoreMyStore;
import com.ixdevex.clientcar.ui.BaseActivity;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CKActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gv_p)
    GridView gvP;
    @Bind(R.id.ll_code)
    ListView ll_code;
    @Bind(R.id.rl_no_data)
    View rl_no_data;

    /**
     * Grid adapter backed by list. getCount follows list.size(), and the grid redraws because
     * RequestData calls notifyDataSetChanged after changing list.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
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
            View inflate = View.inflate(CKActivity.this, R.layout.item_ck_p, null);
            ImageView iv_sp_img1 = (ImageView) inflate.findViewById(R.id.iv_sp_img1);
            TextView tv_sp_name1 = (TextView) inflate.findViewById(R.id.tv_sp_name1);
            TextView tv_sp_now_pirce1 = (TextView) inflate.findViewById(R.id.tv_sp_now_pirce1);
            TextView tv_sp_num = (TextView) inflate.findViewById(R.id.tv_sp_num);
            // Picasso is asked to load only when pic is non-empty; otherwise the image view keeps
            // what the layout gives it.
            if (!TextUtils.isEmpty(list.get(i).pic)) {
                Picasso.with(CKActivity.this).load(list.get(i).pic).placeholder(R.mipmap.bg1).into(iv_sp_img1);
            }
            tv_sp_name1.setText(list.get(i).name);
            // Price and quantity wrap the raw values in symbols; for example, marketPrice 99 shows
            // as ￥99.
            tv_sp_now_pirce1.setText("￥" + list.get(i).marketPrice);
            tv_sp_num.setText("×" + list.get(i).num+"件");

            return inflate;
        }
    };
    int pageNum = 1;
    int pageSize = 8;
    /**
     * Shared data source for both adapters; RequestData clears and refills it.
     */
    List<MallStoreMyStore.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_ck;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的仓库");

    }

    @Override
    public void initData() {
        getMyStoreFormServer();
        gvP.setAdapter(adapter);
        gvP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position is copied to a final local so the inner adapter can read
                // that item; every row of the code list refers to list.get(temp).
                final int temp =i;
                // A visible ll_code is what onClick and onBackPressed check before hiding it
                // instead of leaving.
                ll_code.setVisibility(View.VISIBLE);
                ll_code.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // One row per entry in the tapped item's storeList.
                        return list.get(temp).storeList.size();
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
                        View inflate =View.inflate(CKActivity.this,R.layout.item_shop_code,null);
                        ImageView iv_img = (ImageView) inflate.findViewById(R.id.iv_img);
                        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                        TextView tv_code = (TextView) inflate.findViewById(R.id.tv_code);
                        TextView tv_gm = (TextView) inflate.findViewById(R.id.tv_gm);
                        TextView tv_dk = (TextView) inflate.findViewById(R.id.tv_dk);

                        if (!TextUtils.isEmpty(list.get(temp).pic)) {
                            Picasso.with(CKActivity.this).
                                    load(list.get(temp).pic).placeholder(R.mipmap.bg1).into(iv_img);
                        }
                        tv_title.setText(list.get(temp).name);
                        tv_code.setText("兑换码:"+list.get(temp).storeList.get(i).code);
                        // A buyType of 1 shows the purchase price, while any other value, null
                        // included, shows the points; the deduction line always shows marketPrice.
                        if("1".equals(list.get(temp).storeList.get(i).buyType)){
                            tv_gm.setText("购买金额:"+list.get(temp).storeList.get(i).price);
                        }else{
                            tv_gm.setText("兑换积分:"+ list.get(temp).storeList.get(i).integral);
                        }
                        tv_dk.setText("抵扣金额:"+list.get(temp).storeList.get(i).marketPrice);

                        return inflate;
                    }
                });
            }
        });
    }

    @Override
    public void initListenner() {
        // Tapping the empty-state view sends the same request again, acting as a retry.
        rl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMyStoreFormServer();
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        if (ll_code.getVisibility() == View.VISIBLE) {
            ll_code.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (ll_code.getVisibility() == View.VISIBLE) {
            ll_code.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void RequestData(BaseBean result) {
        // Results that fail HttpManager.isSuccee or are not a MallStoreMyStore are ignored,
        // leaving the current list and views unchanged.
        if (HttpManager.isSuccee(result)) {
            if (result instanceof MallStoreMyStore) {
                // The list is replaced rather than appended to, so each response shows only its
                // own items.
                list.clear();
                MallStoreMyStore bean = (MallStoreMyStore) result;
                list.addAll(bean.resultData);
                adapter.notifyDataSetChanged();
                // An empty resultData shows rl_no_data, and any item hides it.
                if (list.size() <= 0) {
                    rl_no_data.setVisibility(View.VISIBLE);
                } else {
                    rl_no_data.setVisibility(View.GONE);
                }
            }
        }
    }

    public void getMyStoreFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The endpoint is passed inside the parameter map under the key url, next to status 1.
        map.put("url", ServerConstants.MALLORDER_MY_STORE);
        map.put("status", "1");
        // The activity passes itself as the Requester, with MallStoreMyStore as the result type
        // that RequestData checks for.
        HttpManager.post(map, MallStoreMyStore.class, this);
    }
}
