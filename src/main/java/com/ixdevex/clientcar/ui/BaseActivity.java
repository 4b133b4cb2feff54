/*
 * Base class for screens. onCreate sets the layout from getResID and binds ButterKnife views, then
 * runs initView, initData and initListenner in that order, so the views are bound before any step
 * uses them.
 */
package com.ixdevex.clientcar.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity implements Base {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResID());
        ButterKnife.bind(this);
        initView();
        initData();
        initListenner();
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height resource.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void replaceAddToBackStack(Fragment fragment, int containerId) {
        // A null back-stack name means pressing Back undoes this replace.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }
}
