/*
 * Sets the app up at launch. onCreate publishes itself in the static instance, passes itself to
 * HttpManager.init, records the screen's width and height in Base.screenSize, and loads any saved
 * user from UserDB into user. getVersionName reads through instance, so it only works after
 * onCreate has run, and it returns "" when the package lookup fails.
 */
package com.ixdevex.clientcar.app;

import android.app.Application;
import android.content.pm.PackageManager;

import com.ixdevex.clientcar.bean.LoginBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.Base;

public class App extends Application {

    public static App instance;

    /** The signed-in user, null when signed out. */
    public LoginBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpManager.init(this);
        Base.screenSize[0] = getResources().getDisplayMetrics().widthPixels;
        Base.screenSize[1] = getResources().getDisplayMetrics().heightPixels;
        user = new UserDBHelper(new UserDB(this)).getUser();
    }

    public static String getVersionName() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
