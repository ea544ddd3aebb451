package com.calderen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calderen.base.http.HttpUtil;
import com.calderen.consts.SpName;
import com.calderen.util.SpecialSpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.DriverServer;

/**
 * Starts the stand-in server for each test, points the app at it and leaves a logged-in driver in
 * SharedPreferences, as a login would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DriverAppTest {
    protected DriverServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new DriverServer();
        int port = server.start(0);
        app = RuntimeEnvironment.getApplication();
        SpecialSpUtil.putString(app, HttpUtil.SERVER_URL, "http://127.0.0.1:" + port + "/");
        SpecialSpUtil.setToken(app, server.data.getProperty("token"));
        SpecialSpUtil.putString(app, SpName.LOGIN_PHONE, server.data.getProperty("phone"));
        SpecialSpUtil.putString(app, SpName.USER_INFO, server.data.getProperty("userInfo"));
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncing re-enable itself, as it is shared by all tests
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Waits until every request, including those its answers start, is answered on the main thread.
     */
    protected static void awaitServer() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            while (HttpUtil.pending() > 0) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("no answer from the server");
                }
                Thread.sleep(2);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (HttpUtil.pending() > 0);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class of the next screen started, or null. */
    protected String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
