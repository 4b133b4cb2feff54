/*
 * Drives the payment screens: order payment by balance, cash, Alipay and WeChat, coupons on
 * itemized orders, quick pay with its trade password, password reset and top-ups. setUp empties
 * HttpManager.nets and adds a listener that counts finished requests, so settle can wait until
 * that count equals the number of requests sent. Screens get their inputs from open, which fills
 * Base.arguments in key/value pairs before building the activity, and back replays the calls of a
 * screen coming to the front again. Alipay and WeChat attempts end cancelled or failed here, so
 * weChatPaid delivers a success reply through the WeChat SDK, and topUpPaid writes what a paid
 * notice would.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.ixdevex.clientcar.alipay.Alipay;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.AddAccountActivity;
import com.ixdevex.clientcar.ui.activity.AddPayOkActivity;
import com.ixdevex.clientcar.ui.activity.CardDiscountActivity;
import com.ixdevex.clientcar.ui.activity.KjPayActivity;
import com.ixdevex.clientcar.ui.activity.LinePayActivity;
import com.ixdevex.clientcar.ui.activity.OkPayActivity;
import com.ixdevex.clientcar.ui.activity.SetTradePwdActivity;
import com.ixdevex.clientcar.ui.activity.V1LinePayActivity;
import com.ixdevex.clientcar.ui.activity.V2CardDiscountActivity;
import com.ixdevex.clientcar.ui.activity.WjJyPawActivity;
import com.ixdevex.clientcar.ui.activity.YhCardActivity;
import com.ixdevex.clientcar.utils.Md5;
import com.ixdevex.clientcar.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static com.ixdevex.clientcar.stub.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends TestSupport {

    /**
     * Finished requests counted since setUp; each test gets a new instance, so the count starts at
     * zero along with the emptied nets.
     */
    private int finished;

    @Before
    public void setUp() {
        Alipay.PARTNER = "";
        Alipay.SELLER = "";
        HttpManager.nets.clear();
        // Registered before signIn, so any request that sign-in sends through this queue is
        // counted too.
        HttpManager.queues.addRequestFinishedListener(request -> finished++);
        signIn();
    }

    /** Lets the app run until each request it sent has been answered and handled. */
    private void settle() {
        // Equality, not at-least, means a request sent while waiting extends the wait until it too
        // has finished.
        idleUntil(() -> finished == HttpManager.nets.size());
    }

    private JsonObject row(String table, String id) {
        return server.store.byId(table, id);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, String... keys) {
        // keys alternate name and value, and each pair goes into Base.arguments before the
        // activity is built and set up.
        for (int i = 0; i < keys.length; i += 2) {
            Base.arguments.put(keys[i], keys[i + 1]);
        }
        return Robolectric.buildActivity(type).setup();
    }

    /** The screen shows again, as after the screen it opened closed. */
    private static void back(ActivityController<?> screen) {
        // Pause through restart to resume are the lifecycle calls a screen gets when it returns to
        // the front.
        screen.pause().stop().restart().start().resume();
    }

    private void shopTakesAlipay() {
        row("shops", "1").addProperty("alipayAppId", "2021000000000001");
        row("shops", "1").addProperty("alipay", "pay@east.example");
    }

    /** Picks a way to pay in V1LinePayActivity's pop-up. */
    private static void choose(V1LinePayActivity pay, int id) throws Exception {
        click(pay, R.id.ll_select_pay);
        idleUntil(() -> true);
        // The popup is held in a private field named pop, which is read by reflection.
        Field pop = V1LinePayActivity.class.getDeclaredField("pop");
        pop.setAccessible(true);
        ((PopupWindow) pop.get(pay)).getContentView().findViewById(id).performClick();
    }

    /** The WeChat app reports a paid payment to the app, as it does through its SDK. */
    private static void weChatPaid() {
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code.
        resp.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        // The response is written into the bundle in the SDK's own format, as the entry activity
        // reads it.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // MMessageActV2.send starts the entry activity, which is then built from that started
        // intent so it handles the reply.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void balancePaysASettledOrderAndCashWaitsForTheShop() throws Exception {
        // Paying 300.00 for order 1002 from the 500.00 balance leaves 200.00 and sets the order
        // state to 5.
        V1LinePayActivity pay = open(V1LinePayActivity.class,
                "orderId", "1002", "payAmount", "300.00", "createTime", "2024-05-07 09:12:00").get();
        settle();
        choose(pay, R.id.ll_account_pay);
        assertEquals("账号余额", text(pay, R.id.tv_pay_type));
        click(pay, R.id.tv_pay_);
        settle();
        List<String> texts = AppHost.texts(next(pay, OkPayActivity.class));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("支付成功", "￥300.00", "余额支付", "李顾问", "1002")));
        assertEquals("200.00", str(row("users", "1"), "balance"));
        assertEquals("5", str(row("orders", "1002"), "state"));

        // The order is put back to state 4 so it can be paid again; cash moves it to 12 and leaves
        // the balance at 200.00.
        row("orders", "1002").addProperty("state", "4");
        pay = open(V1LinePayActivity.class, "orderId", "1002", "payAmount", "300.00").get();
        settle();
        choose(pay, R.id.ll_money_pay);
        click(pay, R.id.tv_pay_);
        settle();
        assertTrue(AppHost.texts(next(pay, OkPayActivity.class)).contains("现金支付待审核"));
        assertEquals("12", str(row("orders", "1002"), "state"));
        assertEquals("200.00", str(row("users", "1"), "balance"));
    }

    @Test
    public void alipayAndWeChatLeaveTheOrderUnpaidTillWeChatReportsItPaid() throws Exception {
        shopTakesAlipay();
        ActivityController<V1LinePayActivity> screen = open(V1LinePayActivity.class,
                "orderId", "1002", "payAmount", "300.00", "createTime", "2024-05-07 09:12:00");
        V1LinePayActivity pay = screen.get();
        settle();
        // The first pay, with no way chosen, ends in the Alipay cancel toast; WeChat then fails,
        // so order state 4 and the 500.00 balance are unchanged.
        click(pay, R.id.tv_pay_);
        settle();
        idleUntil(() -> "支付已取消 ".equals(toast()));
        choose(pay, R.id.ll_wx_pay);
        click(pay, R.id.tv_pay_);
        settle();
        assertEquals("微信支付失败", toast());
        assertEquals("4", str(row("orders", "1002"), "state"));
        assertEquals("500.00", str(row("users", "1"), "balance"));

        // Once WeChat reports the payment paid and the pay screen returns to the front, it opens
        // the success screen naming WeChat.
        weChatPaid();
        back(screen);
        assertTrue(AppHost.texts(next(pay, OkPayActivity.class)).contains("微信支付"));
    }

    @Test
    public void aCouponChosenForAnItemizedOrderIsTakenOff() throws Exception {
        ActivityController<LinePayActivity> screen = open(LinePayActivity.class, "orderId", "1001",
                "shopName", "城东汽车4S店", "serviceTypeName", "常规保养", "payDiscount", "8.5", "amount", "550.00",
                "hourCost", "200.00", "materialCost", "300.00", "otherCost", "50.00", "createTime", "2024-05-05 18:30:00");
        LinePayActivity pay = screen.get();
        settle();
        // The payable 520.00 is 550.00 less the 8.5 discount on the 200.00 hours: 550 − 200 × 0.15
        // = 520, which exceeds the 500.00 balance, so paying by balance is refused.
        assertEquals("￥520.00", text(pay, R.id.tv_sj_je));
        assertEquals("2张可用", text(pay, R.id.tv_card));
        ((RadioGroup) pay.findViewById(R.id.rg_pay)).check(R.id.rb_balance);
        click(pay, R.id.tv_pay_);
        settle();
        assertEquals("余额不足", toast());

        // The coupon screen lists two usable coupons, and picking position 1 closes it and returns
        // to the pay screen.
        click(pay, R.id.ll_select_card);
        YhCardActivity cards = next(pay, YhCardActivity.class);
        settle();
        assertEquals(1, ((FrameLayout) cards.findViewById(R.id.fl_content)).getChildCount());
        assertEquals("可使用卡券（2个）", text(cards, R.id.tv_select_ky));
        assertTrue(AppHost.texts(cards).contains("工时券"));
        ListView list = (ListView) cards.findViewById(R.id.xlv);
        list.performItemClick(null, 1, 0);
        assertTrue(cards.isFinishing());
        back(screen);
        assertEquals("工时抵用券 -￥50", text(pay, R.id.tv_card));
        // The 50 hours coupon also shrinks the discounted hours: 550 − 50 − 150 × 0.15 = 477.50,
        // which leaves 500 − 477.50 = 22.50, and the used coupon gets status 2.
        assertEquals("￥477.50", text(pay, R.id.tv_sj_je));
        click(pay, R.id.tv_pay_);
        settle();
        next(pay, OkPayActivity.class);
        assertEquals("22.50", str(row("users", "1"), "balance"));
        assertEquals("477.50", str(row("orders", "1001"), "payAmount"));
        assertEquals("2", str(row("userRedPackers", "1001"), "status"));
    }

    @Test
    public void quickPayAsksTheTradePasswordAgainWhenWrong() throws Exception {
        KjPayActivity pay = start(KjPayActivity.class);
        settle();
        assertEquals("500.00", text(pay, R.id.tv_account_ye));
        // Paying 50 with the wrong password 000000 shows a dialog; after its OK the password box
        // is shown again, empty.
        type(pay, R.id.et_money, "50");
        click(pay, R.id.bu_postion_pay);
        type(pay, R.id.et_pas, "000000");
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bu_dialog_ok).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.fl_yz_pws).getVisibility());
        assertEquals("", text(pay, R.id.et_pas));
        // Typing the right six digits alone sends the payment, with no further click, and leaves
        // 500 − 50 = 450.
        type(pay, R.id.et_pas, "123456");
        settle();
        assertTrue(AppHost.texts(next(pay, AddPayOkActivity.class)).contains("50"));
        assertEquals("450.00", str(row("users", "1"), "balance"));
    }

    @Test
    public void quickPayWithNoTradePasswordSetsOneFirst() throws Exception {
        // User 2 has no trade password, so quick pay first shows a dialog whose OK opens the
        // screen that sets one.
        signIn("13800000002", "12345678");
        KjPayActivity pay = start(KjPayActivity.class);
        settle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bu_dialog_ok).performClick();
        SetTradePwdActivity set = next(pay, SetTradePwdActivity.class);
        type(set, R.id.et_one_pas, "654321");
        type(set, R.id.et_two_pas, "654321");
        click(set, R.id.bu_postion_);
        settle();
        assertEquals("设置成功", toast());
        // The stored trade password is the MD5 of the MD5 of the typed password.
        assertEquals(Md5.GetMD5Code(Md5.GetMD5Code("654321")), str(row("users", "2"), "tradePwd"));
    }

    @Test
    public void theTradePasswordIsResetWithTheTextedCode() {
        WjJyPawActivity reset = start(WjJyPawActivity.class);
        click(reset, R.id.tv_get_code);
        settle();
        // A wrong code is refused; then the code the server stored for the phone resets the
        // password, which is stored as double MD5 too.
        type(reset, R.id.et_code, "x");
        type(reset, R.id.et_new_pws, "246810");
        type(reset, R.id.et_postion_paw, "246810");
        click(reset, R.id.bu_postion);
        settle();
        assertEquals("验证码错误", toast());
        type(reset, R.id.et_code, server.store.codes.get("13800000001"));
        click(reset, R.id.bu_postion);
        settle();
        assertEquals("密码重置成功", toast());
        assertEquals(Md5.GetMD5Code(Md5.GetMD5Code("246810")), str(row("users", "1"), "tradePwd"));
    }

    /** The payment service's notice of a paid top-up, which only a test gives: the balance is credited. */
    private void topUpPaid(JsonObject apply) {
        // Marks the apply paid, credits money plus giveMoney formatted to two decimals, and
        // records the money alone; 100 plus 10 on 500.00 gives 610.00.
        apply.addProperty("state", "2");
        JsonObject user = row("users", str(apply, "userId"));
        double money = Double.parseDouble(str(apply, "money"));
        user.addProperty("balance", String.format("%.2f", Double.parseDouble(str(user, "balance")) + money
                + Double.parseDouble(str(apply, "giveMoney"))));
        JsonObject record = new JsonObject();
        record.addProperty("userId", str(user, "id"));
        record.addProperty("money", String.format("%.2f", money));
        server.store.insert("rechargeRecords", record);
    }

    @Test
    public void aTopUpIsCreditedOnlyOncePaid() throws Exception {
        shopTakesAlipay();
        ActivityController<AddAccountActivity> screen = open(AddAccountActivity.class);
        AddAccountActivity top = screen.get();
        settle();
        // Picking the first offer and paying tries Alipay, then WeChat, and each attempt stores an
        // apply, so there are two, the second giving 10.00, and nothing is credited yet.
        assertTrue(AppHost.texts(top).contains("送10元"));
        ((ViewGroup) top.findViewById(R.id.ll_offers)).getChildAt(0).performClick();
        click(top, R.id.bu_pay);
        settle();
        idleUntil(() -> "支付已取消 ".equals(toast()));
        click(top, R.id.rb_wx);
        click(top, R.id.bu_pay);
        settle();
        assertEquals("微信支付失败", toast());
        List<JsonObject> applies = server.store.table("rechargeApplies");
        assertEquals(2, applies.size());
        assertEquals("10.00", str(applies.get(1), "giveMoney"));
        assertTrue(server.store.table("rechargeRecords").isEmpty());
        assertEquals("500.00", str(row("users", "1"), "balance"));

        // The screen shows the top-up done only after the second apply is marked paid and WeChat
        // reports success.
        topUpPaid(applies.get(1));
        weChatPaid();
        back(screen);
        assertTrue(AppHost.texts(next(top, AddPayOkActivity.class)).containsAll(Arrays.asList("充值成功", "100")));
        assertEquals("610.00", str(row("users", "1"), "balance"));
    }

    @Test
    public void couponListsKeepUsableApartFromUsedOrExpired() throws Exception {
        ViewPager pager = (ViewPager) start(CardDiscountActivity.class).findViewById(R.id.vp_pager);
        settle();
        assertEquals(3 + 2, ((ListView) pager.getChildAt(0).findViewById(R.id.xlv)).getAdapter().getCount());
        assertEquals(2 + 2, ((ListView) pager.getChildAt(1).findViewById(R.id.xlv)).getAdapter().getCount());

        // Coupons 1001 to 1003 are marked used with status 2 before the second coupon list is
        // opened.
        for (String id : new String[]{"1001", "1002", "1003"}) {
            row("userRedPackers", id).addProperty("status", "2");
        }
        V2CardDiscountActivity cards = start(V2CardDiscountActivity.class);
        settle();
        ListView list = (ListView) cards.findViewById(R.id.xlv);
        // Clicking row 1 adds rows to the list, and row 1 has no amount view, so it is not a
        // coupon row; the no-data view stays hidden.
        list.getAdapter().getView(1, null, list).performClick();
        settle();
        assertEquals(5 + 1 + 2, list.getAdapter().getCount());
        assertNull(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_money_num));
        assertEquals(View.GONE, cards.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void aCouponListPulledToRefreshShowsNoOldCouponTillTheReply() throws Exception {
        ViewPager pager = (ViewPager) start(CardDiscountActivity.class).findViewById(R.id.vp_pager);
        V2CardDiscountActivity cards = start(V2CardDiscountActivity.class);
        settle();
        frames();
        for (View list : new View[]{pager.getChildAt(0).findViewById(R.id.xlv), cards.findViewById(R.id.xlv)}) {
            assertNotNull(list.findViewById(R.id.tv_money_num));
            // For each list, a pull down while server's lock is held must clear every coupon row
            // at once; after settle and frames the coupons are back.
            synchronized (server) {
                drag(list, 300);
                frames();
                assertNull(list.findViewById(R.id.tv_money_num));
            }
            settle();
            frames();
            assertNotNull(list.findViewById(R.id.tv_money_num));
        }
    }
}
