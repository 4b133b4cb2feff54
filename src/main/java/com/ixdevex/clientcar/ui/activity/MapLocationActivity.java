package com.ixdevex.clientcar.ui.activity;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

public class MapLocationActivity extends BaseActivity {

    @Override
    public int getResID() {
        return R.layout.activity_map_location;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }
}
