/*
 * Hosts two fragments in one container and switches between them from the two bottom tabs.
 * initView adds both fragments to R.id.fl_content in one transaction and then shows the home
 * fragment. Later tab clicks call select with the roles swapped, so both fragments stay added and
 * keep their state while hidden. The active tab's label turns blue and the other turns grey.
 */
package com.ixdevex.clientcar.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;
import com.ixdevex.clientcar.ui.fragment.V1HomeFragment;

/**
 * 主页: the home page and the "my" page, switched by the tabs at the bottom.
 */
public class MainActivity extends BaseActivity {
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.tv_my)
    TextView tvMy;

    /** The avatar of the user's service advisor. */
    public static String saAvatar;
    V1HomeFragment homeFragment;
    PropertyFragment propertyFragment;

    /** Hands the user's car to the home page. */
    public void upDateFormHomeFragment(String carBrandPic, String carBrand, String carModel, String carNumber, String carMileage) {
        // Call only after initView has created homeFragment; before that the field is null.
        homeFragment.upDateCar(carBrandPic, carBrand, carModel, carNumber, carMileage);
    }

    @Override
    public int getResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        homeFragment = new V1HomeFragment();
        propertyFragment = new PropertyFragment();
        // Both fragments are added once and afterwards only shown or hidden, so a tab switch never
        // recreates either one.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment)
                .add(R.id.fl_content, propertyFragment).commit();
        select(homeFragment, propertyFragment, tvHome, tvMy);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.tv_home, R.id.tv_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                select(homeFragment, propertyFragment, tvHome, tvMy);
                break;
            case R.id.tv_my:
                select(propertyFragment, homeFragment, tvMy, tvHome);
                break;
        }
    }

    /**
     * Shows one fragment, hides the other and recolours the two tab labels to match; for example,
     * tapping tv_my shows propertyFragment, with tvMy blue and tvHome grey.
     */
    private void select(Fragment show, Fragment hide, TextView on, TextView off) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        on.setTextColor(getResources().getColor(R.color.blue));
        off.setTextColor(getResources().getColor(R.color.font_grey));
    }
}
