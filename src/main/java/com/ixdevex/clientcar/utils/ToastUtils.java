package com.ixdevex.clientcar.utils;

import android.widget.Toast;

import com.ixdevex.clientcar.app.App;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the server's own messages, and the app's replies to them. */
    public static void showTESTtoast(String msg) {
        showToast(msg);
    }
}
