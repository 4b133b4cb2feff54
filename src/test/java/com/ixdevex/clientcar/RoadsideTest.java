/*
 * Robolectric tests for roadside rescue, its records, newbie tasks and activity sign-ups, run
 * against the same in-process server and store. Private helpers read the latest dialog's message
 * and name the activity a screen launched. They also wait for the rescue form to fill from the
 * user's car, build a location fix that finds no place, and add a picture through the photo grid.
 * Tests seed or clear store tables, drive screens by taps, and check both visible text and stored
 * rows.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.stub.Store;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.AddAccountActivity;
import com.ixdevex.clientcar.ui.activity.AddOnlineActivity;
import com.ixdevex.clientcar.ui.activity.ExerciseActivity;
import com.ixdevex.clientcar.ui.activity.ExerciseDetailsActivity;
import com.ixdevex.clientcar.ui.activity.GrzlActivity;
import com.ixdevex.clientcar.ui.activity.JlDetalActivity;
import com.ixdevex.clientcar.ui.activity.JyjlListActivity;
import com.ixdevex.clientcar.ui.activity.MapLocationActivity;
import com.ixdevex.clientcar.ui.activity.PhotoTouchActivity;
import com.ixdevex.clientcar.ui.activity.RoodJyActivity;
import com.ixdevex.clientcar.ui.activity.XsRwActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.ixdevex.clientcar.stub.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RoadsideTest extends TestSupport {

    private static String dialogText() {
        // Assumes a dialog with a message view was shown; with no dialog the lookup fails with a
        // NullPointerException.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    private static String opened(Activity from) {
        // Names the activity a tap launched by reading the next started intent, without running
        // that activity.
        return AppHost.nextIntent(from).getComponent().getClassName();
    }

    /** The form once the user's car has filled it. */
    private static AddOnlineActivity form(AddOnlineActivity online) {
        // Fields are filled from the user's car after a reply, so tests that clear or check them
        // must first wait for the fill.
        idleUntil(() -> "帕萨特".equals(text(online, R.id.et_car_type)));
        return online;
    }

    /** The location service's answer when it finds no place. */
    private static AMapLocation failedFix() {
        AMapLocation fix = new AMapLocation("gps");
        // A fix carrying this error code lets the form run its no-place path, so the typed or
        // empty address is what gets sent or checked.
        fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        return fix;
    }

    /** Taps the photo grid's "+" cell: the picker hands back the pictures of the device. */
    private static void pickPhoto(AddOnlineActivity online) throws Exception {
        // The picture must exist before the tap so the picker has something to hand back.
        addPicture("tyre.png");
        RecyclerView grid = online.findViewById(R.id.recycler);
        // The grid's first cell is built asynchronously; its second child is the tap target of the
        // "+" cell.
        idleUntil(() -> grid.getChildCount() > 0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void rescueWithTypedAddressAndPhotoIsSentAndShownInTheRecords() throws Exception {
        signIn();
        RoodJyActivity roodJy = start(RoodJyActivity.class);
        // Retries the tap until the dialog shows the service number, covering taps made before
        // that number has loaded.
        idleUntil(() -> {
            click(roodJy, R.id.tv_number);
            return "400-555-0101".equals(dialogText());
        });
        click(roodJy, R.id.tv_online);
        AddOnlineActivity online = form(next(roodJy, AddOnlineActivity.class));
        assertEquals("张三", text(online, R.id.tv_name));
        type(online, R.id.tv_address, "城北路8号");
        // The failed fix arrives after typing, and the typed address must survive it, as the
        // detail screen later confirms.
        online.onLocationChanged(failedFix());
        type(online, R.id.et_input, "左前轮爆胎");
        pickPhoto(online);
        click(online, R.id.bu_sub);
        idleUntil(online::isFinishing);
        // The loading dialog shown during submit must be closed once the send is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject rescue = server.store.where("roadSides", "userId", "1").get(0);
        assertEquals("沪A12345", str(rescue, "carNumber"));
        // The server prefixes stored image names, so only the "-tyre.png" ending is checked.
        assertTrue(str(rescue, "remarkImgs").endsWith("-tyre.png"));

        AddOnlineActivity again = start(AddOnlineActivity.class);
        click(again, R.id.tv_edit);
        JyjlListActivity records = next(again, JyjlListActivity.class);
        ListView list = records.findViewById(R.id.xli);
        // The list holds two extra rows beyond the records: one stored rescue gives a count of 3,
        // and position 1 is that record.
        idleUntil(() -> list.getCount() == 3);
        list.performItemClick(null, 1, 0);
        JlDetalActivity detail = next(records, JlDetalActivity.class);
        assertEquals("救援地点:城北路8号", text(detail, R.id.tv_address));
        assertEquals("联系电话:13800000001", text(detail, R.id.tv_number));
        assertEquals("备注:左前轮爆胎", text(detail, R.id.tv_bz));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_pic)).getChildCount());
        click(detail, R.id.ll_pic);
        assertEquals(PhotoTouchActivity.class.getName(), opened(detail));
        // The viewer gets the stored remarkImgs string through Base.arguments under "pics".
        assertEquals(str(rescue, "remarkImgs"), Base.arguments.get("pics"));
    }

    @Test
    public void missingCarTypePlateOrAddressIsRefusedAndTheLoadingDialogCloses() throws Exception {
        signIn();
        AddOnlineActivity online = form(start(AddOnlineActivity.class));
        // Fields are checked in order: car type, then plate, then address; the first two prompts
        // show at once, without waiting.
        type(online, R.id.et_car_type, "");
        click(online, R.id.bu_sub);
        assertEquals("请输入车型", toast());
        type(online, R.id.et_car_type, "帕萨特");
        type(online, R.id.et_car_number, "");
        click(online, R.id.bu_sub);
        assertEquals("请输入车牌号", toast());
        type(online, R.id.et_car_number, "沪A12345");
        type(online, R.id.tv_address, "");
        online.onLocationChanged(failedFix());
        pickPhoto(online);
        click(online, R.id.bu_sub);
        // The address prompt only appears after the loading dialog has opened, so the test also
        // checks that the refusal closes it.
        idleUntil(() -> "请输入救援地址".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No refused submit stores a rescue.
        assertTrue(server.store.table("roadSides").isEmpty());
        assertFalse(online.isFinishing());
    }

    @Test
    public void noRealNameLeadsToTheProfile() {
        signIn("13800000002", "12345678");
        RoodJyActivity roodJy = start(RoodJyActivity.class);
        click(roodJy, R.id.tv_online);
        assertEquals("请先完善个人资料中的真实姓名", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_dialog_ok).performClick();
        // OK on the missing-name dialog launches the profile form.
        assertEquals(GrzlActivity.class.getName(), opened(roodJy));
    }

    @Test
    public void anAddressPickedOnTheMapScreenIsSentWithItsCoordinate() throws Exception {
        signIn();
        // The controller is kept so the test can replay the form's return from the map screen
        // through pause, stop, restart and resume.
        ActivityController<AddOnlineActivity> controller = Robolectric.buildActivity(AddOnlineActivity.class).setup();
        AddOnlineActivity online = form(controller.get());
        click(online, R.id.iv_location);
        MapLocationActivity map = next(online, MapLocationActivity.class);
        ListView places = map.findViewById(R.id.lv_address);
        idleUntil(() -> places.getAdapter() != null);
        // Each place row joins the address and the place name with a newline; only the address
        // part goes into the field.
        assertEquals("城西路202号\n城西汽车4S店", places.getAdapter().getItem(1));
        places.performItemClick(null, 1, 1);
        assertTrue(map.isFinishing());
        controller.pause().stop().restart().resume();
        assertEquals("城西路202号", text(online, R.id.tv_address));
        click(online, R.id.bu_sub);
        idleUntil(online::isFinishing);
        // The picked place's coordinate is sent with the rescue and stored in this two-number text
        // form.
        assertEquals("31.2200,121.4000", str(server.store.where("roadSides", "userId", "1").get(0), "coordinate"));
    }

    @Test
    public void recordsLoadTheirNextPage() {
        signIn();
        // Nine records plus the two extra rows: the first load counts 10, so a page shows 8
        // records, and a footer tap adds the ninth, giving 11.
        for (int i = 0; i < 9; i++) {
            JsonObject rescue = new JsonObject();
            rescue.addProperty("userId", "1");
            rescue.addProperty("address", "城东大道" + i + "号");
            server.store.insert("roadSides", rescue);
        }
        JyjlListActivity records = start(JyjlListActivity.class);
        ListView list = records.findViewById(R.id.xli);
        idleUntil(() -> list.getCount() == 10);
        click(records, R.id.xlistview_footer_hint_textview);
        idleUntil(() -> list.getCount() == 11);
    }

    @Test
    public void aRefreshEmptiesTheListBeforeItsReply() {
        signIn();
        ExerciseActivity exercise = start(ExerciseActivity.class);
        ListView activities = exercise.findViewById(R.id.lv_exercise_center);
        idleUntil(() -> activities.getCount() == 4);
        // After the table is cleared, a refresh must drop the old rows rather than keep them; only
        // the two extra rows remain and the no-data view shows.
        server.store.table("banners").clear();
        refreshAndTap(activities);
        idleUntil(() -> exercise.findViewById(R.id.rl_no_data).isShown());
        assertEquals(2, activities.getCount());

        // The same check on the records list: two rescues give a count of 4, and it falls to 2
        // after a refresh with none.
        for (int i = 0; i < 2; i++) {
            JsonObject rescue = new JsonObject();
            rescue.addProperty("userId", "1");
            server.store.insert("roadSides", rescue);
        }
        JyjlListActivity records = start(JyjlListActivity.class);
        ListView list = records.findViewById(R.id.xli);
        idleUntil(() -> list.getCount() == 4);
        server.store.table("roadSides").clear();
        refreshAndTap(list);
        idleUntil(() -> records.findViewById(R.id.rl_no_data).isShown());
        assertEquals(2, list.getCount());
    }

    @Test
    public void aDoneTasksRewardIsClaimedAndAnUndoneOneLeadsToItsScreen() {
        signIn();
        JsonObject user = server.store.byId("users", "1");
        // An avatar completes the profile task and an order completes the first-booking task, so
        // both show as claimable.
        user.addProperty("avatar", "http://127.0.0.1/a.png");
        JsonObject order = new JsonObject();
        order.addProperty("userId", "1");
        server.store.insert("orders", order);
        XsRwActivity tasks = start(XsRwActivity.class);
        idleUntil(() -> "领取".equals(text(tasks, R.id.tv_type2)));
        assertEquals("完善资料,可获取50积分", text(tasks, R.id.tv_info1));
        assertEquals("首次预约成功,可获取30元抵用券", text(tasks, R.id.tv_info2));

        click(tasks, R.id.tv_type1);
        idleUntil(() -> "完成".equals(text(tasks, R.id.tv_type1)));
        assertEquals("亲爱的用户，您已经完成新手任务恭喜您获取了50积分", text(tasks, R.id.tv_ok_info));
        // 150 is the user's seeded points plus the 50-point reward named in the message.
        assertEquals(150, Store.num(user, "integral"));
        click(tasks, R.id.bu_postion);
        click(tasks, R.id.tv_type2);
        idleUntil(() -> "完成".equals(text(tasks, R.id.tv_type2)));
        // Claiming the booking task stores a coupon for user "1" with status "1" and amount "30".
        List<JsonObject> coupons = server.store.where("userRedPackers", "name", "新手保养券");
        assertEquals("1", str(coupons.get(0), "userId"));
        assertEquals("1", str(coupons.get(0), "status"));
        assertEquals("30", str(coupons.get(0), "amount"));

        // The third task is not done, so its button leads to its screen instead of claiming a
        // reward.
        assertEquals("前往", text(tasks, R.id.tv_type3));
        click(tasks, R.id.tv_type3);
        assertEquals(AddAccountActivity.class.getName(), opened(tasks));
    }

    @Test
    public void aDoneTaskWithNoCouponSetIsClaimedWithoutOne() {
        signIn();
        // Removing the coupon from the type "2" task still lets the claim complete, but the
        // message has no reward part and no coupon row is stored.
        server.store.where("newbieTasks", "type", "2").get(0).remove("sysRedPacker");
        JsonObject order = new JsonObject();
        order.addProperty("userId", "1");
        server.store.insert("orders", order);
        XsRwActivity tasks = start(XsRwActivity.class);
        idleUntil(() -> "领取".equals(text(tasks, R.id.tv_type2)));
        click(tasks, R.id.tv_type2);
        idleUntil(() -> "完成".equals(text(tasks, R.id.tv_type2)));
        assertEquals("亲爱的用户，您已经完成新手任务", text(tasks, R.id.tv_ok_info));
        assertTrue(server.store.where("userRedPackers", "name", "新手保养券").isEmpty());
    }

    @Test
    public void signingUpForAnActivityHappensOnceAndNotAfterItEnded() throws Exception {
        signIn();
        ExerciseActivity exercise = start(ExerciseActivity.class);
        ListView list = exercise.findViewById(R.id.lv_exercise_center);
        idleUntil(() -> list.getCount() == 4);
        // The adapter row at position 2 is the ended activity, which is also what a tap at list
        // position 2 opens below.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("活动已结束", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        list.performItemClick(null, 1, 0);
        ExerciseDetailsActivity details = next(exercise, ExerciseDetailsActivity.class);
        idleUntil(() -> "夏季空调免费检测".equals(text(details, R.id.tv_title)));
        // The details page loads its body into the web view from this address.
        assertEquals("http://m.carclient.example/p/1101", shadowOf((WebView) details.findViewById(R.id.wv_content)).getLastLoadedUrl());
        click(details, R.id.bu_sign);
        idleUntil(() -> "已报名".equals(text(details, R.id.bu_sign)));
        assertEquals(1, server.store.where("bannerEntries", "userId", "1").size());

        list.performItemClick(null, 1, 0);
        ExerciseDetailsActivity again = next(exercise, ExerciseDetailsActivity.class);
        idleUntil(() -> "已报名".equals(text(again, R.id.bu_sign)));
        // Reopening an activity the user has already joined shows the button as signed up and
        // disabled.
        assertFalse(again.findViewById(R.id.bu_sign).isEnabled());

        list.performItemClick(null, 2, 0);
        ExerciseDetailsActivity ended = next(exercise, ExerciseDetailsActivity.class);
        idleUntil(() -> "车主自驾游报名".equals(text(ended, R.id.tv_title)));
        click(ended, R.id.bu_sign);
        idleUntil(() -> "活动已结束".equals(toast()));
        // Signing up for the ended activity is refused with a toast and adds no entry.
        assertEquals(1, server.store.where("bannerEntries", "userId", "1").size());
    }
}
