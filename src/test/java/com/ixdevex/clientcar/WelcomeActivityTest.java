/*
 * Covers the welcome screen's countdown: with no saved user it ends on the sign-in screen; with a
 * saved user it shows the boot guide the first time and the main screen after that. A tap on the
 * countdown ends the wait at once, and back cancels it. saveUser writes a user to the local
 * database and reruns App.onCreate, so App.instance.user is loaded from that saved entry.
 */
package com.ixdevex.clientcar;


import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.bean.LoginBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.ui.activity.BootPageActivity;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.ui.activity.UserActivity;
import com.ixdevex.clientcar.ui.activity.WelcomeActivity;
import com.ixdevex.clientcar.utils.PreferenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends TestSupport {

    private void saveUser() {
        LoginBean user = new LoginBean();
        user.resultData = new LoginBean.ResultDataBean();
        user.resultData.loginName = "13800000000";
        user.resultData.saId = "0";
        new UserDBHelper(new UserDB(App.instance)).saveOrUpdate(user);
        // Rerunning onCreate makes the app load the user it just saved, as the next line asserts.
        App.instance.onCreate();
        assertEquals("13800000000", App.instance.user.resultData.loginName);
    }

    @Test
    public void withNoSavedUserTheWaitEndsOnSignIn() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        next(welcome, UserActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aSavedUserSeesTheGuideOnceThenTheMainScreen() throws Exception {
        saveUser();
        next(start(WelcomeActivity.class), BootPageActivity.class);
        // Showing the guide sets isShowBoot, which is why the second start goes straight to
        // MainActivity.
        assertTrue(PreferenceUtils.getPrefBoolean(App.instance, "isShowBoot", false));
        next(start(WelcomeActivity.class), MainActivity.class);
    }

    @Test
    public void aTapSkipsTheWait() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        welcome.findViewById(R.id.countdownProgressView).performClick();
        // The next screen is opened at once, without waiting for the countdown.
        assertNotNull(AppHost.nextIntent(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void backCancelsTheTimer() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        welcome.onBackPressed();
        // Sleeps in real time past the countdown's end, then checks that no screen was opened
        // after back.
        Thread.sleep(3300);
        assertNull(AppHost.nextIntent(welcome));
    }
}
