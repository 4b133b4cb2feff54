/*
 * Drives the shop choice in two requests. initData asks for the shop list, RequestData turns it
 * into one row per shop, and a tap on a row asks the server for that shop's details by id. When
 * the details arrive they go into the static bean and shopCode, where later registration steps
 * read them. chosen() then decides the next step, and Car4sFragment overrides it.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.bean.ShopListBean;
import com.ixdevex.clientcar.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Registration starts here: the user chooses the 4S shop, then fills in RegisterFragment. */
public class Select4sShopFragment extends BaseFragment implements HttpManager.Requester {

    /** The shop that the user chose to register with, and its code. */
    public static GetMyShopInfoBean bean;
    public static String shopCode;

    @Bind(R.id.v_top)
    View v_top;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_shop)
    ListView lvShop;

    /**
     * Set when the list arrives, and only then is the adapter attached. No row can be tapped
     * before this is non-null.
     */
    ShopListBean shops;
    /**
     * Id of the last tapped row. It is copied into shopCode only once that shop's details have
     * returned.
     */
    String shopId;

    @Override
    public int getResID() {
        return R.layout.fragment_select_4s_shop;
    }

    @Override
    public void initView() {
        // UserActivity, which hosts this fragment, draws under a translucent status bar. v_top
        // takes the bar's height to keep the title clear of it.
        v_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getBaseActivity().getStatusBarHeight()));
        tvTitle.setText("选择4S店");
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.SHOP_LIST);
        HttpManager.post(map, ShopListBean.class, this);
    }

    @Override
    public void initListenner() {
        lvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row labels were built in resultData order, so position indexes the tapped
                // shop directly.
                shopId = shops.resultData.get(position).id;
                HashMap<String, String> map = new HashMap<>();
                map.put("url", ServerConstants.GET_SHOP_BY_ID);
                map.put("id", shopId);
                HttpManager.post(map, GetMyShopInfoBean.class, Select4sShopFragment.this);
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick(View v) {
        // Close takes the same path as the back key, through the activity's back handling.
        getActivity().onBackPressed();
    }

    /** The chosen shop is in bean and shopCode: go on to the registration form. */
    void chosen() {
        getBaseActivity().replaceAddToBackStack(new RegisterFragment(), R.id.fl_content);
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof ShopListBean) {
                shops = (ShopListBean) in;
                List<String> names = new ArrayList<>();
                for (ShopListBean.ResultDataBean shop : shops.resultData) {
                    // Each row reads name(brand) with the address on a second line. A shop S of
                    // brand B at address A shows as "S(B)" with "A" below.
                    names.add(shop.name + "(" + shop.brand + ")\n" + shop.address);
                }
                lvShop.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            } else if (in instanceof GetMyShopInfoBean) {
                bean = (GetMyShopInfoBean) in;
                // shopCode is written only now, with the id from the last tap, next to the bean
                // that holds the details.
                shopCode = shopId;
                chosen();
            }
        }
    }
}
