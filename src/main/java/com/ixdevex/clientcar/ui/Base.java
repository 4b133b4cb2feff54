package com.ixdevex.clientcar.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * What every screen has: its layout and its three set-up steps, and the one map that screens
 * hand their values on in.
 */
public interface Base {

    Map<String, String> arguments = new HashMap<>();

    int getResID();

    void initView();

    void initData();

    void initListenner();
}
