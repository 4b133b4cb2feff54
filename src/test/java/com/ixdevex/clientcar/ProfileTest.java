package com.ixdevex.clientcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetUserCarListBean;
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
import com.ixdevex.clientcar.ui.activity.RoodJyActivity;
import com.ixdevex.clientcar.ui.activity.SelectCarActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends TestSupport {

    @Before
    public void resetStatics() throws Exception {
        PropertyFragment.isDisplay = true;
        // ButterKnife takes no click after one until the looper has run: a test that ended on a click leaves it off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private JsonObject user(String id) {
        return server.store.byId("users", id);
    }

    /** Taps the view until its list dialog shows, then the item. */
    private static void pick(Activity activity, int id, int item) {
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
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_dialog_ok).performClick();
        GrzlActivity grzl = next(roodJy, GrzlActivity.class);
        assertEquals("手机号：13800000002", text(grzl, R.id.tv_phone));
        type(grzl, R.id.et_name, "李四");
        click(grzl, R.id.bu_save);
        idleUntil(grzl::isFinishing);
        assertEquals("李四", Store.str(user("2"), "realName"));
        assertEquals("李四", new UserDBHelper(new UserDB(App.instance)).getUser().resultData.realName);
        assertFalse(PropertyFragment.isDisplay);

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
        idleUntil(() -> !App.instance.user.resultData.avatar.isEmpty());
        String avatar = App.instance.user.resultData.avatar;
        assertEquals(avatar, Store.str(user("1"), "avatar"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.store.files.get(avatar.substring(avatar.indexOf("files/"))));
        assertEquals(avatar, new UserDBHelper(new UserDB(App.instance)).getUser().resultData.avatar);
        assertFalse(PropertyFragment.isDisplay);
    }

    /** The user's cars as the "my" page reads them, each as "brand model plate date mileage". */
    private static List<String> cars() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GETUSERCARLIST);
        BaseBean[] reply = new BaseBean[1];
        HttpManager.post(map, GetUserCarListBean.class, in -> reply[0] = in);
        idleUntil(() -> reply[0] != null);
        assertTrue(HttpManager.isSuccee(reply[0]));
        List<String> cars = new ArrayList<>();
        for (GetUserCarListBean.ResultDataBean car : ((GetUserCarListBean) reply[0]).resultData) {
            cars.add(car.carBrand + " " + car.carModel + " " + car.carNumber + " " + car.carRoadtime + " " + car.carMileage);
        }
        return cars;
    }

    @Test
    public void aNewCarIsWhereTheMyPageReadsIt() throws Exception {
        signIn("13800000002", "12345678");
        SelectCarActivity select = start(SelectCarActivity.class);
        pick(select, R.id.tv_brand, 1);
        pick(select, R.id.tv_model, 0);
        click(select, R.id.tv_time);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2021, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !date.isShowing());
        type(select, R.id.et_number, "沪B67890");
        type(select, R.id.et_mileage, "1200");
        click(select, R.id.bu_save);
        idleUntil(select::isFinishing);

        assertEquals(Collections.singletonList("丰田 卡罗拉 沪B67890 2021-03-15 1200"), cars());
    }

    @Test
    public void theCarIsEditedWithWhatTheMyPageHandsOn() throws Exception {
        signIn();
        JsonObject car = server.store.byId("cars", "1");
        Base.arguments.put("SelectCarActivity", "-1");
        for (String field : new String[]{"carBrand", "carModel", "carNumber", "carRoadtime", "carMileage", "id"}) {
            Base.arguments.put(field, Store.str(car, field));
        }
        SelectCarActivity select = start(SelectCarActivity.class);
        assertTrue(Base.arguments.isEmpty());
        assertEquals("沪A12345", text(select, R.id.et_number));
        pick(select, R.id.tv_model, 1);
        type(select, R.id.et_mileage, "40000");
        click(select, R.id.bu_save);
        idleUntil(select::isFinishing);

        assertEquals(Collections.singletonList("大众 朗逸 沪A12345 2020-05-01 40000"), cars());
    }

    @Test
    public void aCarWithoutBrandOrPlateIsRefused() throws Exception {
        signIn("13800000002", "12345678");
        SelectCarActivity select = start(SelectCarActivity.class);
        type(select, R.id.et_number, "沪B67890");
        click(select, R.id.bu_save);
        idleUntil(() -> "请选择汽车品牌".equals(toast()));
        pick(select, R.id.tv_brand, 0);
        type(select, R.id.et_number, "");
        click(select, R.id.bu_save);
        idleUntil(() -> "请输入车牌号".equals(toast()));
        assertFalse(select.isFinishing());
        assertTrue(server.store.where("cars", "userId", "2").isEmpty());
    }

    @Test
    public void thePointsListShowsTheDailySignIn() throws Exception {
        signIn();
        UserCalls.addPoints(server.store, user("1"), 5, "每日签到");
        UserCalls.addPoints(server.store, user("2"), 10, "其他用户");
        IntegralMxActivty records = start(IntegralMxActivty.class);
        idleUntil(() -> AppHost.texts(records).contains("每日签到"));
        List<String> texts = AppHost.texts(records);
        assertTrue(texts.contains("+5"));
        assertFalse(texts.contains("其他用户"));
    }
}
