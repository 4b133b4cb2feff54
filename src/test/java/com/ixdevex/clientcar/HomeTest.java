/*
 * Robolectric tests of the main screen. They cover the home tab with its car card and entries, the
 * "my" tab with user, car and advisor, daily sign-in for points, deleting the car, signing out,
 * and the signed-out state. Several fragments and MainActivity keep state in static fields. The
 * @Before method resets these so that one test's car or advisor does not appear in the next. Tests
 * read visible texts through AppHost.texts and check the server's store after each action.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.stub.Store;
import com.ixdevex.clientcar.ui.activity.AddBespeakActivity;
import com.ixdevex.clientcar.ui.activity.KjPayActivity;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.ui.activity.RoodJyActivity;
import com.ixdevex.clientcar.ui.activity.SettingActivity;
import com.ixdevex.clientcar.ui.activity.ShopCenterActivity;
import com.ixdevex.clientcar.ui.activity.TechnicalAnswerActivity;
import com.ixdevex.clientcar.ui.activity.UserActivity;
import com.ixdevex.clientcar.ui.activity.V2CardDiscountActivity;
import com.ixdevex.clientcar.ui.activity.XsRwActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;
import com.ixdevex.clientcar.ui.fragment.V1HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends TestSupport {

    @Before
    public void resetStatics() {
        PropertyFragment.isDisplay = false;
        PropertyFragment.carBrand = "";
        PropertyFragment.carModel = "";
        V1HomeFragment.carBrand = "";
        MainActivity.saAvatar = null;
    }

    private static String opened(Activity activity) {
        // Returns the class name of the activity the screen last asked to start.
        return AppHost.nextIntent(activity).getComponent().getClassName();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    private MainActivity myPage() {
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_my);
        idleUntil(() -> main.findViewById(R.id.ll_mycar).isShown());
        return main;
    }

    @Test
    public void afterSignInHomeShowsTheCarAndMyPageTheUserAndAdvisor() {
        signIn();
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> text(main, R.id.tv_home_car).contains("帕萨特") && text(main, R.id.tv_gw_name).contains("李顾问"));
        assertEquals("大众", V1HomeFragment.carBrand);
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.contains("大众 帕萨特\n沪A12345  32000公里"));
        // The phone number belongs to the "my" tab, so it must not show on the home tab. 预约保养 is
        // the reverse: home only.
        assertFalse(texts.contains("13800000001"));

        click(main, R.id.tv_my);
        texts = AppHost.texts(main);
        assertTrue(texts.containsAll(Arrays.asList("13800000001", "100", "汽车品牌：大众", "汽车车型：帕萨特",
                "服务顾问姓名：李顾问", "4星")));
        assertFalse(texts.contains("预约保养"));

        click(main, R.id.tv_home);
        assertTrue(AppHost.texts(main).contains("预约保养"));
        assertFalse(AppHost.texts(main).contains("13800000001"));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        signIn();
        MainActivity main = start(MainActivity.class);
        // ids and screens are parallel arrays. The entry at index i must open the screen at index
        // i, so both arrays change together.
        int[] ids = {R.id.tv_bespeak, R.id.tv_rood, R.id.tv_shop, R.id.tv_answer, R.id.tv_xsrw, R.id.tv_kjpay,
                R.id.tv_card, R.id.tv_setting};
        Class<?>[] screens = {AddBespeakActivity.class, RoodJyActivity.class, ShopCenterActivity.class,
                TechnicalAnswerActivity.class, XsRwActivity.class, KjPayActivity.class, V2CardDiscountActivity.class,
                SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), opened(main));
        }
    }

    @Test
    public void dailySignInAddsPointsOnceADay() {
        MainActivity main = myPage();
        // The first sign-in of the day adds 5 points, from 100 to 105, and writes one integral
        // record. A second tap the same day is refused and leaves 105.
        click(main, R.id.iv_sx);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("签到成功，获得5积分", message(dialog));
        assertEquals("105", text(main, R.id.tv_inte_jf));
        assertEquals("105", Store.str(server.store.byId("users", "1"), "integral"));
        assertEquals(1, server.store.where("integralRecords", "userId", "1").size());
        dialog.findViewById(R.id.bu_dialog_cancel).performClick();

        click(main, R.id.iv_sx);
        idleUntil(() -> "今天已经签到过了".equals(toast()));
        assertEquals("105", text(main, R.id.tv_inte_jf));
        assertEquals("105", Store.str(server.store.byId("users", "1"), "integral"));
    }

    @Test
    public void deletingTheCarAsksFirstThenRemovesIt() {
        MainActivity main = myPage();
        click(main, R.id.iv_delete_car);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该车辆吗？", message(dialog));
        dialog.findViewById(R.id.bu_dialog_ok).performClick();
        idleUntil(() -> "删除成功".equals(toast()));
        assertFalse(main.findViewById(R.id.ll_mycar).isShown());
        assertTrue(main.findViewById(R.id.ll_addcar).isShown());
        // The car deleted was the only row in the cars table.
        assertTrue(server.store.table("cars").isEmpty());
    }

    @Test
    public void signingOutOrDeletingTheCarLeavesNoCarOnTheHomeCard() throws Exception {
        signIn();
        // A controller lets the main screen be stopped while SettingActivity is on top and resumed
        // afterwards, as when the user returns to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idleUntil(() -> text(main, R.id.tv_home_car).contains("帕萨特"));
        click(main, R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        controller.pause().stop();
        click(setting, R.id.bu_login_out);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bu_dialog_ok).performClick();
        idleUntil(setting::isFinishing);
        // After sign-out, resuming must show the sign-in prompt and clear the home card.
        controller.restart().resume();
        assertEquals("请点击头像登录", text(main, R.id.tv_tx_desc));
        assertEquals("", text(main, R.id.tv_home_car));

        signIn();
        // Cycling the lifecycle again lets the resumed main screen load the new sign-in.
        controller.pause().stop().restart().resume();
        idleUntil(() -> text(main, R.id.tv_home_car).contains("帕萨特"));
        click(main, R.id.tv_my);
        click(main, R.id.iv_delete_car);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bu_dialog_ok).performClick();
        idleUntil(() -> "删除成功".equals(toast()));
        assertEquals("", text(main, R.id.tv_home_car));
        // Deleting the car also clears the static brand.
        assertEquals("", V1HomeFragment.carBrand);
    }

    @Test
    public void signedOutTapsOpenSignInAndRefreshDoesNothing() throws Exception {
        // No sign-in here, so entries that need a user open UserActivity instead.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_bespeak);
        assertEquals(UserActivity.class.getName(), opened(main));
        click(main, R.id.tv_my);
        click(main, R.id.tv_cj_num);
        assertEquals(UserActivity.class.getName(), opened(main));

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.srl_refresh);
        // SwipeRefreshLayout keeps its listener in the private mListener field. Reading it by
        // reflection lets the test call onRefresh directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Signed out, the refresh loads nothing but must still stop the spinner, and the points
        // stay 0.
        assertFalse(refresh.isRefreshing());
        assertEquals("0", text(main, R.id.tv_inte_jf));
    }
}
