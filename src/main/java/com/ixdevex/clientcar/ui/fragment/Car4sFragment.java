package com.ixdevex.clientcar.ui.fragment;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseFragment;

public class Car4sFragment extends BaseFragment {

    @Override
    public int getResID() {
        return R.layout.fragment_car_4s;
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
