/*
 * Shows a fixed about screen: a set title and a version line, with the close button finishing the
 * activity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.ui.BaseActivity;

public class AboutMeActivity extends BaseActivity {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getResID() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于我们");
        // Joins the app name, " V" and App.getVersionName(); for example, name X and version 1.2
        // give "X V1.2".
        tvVersion.setText(getString(R.string.app_name) + " V" + App.getVersionName());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick(R.id.ib_close)
    public void onClick(View view) {
        finish();
    }
}
