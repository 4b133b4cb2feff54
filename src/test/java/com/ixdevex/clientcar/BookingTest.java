/*
 * Robolectric tests of booking a service. They drive the form AddBespeakActivity, its choosers for
 * service type, time slot and advisor, and the confirmation screen. The form is built with an
 * ActivityController kept in a field. After a chooser finishes, the test steps the form through
 * pause, stop, restart and resume, as happens when the chooser closes, and then reads the chosen
 * value. Checks read both the screens and the test server's orders, users and files. Other tests
 * cover missing choices, a user without a car, and a shop that fixes the advisor.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.stub.Store;
import com.ixdevex.clientcar.ui.activity.AddBespeakActivity;
import com.ixdevex.clientcar.ui.activity.BespokeOkActivity;
import com.ixdevex.clientcar.ui.activity.SelectCarActivity;
import com.ixdevex.clientcar.ui.activity.SelectSaListActivity;
import com.ixdevex.clientcar.ui.activity.SelectServerTimeActivity;
import com.ixdevex.clientcar.ui.activity.V1MyBespokeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends TestSupport {

    private ActivityController<AddBespeakActivity> form;

    /** Opens the booking form once it shows the user's car. */
    private AddBespeakActivity open() {
        form = Robolectric.buildActivity(AddBespeakActivity.class).setup();
        AddBespeakActivity ab = form.get();
        // The car line is filled asynchronously, so an empty text means the form's first load has
        // not finished.
        idleUntil(() -> !text(ab, R.id.tv_car_info).isEmpty());
        return ab;
    }

    /** The text of row i of a chooser's list. */
    private static String row(ListView list, int i, int id) {
        // This list has no header, so the adapter position equals the row index.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    private static ListView loaded(Activity chooser, int id) {
        ListView list = (ListView) chooser.findViewById(id);
        idleUntil(() -> list.getCount() > 0);
        return list;
    }

    /** Picks row i of the chooser and comes back to the form. */
    private void choose(Activity chooser, ListView list, int i) {
        list.performItemClick(null, i, 0);
        assertTrue(chooser.isFinishing());
        // Replays the lifecycle the form goes through when the chooser on top of it closes, so its
        // restart and resume code can pick up the choice.
        form.pause().stop().restart().start().resume();
    }

    private static void chooseType(AddBespeakActivity ab) {
        click(ab, R.id.ll_select_server_type);
        // The service types show in a PopupWindow rather than an activity. The test waits for
        // Robolectric to record the latest popup, then clicks its first type.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_lv)).performItemClick(null, 0, 0);
    }

    private static void pickPhotos(AddBespeakActivity ab) {
        RecyclerView grid = (RecyclerView) ab.findViewById(R.id.recycler);
        // Waits until the photo grid has laid out its first cell before clicking that cell's
        // second child.
        idleUntil(() -> grid.getChildCount() > 0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void bookWithServiceTimeAdvisorAndTwoPhotos() throws Exception {
        signIn();
        addPicture("a.png");
        addPicture("b.png");
        AddBespeakActivity ab = open();
        idleUntil(() -> text(ab, R.id.tv_server_perpro).equals("李顾问"));
        chooseType(ab);
        assertEquals("常规保养", text(ab, R.id.tv_server_type));

        click(ab, R.id.ll_select_server_time);
        SelectServerTimeActivity times = next(ab, SelectServerTimeActivity.class);
        ListView slots = loaded(times, R.id.lv_time);
        int monday = -1;
        // Walks the slots from last to first, so monday ends at the earliest Monday slot and stays
        // -1 if there is none. Each slot's text begins with an ISO date followed by a space. No
        // slot may fall on a Sunday.
        for (int i = slots.getCount() - 1; i >= 0; i--) {
            DayOfWeek day = LocalDate.parse(row(slots, i, R.id.tv1).split(" ")[0]).getDayOfWeek();
            assertNotEquals("李顾问 is off on Sundays", DayOfWeek.SUNDAY, day);
            monday = day == DayOfWeek.MONDAY ? i : monday;
        }
        String slot = row(slots, monday, R.id.tv1);
        choose(times, slots, monday);
        assertEquals(slot, text(ab, R.id.tv_server_time));

        click(ab, R.id.ll_server_perpro);
        SelectSaListActivity sas = next(ab, SelectSaListActivity.class);
        ListView advisors = loaded(sas, R.id.lv_sa);
        // Only one advisor is offered for the Monday slot, and choosing that advisor keeps the
        // slot.
        assertEquals("王顾问 is off on Mondays", 1, advisors.getCount());
        choose(sas, advisors, 0);
        assertEquals(slot, text(ab, R.id.tv_server_time));

        type(ab, R.id.et_bz, "刹车异响");
        pickPhotos(ab);
        click(ab, R.id.bu_yuyue);
        BespokeOkActivity ok = next(ab, BespokeOkActivity.class);
        idleUntil(() -> !text(ok, R.id.tv_order).isEmpty());
        JsonObject order = server.store.byId("orders", text(ok, R.id.tv_order));
        assertEquals("1", Store.str(order, "state"));
        assertEquals("1|1|1", Store.str(order, "userId") + "|" + Store.str(order, "carId") + "|" + Store.str(order, "saId"));
        assertEquals("刹车异响", Store.str(order, "remark"));
        String[] photos = Store.str(order, "remarkImgs").split(",");
        assertEquals(2, photos.length);
        for (String photo : photos) {
            // Each photo URL, cut from its "files/" part onward, must be a key in the server's
            // uploaded files.
            assertTrue(server.store.files.containsKey(photo.substring(photo.indexOf("files/"))));
        }
        // Booking also stores the chosen advisor on the signed-in user.
        assertEquals("1", App.instance.user.resultData.saId);
        assertEquals(slot, text(ok, R.id.tv_time));
        assertEquals("常规保养", text(ok, R.id.tv_type));
        assertEquals("李顾问", text(ok, R.id.tv_name));
        assertEquals("帕萨特(沪A12345)", text(ok, R.id.tv_car));
        assertEquals("32000KM", text(ok, R.id.tv_me));

        click(ok, R.id.tv_yy);
        assertEquals(V1MyBespokeActivity.class.getName(), AppHost.nextIntent(ok).getComponent().getClassName());
    }

    /** With a photo the form first uploads, then checks: a refusal must close the "处理中" dialog. */
    private void refused(AddBespeakActivity ab, String message) {
        click(ab, R.id.bu_yuyue);
        idleUntil(() -> message.equals(toast()));
        // The latest dialog is the "处理中" dialog opened for the upload, and it must be closed once
        // the refusal shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachMissingChoiceIsRefusedWithItsMessage() throws Exception {
        // saId 0 leaves user 1 without an advisor, so the third refusal is about the advisor.
        server.store.byId("users", "1").addProperty("saId", "0");
        signIn();
        addPicture("a.png");
        AddBespeakActivity ab = open();
        pickPhotos(ab);
        refused(ab, "请选择服务类型");
        chooseType(ab);
        refused(ab, "请选择服务时间");
        click(ab, R.id.ll_select_server_time);
        SelectServerTimeActivity times = next(ab, SelectServerTimeActivity.class);
        choose(times, loaded(times, R.id.lv_time), 0);
        refused(ab, "请选择服务顾问");

        click(ab, R.id.ll_server_perpro);
        SelectSaListActivity sas = next(ab, SelectSaListActivity.class);
        ListView advisors = loaded(sas, R.id.lv_sa);
        String name = row(advisors, 0, R.id.tv_gw_name);
        choose(sas, advisors, 0);
        assertEquals(name, text(ab, R.id.tv_server_perpro));
    }

    @Test
    public void withNoCarTheDialogLeadsToAddingOne() {
        // This user has no car. Confirming the dialog opens SelectCarActivity and closes the form.
        signIn("13800000002", "12345678");
        AddBespeakActivity ab = start(AddBespeakActivity.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bu_dialog_ok).performClick();
        assertEquals(SelectCarActivity.class.getName(), AppHost.nextIntent(ab).getComponent().getClassName());
        assertTrue(ab.isFinishing());
    }

    @Test
    public void aShopThatFixesTheAdvisorKeepsTheUsersOwn() {
        // With isSelectSa 0, the advisor row is disabled but still shows the user's own advisor.
        server.store.byId("shops", "1").addProperty("isSelectSa", "0");
        signIn();
        AddBespeakActivity ab = open();
        idleUntil(() -> !ab.findViewById(R.id.ll_server_perpro).isEnabled() && text(ab, R.id.tv_server_perpro).equals("李顾问"));
    }
}
