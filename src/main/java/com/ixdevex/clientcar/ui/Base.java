package com.ixdevex.clientcar.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * What every screen has: its layout and its three set-up steps, and the one map that screens
 * hand their values on in.
 */
public interface Base {

    Map<String, String> arguments = new HashMap<>();

    /** The screen's width and height in pixels, set at the app's start. */
    int[] screenSize = new int[2];

    int getResID();

    void initView();

    void initData();

    void initListenner();
}
