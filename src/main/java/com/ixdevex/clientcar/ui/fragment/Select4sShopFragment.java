package com.ixdevex.clientcar.ui.fragment;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.ui.BaseFragment;

public class Select4sShopFragment extends BaseFragment {

    /** The shop that the user chose to register with, and its code. */
    public static GetMyShopInfoBean bean;
    public static String shopCode;

    @Override
    public int getResID() {
        return R.layout.fragment_select_4s_shop;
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
