/*
 * Robolectric tests drive the real-name, avatar, car and points screens against an in-process
 * server, then read its store back to check what the screens sent. Each test signs in, starts an
 * activity, taps and types, and waits with idleUntil for asynchronous replies. It then asserts on
 * both view text and stored rows. PropertyFragment.isDisplay is static and lives across tests in
 * the same JVM, so it is set back to true before each one; the saving tests then prove their save
 * cleared it.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.stub.Store;
import com.ixdevex.clientcar.stub.UserCalls;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.AddOnlineActivity;
import com.ixdevex.clientcar.ui.activity.GrzlActivity;
import com.ixdevex.clientcar.ui.activity.GrzlWszlActivity;
import com.ixdevex.clientcar.ui.activity.IntegralMxActivty;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.ui.activity.RoodJyActivity;
import com.ixdevex.clientcar.ui.activity.SelectCarActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends TestSupport {

    @Before
    public void resetStatics() {
        PropertyFragment.isDisplay = true;
    }

    /**
     * Reads a user row from the server's "users" table; signIn() acts as user "1" and
     * signIn("13800000002", …) as user "2", as the avatar and car tests show.
     */
    private JsonObject user(String id) {
        return server.store.byId("users", id);
    }

    /** Taps the view until its list dialog shows, then the item. */
    private static void pick(Activity activity, int id, int item) {
        // Taps again only while no dialog is showing, so a tap that opens nothing yet is retried
        // until the list dialog is up.
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return true;
            }
            click(activity, id);
            return false;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    @Test
    public void aRealNameLetsTheUserAskForRoadsideHelp() throws Exception {
        signIn("13800000002", "12345678");
        RoodJyActivity roodJy = start(RoodJyActivity.class);
        click(roodJy, R.id.tv_online);
        // Confirms the dialog raised because the account has no real name yet; its OK leads to the
        // profile form.
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_dialog_ok).performClick();
        GrzlActivity grzl = next(roodJy, GrzlActivity.class);
        assertEquals("手机号：13800000002", text(grzl, R.id.tv_phone));
        type(grzl, R.id.et_name, "李四");
        click(grzl, R.id.bu_save);
        // The screen finishing is the sign that the save reply arrived, so the store and the local
        // database can be checked afterwards.
        idleUntil(grzl::isFinishing);
        assertEquals("李四", Store.str(user("2"), "realName"));
        assertEquals("李四", new UserDBHelper(new UserDB(App.instance)).getUser().resultData.realName);
        assertFalse(PropertyFragment.isDisplay);

        // With a real name saved, the same tap now opens the online rescue form instead of the
        // dialog.
        click(roodJy, R.id.tv_online);
        assertEquals(AddOnlineActivity.class.getName(), AppHost.nextIntent(roodJy).getComponent().getClassName());
    }

    @Test
    public void aPickedAvatarIsUploadedAndKept() throws Exception {
        signIn();
        File picture = addPicture("me.png");
        GrzlWszlActivity profile = start(GrzlWszlActivity.class);
        assertEquals("完善资料", text(profile, R.id.tv_title));
        click(profile, R.id.iv_avatar);
        // The avatar stays empty until the upload reply is stored in App.instance.user, so the
        // test polls on it.
        idleUntil(() -> !App.instance.user.resultData.avatar.isEmpty());
        String avatar = App.instance.user.resultData.avatar;
        assertEquals(avatar, Store.str(user("1"), "avatar"));
        // The server keeps uploads under the part of the URL from "files/" on; equal bytes show
        // the picked picture was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.store.files.get(avatar.substring(avatar.indexOf("files/"))));
        assertEquals(avatar, new UserDBHelper(new UserDB(App.instance)).getUser().resultData.avatar);
        assertFalse(PropertyFragment.isDisplay);
    }

    /** The car as the home page and the "my" page show it, once they have loaded the one with that model. */
    private static List<String> shownCar(String model) {
        MainActivity main = start(MainActivity.class);
        // Waits for the model to appear, so the three texts are read after the car has loaded
        // rather than as the views start.
        idleUntil(() -> text(main, R.id.tv_home_car).contains(model));
        return Arrays.asList(text(main, R.id.tv_home_car), text(main, R.id.tv_car_name), text(main, R.id.tv_car_type));
    }

    @Test
    public void aNewCarShowsOnTheHomeAndMyPages() throws Exception {
        signIn("13800000002", "12345678");
        SelectCarActivity select = start(SelectCarActivity.class);
        // Brand index 1 and model index 0 are the entries later asserted as the home car's brand
        // and model.
        pick(select, R.id.tv_brand, 1);
        pick(select, R.id.tv_model, 0);
        click(select, R.id.tv_time);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2021, 2, 15) is stored as "2021-03-15", as
        // asserted below.
        date.updateDate(2021, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !date.isShowing());
        type(select, R.id.et_number, "沪B67890");
        type(select, R.id.et_mileage, "1200");
        click(select, R.id.bu_save);
        idleUntil(select::isFinishing);

        // The home line joins brand and model, then plate and mileage with a unit suffix; the "my"
        // page shows brand and model separately.
        assertEquals(Arrays.asList("丰田 卡罗拉\n沪B67890  1200公里", "汽车品牌：丰田", "汽车车型：卡罗拉"), shownCar("卡罗拉"));
        assertEquals("2021-03-15", Store.str(server.store.where("cars", "userId", "2").get(0), "carRoadtime"));
    }

    @Test
    public void theCarIsEditedWithWhatTheMyPageHandsOn() throws Exception {
        signIn();
        JsonObject car = server.store.byId("cars", "1");
        // Base.arguments carries what the my page would hand on: the "SelectCarActivity" key plus
        // the car's fields; the isEmpty check after start shows the activity takes and clears
        // them.
        Base.arguments.put("SelectCarActivity", "-1");
        for (String field : new String[]{"carBrand", "carModel", "carNumber", "carRoadtime", "carMileage", "id"}) {
            Base.arguments.put(field, Store.str(car, field));
        }
        SelectCarActivity select = start(SelectCarActivity.class);
        assertTrue(Base.arguments.isEmpty());
        assertEquals("沪A12345", text(select, R.id.et_number));
        // Only the model and the mileage change; the plate stays as loaded.
        pick(select, R.id.tv_model, 1);
        type(select, R.id.et_mileage, "40000");
        click(select, R.id.bu_save);
        idleUntil(select::isFinishing);

        assertEquals(Arrays.asList("大众 朗逸\n沪A12345  40000公里", "汽车品牌：大众", "汽车车型：朗逸"), shownCar("朗逸"));
    }

    @Test
    public void aCarWithoutBrandOrPlateIsRefused() throws Exception {
        signIn("13800000002", "12345678");
        SelectCarActivity select = start(SelectCarActivity.class);
        type(select, R.id.et_number, "沪B67890");
        click(select, R.id.bu_save);
        // The brand is checked before the plate: with no brand only the brand prompt shows, and
        // the plate prompt appears once a brand is picked and the plate is cleared.
        idleUntil(() -> "请选择汽车品牌".equals(toast()));
        pick(select, R.id.tv_brand, 0);
        type(select, R.id.et_number, "");
        click(select, R.id.bu_save);
        idleUntil(() -> "请输入车牌号".equals(toast()));
        assertFalse(select.isFinishing());
        // Neither refusal stores a car for user "2".
        assertTrue(server.store.where("cars", "userId", "2").isEmpty());
    }

    @Test
    public void thePointsListShowsTheDailySignIn() throws Exception {
        signIn();
        // Points given to user "2" must not appear in user "1"'s list, showing that the records
        // are filtered by the signed-in user.
        UserCalls.addPoints(server.store, user("2"), 10, "其他用户");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_my);
        click(main, R.id.iv_sx);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The OK button of the dialog raised by the tap opens the points records.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bu_dialog_ok).performClick();
        IntegralMxActivty records = next(main, IntegralMxActivty.class);
        idleUntil(() -> AppHost.texts(records).contains("每日签到"));
        List<String> texts = AppHost.texts(records);
        assertTrue(texts.contains("+5"));
        assertFalse(texts.contains("其他用户"));
    }
}
