/*
 * Home fragment. upDateCar fills the car card from the values passed in and records the brand in
 * the static carBrand, and onClick opens a service screen for the tapped entry. Each entry first
 * checks sign-in. Without a user with resultData in App.instance.user, which UserActivity sets on
 * a successful sign-in, any tap opens UserActivity instead.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.ui.BaseFragment;
import com.ixdevex.clientcar.ui.activity.AddBespeakActivity;
import com.ixdevex.clientcar.ui.activity.KjPayActivity;
import com.ixdevex.clientcar.ui.activity.RoodJyActivity;
import com.ixdevex.clientcar.ui.activity.SettingActivity;
import com.ixdevex.clientcar.ui.activity.ShopCenterActivity;
import com.ixdevex.clientcar.ui.activity.TechnicalAnswerActivity;
import com.ixdevex.clientcar.ui.activity.UserActivity;
import com.ixdevex.clientcar.ui.activity.V2CardDiscountActivity;
import com.ixdevex.clientcar.ui.activity.XsRwActivity;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * 首页: the user's car and the entries to the app's services.
 */
public class V1HomeFragment extends BaseFragment {
    @Bind(R.id.iv_home_car)
    ImageView ivHomeCar;
    @Bind(R.id.tv_home_car)
    TextView tvHomeCar;

    /** The brand of the user's car. */
    public static String carBrand = "";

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

    /**
     * Writes the static carBrand, which other classes can read without a reference to this
     * fragment. A null brand is stored as the empty string.
     */
    public void upDateCar(String carBrandPic, String carBrand, String carModel, String carNumber, String carMileage) {
        // a null car: no user signed in, or no car, and the card is empty
        V1HomeFragment.carBrand = carBrand == null ? "" : carBrand;
        // With brand BrandA, model M1, number N1 and mileage 1200, the text is "BrandA M1", a line
        // break, then "N1  1200公里". A null brand blanks the text.
        tvHomeCar.setText(carBrand == null ? "" : carBrand + " " + carModel + "\n" + carNumber + "  " + carMileage + "公里");
        // Picasso rejects an empty path, so a missing picture URL sets bg1 directly. This also
        // replaces any picture left from an earlier car.
        if (!TextUtils.isEmpty(carBrandPic)) {
            // fit() scales the picture to the view's size, and bg1 shows until the picture loads.
            Picasso.with(getActivity()).load(carBrandPic).fit().placeholder(R.mipmap.bg1).into(ivHomeCar);
        } else {
            ivHomeCar.setImageResource(R.mipmap.bg1);
        }
    }

    @OnClick({R.id.tv_bespeak, R.id.tv_rood, R.id.tv_shop, R.id.tv_answer, R.id.tv_xsrw, R.id.tv_kjpay,
            R.id.tv_card, R.id.tv_setting})
    public void onClick(View view) {
        // UserActivity is the default, and the switch covers all eight bound ids. A signed-in user
        // gets the entry's own screen, and anyone else gets the sign-in screen.
        Class<?> screen = UserActivity.class;
        if (App.instance.user != null && App.instance.user.resultData != null) {
            switch (view.getId()) {
                case R.id.tv_bespeak:
                    screen = AddBespeakActivity.class;
                    break;
                case R.id.tv_rood:
                    screen = RoodJyActivity.class;
                    break;
                case R.id.tv_shop:
                    screen = ShopCenterActivity.class;
                    break;
                case R.id.tv_answer:
                    screen = TechnicalAnswerActivity.class;
                    break;
                case R.id.tv_xsrw:
                    screen = XsRwActivity.class;
                    break;
                case R.id.tv_kjpay:
                    screen = KjPayActivity.class;
                    break;
                case R.id.tv_card:
                    screen = V2CardDiscountActivity.class;
                    break;
                case R.id.tv_setting:
                    screen = SettingActivity.class;
                    break;
            }
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
