package com.ixdevex.clientcar.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.activity.BootPageActivity;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.ui.activity.UserActivity;
import com.ixdevex.clientcar.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric stands in for the device here. This host starts the server stand-in and the app
 * from its launcher, WelcomeActivity, follows each screen that the app opens and prints what it
 * shows. Its helpers drive the app for the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static StubServer server;

    /** Starts the server stand-in once and points the app at it. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer();
            System.setProperty("clientcar.server", server.start(0));
        }
        return server;
    }

    /** Lets the main looper run until the condition holds, for at most ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The intent of the next screen that the app opened, or null. */
    public static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next screen that the app asks for, or gives null when it asks for none. */
    public static Activity next(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        if (!idleUntil(() -> (intent[0] = nextIntent(from)) != null)) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The texts that the screen shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void show(Activity screen) {
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen));
    }

    /**
     * From the launcher to the main screen: it waits on the welcome screen, signs in with the
     * system properties phone and password (the seed user by default), skips the guide, then
     * shows the home page and the "my" page.
     */
    @Test
    public void run() throws Exception {
        server();
        System.out.println("server stand-in at " + System.getProperty("clientcar.server"));
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        while (screen != null) {
            show(screen);
            if (screen instanceof UserActivity) {
                ((EditText) screen.findViewById(R.id.et_number)).setText(System.getProperty("phone", "13800000001"));
                ((EditText) screen.findViewById(R.id.et_paw)).setText(System.getProperty("password", "12345678"));
                screen.findViewById(R.id.bu_login_).performClick();
            } else if (screen instanceof BootPageActivity) {
                screen.findViewById(R.id.bu_tiyan).performClick();
            } else if (screen instanceof MainActivity) {
                screen.findViewById(R.id.tv_my).performClick();
                show(screen);
                return;
            }
            screen = next(screen);
        }
    }
}
