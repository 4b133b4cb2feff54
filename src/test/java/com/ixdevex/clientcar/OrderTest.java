/*
 * Checks the service-order screens: lists by kind, the old and V1 detail screens, rating, the
 * photo viewer, the advisor page with its chat, and the call and navigation actions. detail opens
 * each order by putting its id into Base.arguments before start, then waits until the screen shows
 * that id, so assertions run on loaded data. Lists are read through rows, which unwraps a
 * header-wrapped adapter, and shows checks that a screen's texts include all the given strings.
 * The before hook signs in and logs out of JMessageClient, so chat is logged in only where a test
 * calls JMessageUtils.Login.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.BespokeDetalActivity;
import com.ixdevex.clientcar.ui.activity.ChatActivity;
import com.ixdevex.clientcar.ui.activity.FwGwDetalActivity;
import com.ixdevex.clientcar.ui.activity.LinePayActivity;
import com.ixdevex.clientcar.ui.activity.MyBespokeActivity;
import com.ixdevex.clientcar.ui.activity.PhotoTouchActivity;
import com.ixdevex.clientcar.ui.activity.PjDetalActivity;
import com.ixdevex.clientcar.ui.activity.ServerAssessActivity;
import com.ixdevex.clientcar.ui.activity.V1BespokeDetalActivity;
import com.ixdevex.clientcar.ui.activity.V1LinePayActivity;
import com.ixdevex.clientcar.ui.activity.V1MyBespokeActivity;
import com.ixdevex.clientcar.utils.GetLocationCarTimeUtils;
import com.ixdevex.clientcar.utils.JMessageUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends TestSupport {

    @Before
    public void signInUser() {
        signIn();
        JMessageClient.logout();
    }

    /** The order's detail screen, once it shows the order. */
    private static <T extends Activity> T detail(Class<T> type, String orderId) {
        // The id must be in Base.arguments before start, since the screen is waited on to show
        // this very id.
        Base.arguments.put("orderId", orderId);
        T screen = start(type);
        idleUntil(() -> text(screen, R.id.tv_order_number).equals(orderId));
        return screen;
    }

    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with header or footer views wraps its adapter in HeaderViewListAdapter;
        // unwrapping it makes positions index the data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static String row(ListView list, int position, int id) {
        // The row is built fresh with a null convertView, so off-screen positions can be read too.
        return ((TextView) rows(list).getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void shows(Activity screen, String... texts) {
        // On failure the message lists every text the screen shows, to show what was found
        // instead.
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).containsAll(Arrays.asList(texts)));
    }

    private static String nextScreen(Activity from) {
        // Reads the target class of the screen's next started intent, so the test checks where a
        // button leads without opening it.
        return AppHost.nextIntent(from).getComponent().getClassName();
    }

    private static void menu(Activity screen, int position) {
        click(screen, R.id.iv_menu);
        // Menu items are the popup content's children by index; the tests use 0 for navigation, 1
        // for calling the advisor and 2 for a dialog.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(position).performClick();
    }

    /** The list, once it shows that many orders. */
    private static ListView orders(Activity screen, int count) {
        ListView list = screen.findViewById(R.id.lv_bespoke);
        // ListView.getCount includes any header and footer rows, unlike the count from rows.
        idleUntil(() -> list.getCount() == count);
        return list;
    }

    @Test
    public void eachListShowsItsKindAndOpensItsDetail() throws Exception {
        // counts is indexed by orderType and not by loop step: kind 0 shows 9 orders, 1 shows 2, 2
        // shows 4 and 3 shows 1.
        int[] counts = {9, 2, 4, 1};
        MyBespokeActivity screen = null;
        // Kind 2 is started last, so screen ends on its list of 4, whose second row is unpaid.
        for (int kind : new int[]{0, 1, 3, 2}) {
            Base.arguments.put("orderType", "" + kind);
            orders(screen = start(MyBespokeActivity.class), counts[kind]);
        }
        ListView toPay = orders(screen, 4);
        assertEquals("待支付", row(toPay, 1, R.id.tv_state));
        // Position 1 of this list opens order 904 in the old detail screen; the V1 list of all
        // orders opens 907 from position 0.
        toPay.performItemClick(null, 1, 1);
        BespokeDetalActivity detail = next(screen, BespokeDetalActivity.class);
        idleUntil(() -> text(detail, R.id.tv_order_number).equals("904"));

        V1MyBespokeActivity all = start(V1MyBespokeActivity.class);
        orders(all, 9).performItemClick(null, 0, 0);
        V1BespokeDetalActivity v1 = next(all, V1BespokeDetalActivity.class);
        idleUntil(() -> text(v1, R.id.tv_order_number).equals("907"));
    }

    @Test
    public void aSettledOrderShowsItsFeesAndCouponsAndPaysBySettleType() {
        // For order 903 the 8.5 discount is taken on the hours after the 20 hours coupon: (200 −
        // 20) × 0.15 = 27.00. Its pay button leads to LinePayActivity, while 904's leads to
        // V1LinePayActivity.
        V1BespokeDetalActivity itemized = detail(V1BespokeDetalActivity.class, "903");
        shows(itemized, "待支付", "￥550.00", "￥200.00", "工时券", "-￥20", "8.5折(-￥27.00)", "材料券", "机油滤芯", "-￥45");
        click(itemized, R.id.bu_pay);
        assertEquals(LinePayActivity.class.getName(), nextScreen(itemized));

        V1BespokeDetalActivity compact = detail(V1BespokeDetalActivity.class, "904");
        shows(compact, "￥380.00", "保养券", "￥20", "去支付");
        click(compact, R.id.bu_pay);
        assertEquals(V1LinePayActivity.class.getName(), nextScreen(compact));

        BespokeDetalActivity old = detail(BespokeDetalActivity.class, "903");
        shows(old, "待支付", "￥550.00", "8.5折", "工时券", "工时折扣", "-￥27.00", "材料券");

        // With the coupon list removed from the stored order, the discount falls on the full
        // 200.00 hours: 200 × 0.15 = 30.00, in both detail screens.
        server.store.byId("orders", "903").remove("redPackerList");
        shows(detail(V1BespokeDetalActivity.class, "903"), "机油滤芯", "-￥45", "8.5折(-￥30.00)");
        shows(detail(BespokeDetalActivity.class, "903"), "工时折扣", "-￥30.00");
    }

    @Test
    public void aPaidOrderIsRatedOnceThenShowsItsRating() throws Exception {
        // Order 905 is paid, so its button offers rating and opens the rating screen with the
        // advisor's name.
        V1BespokeDetalActivity paid = detail(V1BespokeDetalActivity.class, "905");
        assertEquals("去评价", text(paid, R.id.bu_pay));
        click(paid, R.id.bu_pay);
        ServerAssessActivity assess = next(paid, ServerAssessActivity.class);
        assertEquals("李顾问", text(assess, R.id.tv_name));
        click(assess, R.id.rb_2);
        type(assess, R.id.et_content, "准时完成");
        click(assess, R.id.cb_anonymity);
        click(assess, R.id.bu_submit);
        idleUntil(assess::isFinishing);
        // Submitting score 2 anonymously stores state 6, ratingScore 2 and isAnonymity 1 on order
        // 905.
        JsonObject order = server.store.byId("orders", "905");
        assertEquals(Arrays.asList("6", "2", "1"), Arrays.asList(order.get("state").getAsString(),
                order.get("ratingScore").getAsString(), order.get("isAnonymity").getAsString()));

        V1BespokeDetalActivity rated = detail(V1BespokeDetalActivity.class, "905");
        shows(rated, "已完成", "满意", "准时完成");
        click(rated, R.id.ll_fw_pj);
        PjDetalActivity rating = next(rated, PjDetalActivity.class);
        idleUntil(() -> text(rating, R.id.tv_pj).equals("满意"));
        assertEquals("准时完成", text(rating, R.id.tv_content));

        // Rating 905 again, or 903 that is unpaid, is refused with a toast; the screen stays open
        // and 903 keeps state 4.
        for (String[] refused : new String[][]{{"905", "该订单已评价"}, {"903", "订单支付后才能评价"}}) {
            Base.arguments.put("id", refused[0]);
            ServerAssessActivity again = start(ServerAssessActivity.class);
            click(again, R.id.bu_submit);
            idleUntil(() -> refused[1].equals(toast()));
            assertFalse(again.isFinishing());
        }
        assertEquals("4", server.store.byId("orders", "903").get("state").getAsString());
    }

    @Test
    public void thePhotoViewerPagesTheOrdersPictures() throws Exception {
        // The image URLs are built on the server address from the clientcar.server property and
        // stored as one comma-separated remarkImgs value; the viewer makes one page per URL.
        String files = System.getProperty("clientcar.server") + "files/";
        server.store.byId("orders", "901").addProperty("remarkImgs", files + "a.png," + files + "b.png");
        V1BespokeDetalActivity detail = detail(V1BespokeDetalActivity.class, "901");
        click(detail, R.id.ll_pic);
        PhotoTouchActivity photos = next(detail, PhotoTouchActivity.class);
        ViewPager pager = photos.findViewById(R.id.vp_photo);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", text(photos, R.id.tv_title));
        // The title shows the current page over the total, so page index 1 reads 2/2.
        pager.setCurrentItem(1);
        assertEquals("2/2", text(photos, R.id.tv_title));
    }

    @Test
    public void theAdvisorPageCountsAndListsTheRatingsByScore() {
        // served is read before start, so the wait counts only this page's three requests.
        int served = server.served;
        FwGwDetalActivity page = start(FwGwDetalActivity.class);
        ListView ratings = page.findViewById(R.id.ll_fw_pj);
        // the page asks for its advisor, the counts and the ratings
        idleUntil(() -> server.served - served == 3 && rows(ratings).getCount() == 2 && text(page, R.id.tv_gw_name).length() > 0);
        shows(page, "李顾问", "9", "非常满意(2)", "满意(1)", "不满意(1)");
        assertEquals("匿名用户", row(ratings, 0, R.id.tv_user_name));
        assertEquals("张三", row(ratings, 1, R.id.tv_user_name));
        // Row 1's view is passed as the convertView for row 0, so the anonymous rating must clear
        // the car name left in a reused view.
        View named = rows(ratings).getView(1, null, ratings);
        assertEquals("", ((TextView) rows(ratings).getView(0, named, ratings).findViewById(R.id.tv_car_name)).getText().toString());

        // The second score tab narrows the list to its single rating.
        click(page, R.id.tv_2);
        idleUntil(() -> rows(ratings).getCount() == 1);
        assertEquals("还可以", row(ratings, 0, R.id.tv_content));
        assertEquals("满意", row(ratings, 0, R.id.tv_state_color));
    }

    @Test
    public void aChatMessageSentToTheAdvisorStaysInTheConversation() throws Exception {
        // Chat is logged in here, since the before hook logged it out.
        JMessageUtils.Login("13800000001");
        FwGwDetalActivity page = start(FwGwDetalActivity.class);
        idleUntil(() -> text(page, R.id.tv_number).equals("13900000001"));
        click(page, R.id.tv_message);
        ChatActivity chat = next(page, ChatActivity.class);
        assertEquals("李顾问", text(chat, R.id.tv_title));
        ListView messages = chat.findViewById(R.id.lv_chat);
        // Sending adds one message at once and clears the input box.
        int before = messages.getCount();
        type(chat, R.id.et_content, "明天上午到店");
        click(chat, R.id.bu_send);
        assertEquals(before + 1, messages.getCount());
        assertEquals("", text(chat, R.id.et_content));

        // Opening the chat again by the advisor's login name shows the sent message last, so it is
        // kept in the conversation.
        Base.arguments.put("loginName", "13900000001");
        ChatActivity again = start(ChatActivity.class);
        ListView messagesAgain = again.findViewById(R.id.lv_chat);
        assertEquals("明天上午到店", messagesAgain.getItemAtPosition(messagesAgain.getCount() - 1));

        // After logout a send fails with a toast and adds no message.
        JMessageClient.logout();
        type(again, R.id.et_content, "在吗");
        click(again, R.id.bu_send);
        assertEquals("发送失败", toast());
        assertEquals(before + 1, messagesAgain.getCount());
    }

    @Test
    public void callsAndNavigationNeedTheirPhoneOrCoordinates() {
        // Empty coordinates and mobile make both detail screens refuse navigation and calling with
        // toasts, while menu item 2 still opens a dialog.
        JsonObject order = server.store.byId("orders", "901");
        order.addProperty("shopCoordinate", "");
        order.addProperty("consultantMobile", "");
        V1BespokeDetalActivity v1 = detail(V1BespokeDetalActivity.class, "901");
        menu(v1, 0);
        assertEquals("未获取到导航数据", toast());
        menu(v1, 1);
        assertEquals("未获取到服务顾问电话信息", toast());
        menu(v1, 2);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        BespokeDetalActivity old = detail(BespokeDetalActivity.class, "901");
        click(old, R.id.tv_daohan);
        assertEquals("未获取到导航数据", toast());
        click(old, R.id.ll_call_gw);
        assertEquals("未获取到服务顾问电话信息", toast());

        V1BespokeDetalActivity booked = detail(V1BespokeDetalActivity.class, "907");
        menu(booked, 0);
        // Order 907 has coordinates, so navigation starts a geo intent that uses them as both the
        // position and the query.
        assertEquals("geo:31.2304,121.4737?q=31.2304,121.4737", AppHost.nextIntent(booked).getDataString());
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(31.2);
        here.setLongitude(121.4);
        // A location fix handed to the tracker reaches the server, which sets order 907 to state 7
        // with position "31.2,121.4".
        GetLocationCarTimeUtils.getInstance(booked).onLocationChanged(here);
        JsonObject tracked = server.store.byId("orders", "907");
        idleUntil(() -> tracked.get("state").getAsString().equals("7"));
        assertEquals("31.2,121.4", tracked.get("position").getAsString());
    }
}
