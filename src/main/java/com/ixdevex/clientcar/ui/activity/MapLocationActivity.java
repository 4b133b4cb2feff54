/*
 * Fetches the shop list once in initData and shows each shop's address and name as a two-line row.
 * Tapping a row writes that shop's address and coordinate into arguments and closes the screen, so
 * the opener can read them back. The close button finishes without writing anything.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.ShopListBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择救援地址. There is no map here: the places with a known coordinate (the 4S shops) are listed,
 * and the one tapped goes back to AddOnlineActivity as arguments "address" and "coordinate" ("lat,lng").
 */
public class MapLocationActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_address)
    ListView lvAddress;

    /**
     * Replaced by the server response; row positions index this list because the displayed names
     * are built from it in the same order.
     */
    List<ShopListBean.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_map_location;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择地址");
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.SHOP_LIST);
        // The response arrives in RequestData; the list has no adapter until then, so no row can
        // be tapped.
        HttpManager.post(map, ShopListBean.class, this);
    }

    @Override
    public void initListenner() {
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both values come from the shop at the tapped position before finish() returns
                // control to the opener.
                arguments.put("address", list.get(position).address);
                arguments.put("coordinate", list.get(position).coordinate);
                finish();
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Anything other than a successful ShopListBean with data leaves the list and the screen
        // unchanged.
        if (HttpManager.isSuccee(in) && in instanceof ShopListBean && ((ShopListBean) in).resultData != null) {
            list = ((ShopListBean) in).resultData;
            List<String> names = new ArrayList<>();
            for (ShopListBean.ResultDataBean shop : list) {
                // For example, address A and name N show as the two lines "A" and "N".
                names.add(shop.address + "\n" + shop.name);
            }
            lvAddress.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        }
    }
}
