package com.ixdevex.clientcar.ui.activity;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

public class GrzlWszlActivity extends BaseActivity {

    @Override
    public int getResID() {
        return R.layout.activity_grzl_wszl;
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
