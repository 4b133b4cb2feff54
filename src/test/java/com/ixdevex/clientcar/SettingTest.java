/*
 * Drives the settings screen and the screens it opens, then checks each effect in the UI and in
 * the server's store or the shared preferences. Each test starts signed in as the seed user with
 * push resumed. It opens SettingActivity with start and taps with click, which idles the main
 * looper after every tap. Screens that the app launches are reached with next, and replies that
 * arrive later are awaited with idleUntil, which fails the test on timeout. The password tests
 * expect user 1 to hold login password 12345678 and trade password 123456.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.stub.Store;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.AboutMeActivity;
import com.ixdevex.clientcar.ui.activity.CenterHelpActivity;
import com.ixdevex.clientcar.ui.activity.FeedBackActivity;
import com.ixdevex.clientcar.ui.activity.HelpListActivity;
import com.ixdevex.clientcar.ui.activity.MyAddressActivity;
import com.ixdevex.clientcar.ui.activity.MyMessageActivity;
import com.ixdevex.clientcar.ui.activity.SettingActivity;
import com.ixdevex.clientcar.ui.activity.UpLoginPasswordActvity;
import com.ixdevex.clientcar.ui.activity.XgJyPasswordActivity;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.utils.PreferenceUtils;
import com.ixdevex.clientcar.view.ShSwitchView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingTest extends TestSupport {

    @Before
    public void signInWithPushOn() {
        // JPushInterface keeps its stopped flag in a static field, so push is resumed first;
        // otherwise a test that stopped push would leave it stopped for the next test.
        JPushInterface.resumePush(null);
        signIn();
    }

    /**
     * Here row is a view id, not a position. next fails the test if no screen opened, and the cast
     * throws if the opened screen is of another type.
     */
    private static <T extends Activity> T open(int row, Class<T> type) throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, row);
        return next(setting, type);
    }

    private static View row(ListView list, int position) {
        // Passing no recycled view makes the adapter build the item afresh from its current data,
        // whether or not the list has laid that row out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signOutLeavesThePageBelowSignedOut() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.bu_login_out);
        // The sign-out button only shows a confirm dialog; tapping its OK button is what signs the
        // user out.
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_dialog_ok).performClick();
        idleUntil(setting::isFinishing);
        assertNull(App.instance.user);
        // The user's token on the server is emptied as well, not just the local user.
        assertEquals("", Store.str(server.store.byId("users", "1"), "token"));
        assertTrue(JPushInterface.isPushStopped(setting));
        // No screen is opened, so the app returns to whatever page was below the settings screen.
        assertNull(AppHost.nextIntent(setting));
        // A settings screen started with no user signed in finishes itself at once.
        assertTrue(start(SettingActivity.class).isFinishing());
    }

    @Test
    public void switchesKeepTheirStateAndTurningMessagesOnMarksAllRead() {
        SettingActivity setting = start(SettingActivity.class);
        // Push was resumed before the test, so this first tap turns notifications off and stops
        // push.
        click(setting, R.id.switch_view_notiy);
        assertTrue(JPushInterface.isPushStopped(setting));
        click(setting, R.id.switch_view_messaage);
        assertFalse(PreferenceUtils.getPrefBoolean(setting, "isMessage", true));
        // The first tap turned messages off; this second tap turns them back on, which marks every
        // message read and is awaited. The result is the ids of the two messages that user 1
        // holds, and a total of 2.
        click(setting, R.id.switch_view_messaage);
        idleUntil(() -> "601,602".equals(PreferenceUtils.getPrefString(setting, "read_item", "")));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(setting).getInt("read_message_total", 0));

        // A fresh screen shows the switches as they were saved: notifications off and messages on.
        SettingActivity again = start(SettingActivity.class);
        assertFalse(((ShSwitchView) again.findViewById(R.id.switch_view_notiy)).isOn());
        assertTrue(((ShSwitchView) again.findViewById(R.id.switch_view_messaage)).isOn());
    }

    @Test
    public void addressAndAboutRowsOpenTheirScreens() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.ll_address);
        // Only the launch intent is checked; the address screen itself is never started.
        assertEquals(MyAddressActivity.class.getName(), AppHost.nextIntent(setting).getComponent().getClassName());
        AboutMeActivity about = open(R.id.ll_ablout_me, AboutMeActivity.class);
        assertEquals("爱车客户端 V" + App.getVersionName(), text(about, R.id.tv_version));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        FeedBackActivity feedBack = open(R.id.ll_yjfk, FeedBackActivity.class);
        // An empty message is refused with a toast before anything is sent; the screen stays open.
        click(feedBack, R.id.bu_postion);
        assertEquals("反馈内容不能为空", toast());
        type(feedBack, R.id.et_content, "希望增加夜间预约");
        click(feedBack, R.id.bu_postion);
        idleUntil(feedBack::isFinishing);
        // Once the screen finishes, the store holds the typed text under user 1.
        assertEquals("希望增加夜间预约", Store.str(server.store.where("feedBacks", "userId", "1").get(0), "content"));
    }

    @Test
    public void helpListShowsTheQuestionsOfTheRowsType() throws Exception {
        CenterHelpActivity help = open(R.id.ll_help, CenterHelpActivity.class);
        click(help, R.id.ll_jf_question);
        HelpListActivity list = next(help, HelpListActivity.class);
        // The row's type is not left behind in the shared Base.arguments map once the list screen
        // is open.
        assertFalse(Base.arguments.containsKey("type"));
        assertEquals("积分问题", text(list, R.id.tv_title));
        ListView lv = (ListView) list.findViewById(R.id.lv_help);
        idleUntil(() -> lv.getAdapter().getCount() > 0);
        // User 1's store has exactly one question of this type.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("积分怎么获得？", text(row(lv, 0), R.id.tv_help_title));
    }

    /**
     * Both password screens use these same three field ids and submit button.
     */
    private static void changePassword(Activity screen, String old, String password, String again) {
        type(screen, R.id.et_old_pws, old);
        type(screen, R.id.et_new_pws, password);
        type(screen, R.id.et_postion_paw, again);
        click(screen, R.id.bu_postion);
    }

    @Test
    public void loginPasswordChangesOnlyWithTheOldOne() throws Exception {
        UpLoginPasswordActvity screen = open(R.id.ll_uplogin_password, UpLoginPasswordActvity.class);
        // A new password that is too short is refused locally, before the two entries are
        // compared.
        changePassword(screen, "12345678", "short", "short");
        assertEquals("请输入合法的密码", toast());
        changePassword(screen, "12345678", "newpass88", "newpass99");
        assertEquals("两次密码不一致", toast());
        // A wrong old password goes to the server, so its toast is awaited rather than asserted at
        // once.
        changePassword(screen, "wrongpass", "newpass88", "newpass88");
        idleUntil(() -> "原密码错误".equals(toast()));
        changePassword(screen, "12345678", "newpass88", "newpass88");
        idleUntil(screen::isFinishing);
        // signIn asserts a successful reply, so it fails unless the new password took effect.
        signIn("13800000001", "newpass88");
    }

    @Test
    public void tradePasswordChangesOnlyWithTheOldOne() throws Exception {
        XgJyPasswordActivity screen = open(R.id.ll_upjy_password, XgJyPasswordActivity.class);
        changePassword(screen, "111111", "654321", "654321");
        idleUntil(() -> "原交易密码错误".equals(toast()));
        changePassword(screen, "123456", "654321", "654321");
        idleUntil(screen::isFinishing);
        // The store keeps the trade password as the MD5 of its MD5, the same double hash that
        // signIn applies to the login password.
        assertEquals(Md5.GetMD5Code(Md5.GetMD5Code("654321")), Store.str(server.store.byId("users", "1"), "tradePwd"));
    }

    @Test
    public void messagesShowUnreadOnesAndOneIsDeleted() {
        // Message 601 is marked read beforehand, so only 602 should show the unread dot; row 0 is
        // 601 and row 1 is 602.
        PreferenceUtils.setPrefString(App.instance, "read_item", "601");
        MyMessageActivity messages = start(MyMessageActivity.class);
        ListView lv = (ListView) messages.findViewById(R.id.lv_message);
        idleUntil(() -> lv.getAdapter().getCount() > 0);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(View.INVISIBLE, row(lv, 0).findViewById(R.id.v_unread).getVisibility());
        assertEquals(View.VISIBLE, row(lv, 1).findViewById(R.id.v_unread).getVisibility());

        // Tapping the unread row adds its id to the read list, which gives 601 then 602.
        lv.performItemClick(row(lv, 1), 1, 1);
        assertEquals("601,602", PreferenceUtils.getPrefString(messages, "read_item", ""));

        // Deleting row 0 removes 601 from the server and the list, leaving only 602.
        row(lv, 0).findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("积分到账", text(row(lv, 0), R.id.tv_msg_title));
        assertNull(server.store.byId("messages", "601"));
    }
}
