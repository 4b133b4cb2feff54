/*
 * One form serves both adding and editing an address. initView reads the mode and, when editing,
 * the prefilled values from the shared arguments map and then clears it; saving checks the
 * required fields and posts them to the add or edit endpoint, and a successful reply of either
 * kind closes the screen.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MallAddressAdd;
import com.ixdevex.clientcar.bean.MallAddressEdit;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 添加/编辑收货地址: type "1" adds, "2" edits the address given by id
 */
public class AddAddressActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_location)
    EditText etLocation;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.bu_save)
    Button buSave;

    /**
     * Mode from the caller; anything other than "2", including null, counts as adding.
     */
    String type;
    /**
     * Id of the address being edited; set only in edit mode and sent only with the edit request.
     */
    String id;

    @Override
    public int getResID() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        type = arguments.get("type");
        if ("2".equals(type)) {
            tvTitle.setText("编辑收货地址");
            id = arguments.get("id");
            etName.setText(arguments.get("name"));
            etPhone.setText(arguments.get("phone"));
            etLocation.setText(arguments.get("location"));
            etAddress.setText(arguments.get("address"));
        } else {
            tvTitle.setText("添加收货地址");
        }
        // Cleared once read, so these values are not picked up again later from the same map.
        arguments.clear();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.bu_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_save:
                saveFormServer();
                break;
        }
    }

    private void saveFormServer() {
        // Name, phone and detailed address are required and checked in that order, so only the
        // first missing one is reported; location may stay empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("location", etLocation.getText().toString().trim());
        map.put("address", address);
        if ("2".equals(type)) {
            map.put("url", ServerConstants.MALL_ADDRESS_EDIT);
            map.put("id", id);
            HttpManager.post(map, MallAddressEdit.class, this);
        } else {
            map.put("url", ServerConstants.MALL_ADDRESS_ADD);
            HttpManager.post(map, MallAddressAdd.class, this);
        }
        // Disabled after posting and re-enabled by any reply, so a double tap cannot send the
        // address twice.
        buSave.setEnabled(false);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Re-enabled even on failure so the user can retry; only a successful add or edit reply
        // closes the form.
        buSave.setEnabled(true);
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MallAddressAdd || in instanceof MallAddressEdit) {
                finish();
            }
        }
    }
}
