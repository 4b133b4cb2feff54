package com.ixdevex.clientcar.ui.activity;

/** 我的预约 as BespokeOkActivity opens it: the same list, whose orders open V1BespokeDetalActivity. */
public class V1MyBespokeActivity extends MyBespokeActivity {

    @Override
    protected Class<?> detail() {
        return V1BespokeDetalActivity.class;
    }
}
