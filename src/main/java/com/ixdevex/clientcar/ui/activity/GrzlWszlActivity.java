package com.ixdevex.clientcar.ui.activity;

/** 完善资料 (the newbie task): the profile screen under its own title. */
public class GrzlWszlActivity extends GrzlActivity {

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("完善资料");
    }
}
