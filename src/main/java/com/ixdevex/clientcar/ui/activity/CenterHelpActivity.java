/*
 * Shows a help-centre menu of four question categories and opens HelpListActivity for the chosen
 * one. Before each launch, onClick writes a category code from "1" to "4" into arguments under the
 * key "type". The Intent itself carries no extras, so that map is the only place the code is
 * passed.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

public class CenterHelpActivity extends BaseActivity {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_yy_question)
    LinearLayout llYyQuestion;
    @Bind(R.id.ll_kq_question)
    LinearLayout llKqQuestion;
    @Bind(R.id.ll_jf_question)
    LinearLayout llJfQuestion;
    @Bind(R.id.ll_shop_question)
    LinearLayout llShopQuestion;


    @Override
    public int getResID() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        tvTitle.setText("帮助中心");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * One handler serves all five ids; a view id not listed in the switch does nothing.
     */
    @OnClick({R.id.ib_close, R.id.ll_yy_question, R.id.ll_kq_question, R.id.ll_jf_question, R.id.ll_shop_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_yy_question:
                // The value is written before startActivity, so it is already present when the new
                // activity is launched.
                arguments.put("type","1");
                startActivity(new Intent(CenterHelpActivity.this,HelpListActivity.class));
                break;
            case R.id.ll_kq_question:
                arguments.put("type","2");
                startActivity(new Intent(CenterHelpActivity.this,HelpListActivity.class));
                break;
            case R.id.ll_jf_question:
                arguments.put("type","3");
                startActivity(new Intent(CenterHelpActivity.this,HelpListActivity.class));
                break;
            case R.id.ll_shop_question:
                arguments.put("type","4");
                startActivity(new Intent(CenterHelpActivity.this,HelpListActivity.class));
                break;
        }

    }
}
