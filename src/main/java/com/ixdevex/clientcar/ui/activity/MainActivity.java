package com.ixdevex.clientcar.ui.activity;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

public class MainActivity extends BaseActivity {

    /** The avatar of the user's service advisor. */
    public static String saAvatar;

    /** Hands the user's car to the home page. */
    public void upDateFormHomeFragment(String carBrandPic, String carBrand, String carModel, String carNumber, String carMileage) {
    }

    @Override
    public int getResID() {
        return R.layout.activity_main;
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
