/*
 * Gives every fragment one creation sequence: the layout from getResID is inflated without
 * attaching it to the container, its views are bound, then initView, initData and initListenner
 * run in that order before the view is returned.
 */
package com.ixdevex.clientcar.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements Base {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getResID(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListenner();
        return view;
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException when the fragment sits in an activity that is not a
        // BaseActivity.
        return (BaseActivity) getActivity();
    }
}
