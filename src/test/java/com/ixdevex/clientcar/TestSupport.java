package com.ixdevex.clientcar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.LoginBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.stub.StubServer;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.utils.Md5;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh server stand-in, with the screens' shared map emptied. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    /** The stand-in; while a test holds its lock, the app's requests wait for their replies. */
    protected StubServer server;

    @Before
    public void resetServer() throws Exception {
        server = AppHost.server();
        server.reset();
        Base.arguments.clear();
        // ButterKnife's listeners ignore clicks until a reset posted after the last one has run:
        // one posted at the end of the previous test never ran.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Stops the app's requests, so that no late reply reaches the next test. */
    @After
    public void stopRequests() {
        HttpManager.cancel();
        HttpManager.queues.stop();
    }

    protected static void idleUntil(BooleanSupplier condition) {
        assertTrue("timed out", AppHost.idleUntil(condition));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the screen that the app opened next, which must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Activity next = AppHost.next(from);
        assertNotNull("no screen opened", next);
        return type.cast(next);
    }

    /** Signs the seed user 13800000001 in with the app's own login call, keeping the user as the app does. */
    protected static LoginBean signIn() {
        return signIn("13800000001", "12345678");
    }

    protected static LoginBean signIn(String phone, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.LOGIN);
        map.put("loginName", phone);
        map.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(password)));
        BaseBean[] reply = new BaseBean[1];
        HttpManager.post(map, LoginBean.class, in -> reply[0] = in);
        idleUntil(() -> reply[0] != null);
        assertTrue(HttpManager.isSuccee(reply[0]));
        App.instance.user = (LoginBean) reply[0];
        new UserDBHelper(new UserDB(App.instance)).saveOrUpdate(App.instance.user);
        return App.instance.user;
    }

    /** Taps the view, then lets the main looper run, as it does between two taps. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the view down (dy above 0) or up by dy pixels and lets go. */
    protected static void drag(View view, float dy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
    }

    /** Lets the main looper run through the next frames, where the screen lays out what changed. */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Puts a small picture in the device's Pictures folder, where the photo picker finds it. */
    protected static File addPicture(String name) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File picture = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Pulls the list to refresh it, then taps its second row before the reply comes. */
    protected static void refreshAndTap(ListView list) {
        drag(list, 390);
        int second = list.getChildAt(2).getTop() + 1;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, second, 0));
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
