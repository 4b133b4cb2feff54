/*
 * Lists the user's delivery addresses from the server and lets each row be edited, deleted or made
 * the default. Every request goes through HttpManager.post with this activity as the Requester,
 * and each reply comes back into RequestData, which dispatches on the reply's class. A list reply
 * rebuilds the adapter, while set-default and delete replies trigger a fresh list request. Data is
 * passed to AddAddressActivity and back to the caller through the inherited arguments map, keyed
 * by "type" plus address fields.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AddressListBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MallAddressDel;
import com.ixdevex.clientcar.bean.MallAddressSerDefault;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.WeiboDialogUtils;

import java.util.HashMap;

public class MyAddressActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_address)
    ListView lvAddress;
    @Bind(R.id.bu_add_address)
    Button bu_add_address;
    /**
     * This holds the latest list reply; the adapter and every row handler index into its
     * resultData by position.
     */
    AddressListBean bean;
    /**
     * This is assigned just before a set-default or delete request, and closed at the start of
     * RequestData.
     */
    Dialog loadingDialog;

    @Override
    public int getResID() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收货地址");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart reloads the list every time the screen becomes visible, so changes
        // made in AddAddressActivity appear on return.
        getAddressListFormServer();
    }

    private void getAddressListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The endpoint travels in the same map as the request parameters, under the "url" key; the
        // list request sends no other parameters.
        map.put("url", ServerConstants.MALL_ADDRESS_ADDRESS_LIST);
        HttpManager.post(map, AddressListBean.class, this);
    }

    @Override
    public void initListenner() {
        // The type is read before the shared map is cleared, so the caller's entries don't mix
        // with what this screen writes back. "slect" enables picking an address; "slect1" also
        // opens the add screen at once.
        String type = arguments.get("type");
        arguments.clear();
        if ("slect".equals(type) || "slect1".equals(type)) {
            lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The picked row's id, name, phone and combined location plus address are
                    // written for the caller, and then the activity finishes. The index i maps
                    // straight onto resultData, because the adapter's count is that list's size.
                    arguments.put("id", bean.resultData.get(i).id);
                    arguments.put("type", "selct");
                    arguments.put("name", bean.resultData.get(i).name);
                    arguments.put("address", bean.resultData.get(i).location + bean.resultData.get(i).address);
                    arguments.put("phone", bean.resultData.get(i).phone);
                    finish();
                }
            });
            // The item-click listener stays registered, so the user can still pick an address
            // after returning from the add screen.
            if ("slect1".equals(type)) {
                arguments.put("type", "1");
                startActivity(new Intent(MyAddressActivity.this, AddAddressActivity.class));
            }
        }
    }

    @OnClick({R.id.ib_close, R.id.bu_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_add_address:
                // Type "1" is what this class writes when opening AddAddressActivity for a new
                // address; the row edit handler writes "2" with the row's fields instead.
                arguments.put("type", "1");
                startActivity(new Intent(MyAddressActivity.this, AddAddressActivity.class));
                break;
        }
    }

    private void setDefaultFormServer(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MALL_ADDRESS_SET_DEFAULT);
        map.put("id", id);
        // The reply class passed here is how RequestData recognises this reply and knows to reload
        // the list.
        HttpManager.post(map, MallAddressSerDefault.class, this);
    }

    private void setDelFormServer(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MALL_ADDRESS_DEL);
        map.put("id", id);
        // As with set-default, the reply class tells RequestData to refresh the list once the
        // delete succeeds.
        HttpManager.post(map, MallAddressDel.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // This runs before the success check, so the spinner closes for failed replies too.
        WeiboDialogUtils.closeDialog(loadingDialog);
        // A reply that is not a success is otherwise ignored, and the current list stays on
        // screen.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AddressListBean) {
                bean = (AddressListBean) in;
                if (bean != null && bean.resultData != null) {
                    // A new adapter is built for every list reply, and its count follows
                    // bean.resultData.
                    lvAddress.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return bean.resultData.size();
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
                        public View getView(final int temp, View view, ViewGroup viewGroup) {
                            // A fresh row is inflated on each call rather than reusing the passed
                            // view; temp is final so the click handlers capture this row's
                            // position.
                            view = View.inflate(MyAddressActivity.this, R.layout.item_address, null);
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
                            TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
                            TextView tv_is_default = (TextView) view.findViewById(R.id.tv_is_default);
                            TextView tv_edit = (TextView) view.findViewById(R.id.tv_edit);
                            TextView tv_delte = (TextView) view.findViewById(R.id.tv_delte);
                            tv_name.setText(bean.resultData.get(temp).name);
                            tv_number.setText(bean.resultData.get(temp).phone);
                            // Location and address are joined with no separator, so "Area" plus
                            // "Street 1" shows as "AreaStreet 1".
                            tv_address.setText(bean.resultData.get(temp).location + bean.resultData.get(temp).address);
                            // An isDefault of "1" shows the default label and icon; any other
                            // value shows the set-as-default label with a checkbox icon.
                            if ("1".equals(bean.resultData.get(temp).isDefault)) {
                                tv_is_default.setText("默认地址");
                                Drawable drawable = getResources().getDrawable(R.mipmap.address_selected);
                                // setCompoundDrawables draws using the drawable's bounds, so the
                                // bounds are set to its minimum size first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_is_default.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                tv_is_default.setText("设为默认");
                                Drawable drawable = getResources().getDrawable(R.mipmap.address_checkbox);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_is_default.setCompoundDrawables(drawable, null, null, null);
                            }
                            tv_is_default.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only "2" starts a request, so tapping the current default
                                    // row does nothing.
                                    if ("2".equals(bean.resultData.get(temp).isDefault)) {//判断非默认地址设置为默认地址
                                        loadingDialog = WeiboDialogUtils.createLoadingDialog(MyAddressActivity.this, "处理中");
                                        setDefaultFormServer(bean.resultData.get(temp).id);
                                    }
                                }
                            });
                            tv_edit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // For editing, location and address are sent as separate keys,
                                    // unlike the joined string returned by a selection.
                                    arguments.put("type", "2");
                                    arguments.put("name", bean.resultData.get(temp).name);
                                    arguments.put("phone", bean.resultData.get(temp).phone);
                                    arguments.put("location", bean.resultData.get(temp).location);
                                    arguments.put("address", bean.resultData.get(temp).address);
                                    arguments.put("id", bean.resultData.get(temp).id);
                                    startActivity(new Intent(MyAddressActivity.this, AddAddressActivity.class));
                                }
                            });
                            tv_delte.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The delete request is sent straight away, and the spinner
                                    // stays up until RequestData receives the reply.
                                    loadingDialog = WeiboDialogUtils.createLoadingDialog(MyAddressActivity.this, "处理中");
                                    setDelFormServer(bean.resultData.get(temp).id);
                                }
                            });
                            return view;
                        }
                    });
                }

            } else if (in instanceof MallAddressSerDefault) {//设置默认地址
                // The server state has changed, so the list is fetched again and the rows are
                // rebuilt, rather than bean being updated locally.
                getAddressListFormServer();
            } else if (in instanceof MallAddressDel) {//删除地址
                getAddressListFormServer();
            }

        }
    }
}
