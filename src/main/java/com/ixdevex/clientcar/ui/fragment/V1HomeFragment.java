package com.ixdevex.clientcar.ui.fragment;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseFragment;

public class V1HomeFragment extends BaseFragment {

    public static String carBrand;

    @Override
    public int getResID() {
        return R.layout.fragment_v1_home;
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
