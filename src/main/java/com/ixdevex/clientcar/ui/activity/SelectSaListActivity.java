package com.ixdevex.clientcar.ui.activity;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

public class SelectSaListActivity extends BaseActivity {

    @Override
    public int getResID() {
        return R.layout.activity_select_sa_list;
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
