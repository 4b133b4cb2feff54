package com.ixdevex.clientcar.ui.activity;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

public class LinePayActivity extends BaseActivity {

    @Override
    public int getResID() {
        return R.layout.activity_line_pay;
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
