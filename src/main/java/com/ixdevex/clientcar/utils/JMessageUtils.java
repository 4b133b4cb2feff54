package com.ixdevex.clientcar.utils;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/** Signs the user in to the chat service (JMessage). */
public class JMessageUtils {

    /** The app registers each user with the login name as the password too (RegisterFragment). */
    public static void Login(String loginName) {
        JMessageClient.login(loginName, loginName, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Log.e("test", "极光登录：" + responseCode + " " + responseMessage);
            }
        });
    }
}
