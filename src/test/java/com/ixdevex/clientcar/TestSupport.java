package com.ixdevex.clientcar;

import android.app.Activity;

import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.stub.StubServer;
import com.ixdevex.clientcar.ui.Base;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Runs each test against a fresh server stand-in, with the screens' shared map emptied. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    protected StubServer server;

    @Before
    public void resetServer() throws Exception {
        server = AppHost.server();
        server.reset();
        Base.arguments.clear();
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

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
