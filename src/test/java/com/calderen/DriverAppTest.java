/*
 * Base class for tests of the driver app against DriverServer. Before each test, it starts the
 * server on a free port, stores its URL, logs in the server's driver and registers every raw sound
 * with Robolectric's media player. After each test, it idles the main looper, resets the EventBus
 * default instance and stops the server. The helpers start MainActivity, wait for HTTP traffic to
 * settle, click views, and read texts, dialogs, toasts, played sounds and started activities.
 */
package com.calderen;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.http.HttpUtil;
import com.calderen.consts.SpName;
import com.calderen.designated.R;
import com.calderen.designated.mvp.view.main.MainActivity;
import com.calderen.util.SpecialSpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringJoiner;

import stubs.server.DriverServer;

/**
 * Starts the stand-in server for each test, points the app at it and logs its driver in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DriverAppTest {
    /**
     * The location and storage permissions startMain grants when asked to.
     */
    protected static final String[] PERMISSIONS = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * Every media player created during the test, in creation order, as played checks them.
     */
    protected final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    protected DriverServer server;
    protected ServeverBaseApplication app;

    /**
     * Port 0 lets the server pick a free port, and start returns the one it took.
     */
    @Before
    public void startServer() throws Exception {
        server = new DriverServer();
        int port = server.start(0);
        app = (ServeverBaseApplication) RuntimeEnvironment.getApplication();
        // Stored under the key HttpUtil.SERVER_URL in the same preferences file, so the app sends
        // its requests to this server.
        SpecialSpUtil.putString(app, HttpUtil.SERVER_URL, "http://127.0.0.1:" + port + "/");
        login(app, server.data);
        // Each R.raw field gets a 100000 ms duration with no preparation delay, so
        // ShadowMediaPlayer can prepare it. The URI must match the one played builds.
        for (Field raw : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.calderen.designated/" + raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(100000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @After
    public void stopServer() throws Exception {
        // lets ButterKnife's click debouncing re-enable itself, and drops the subscribers of this
        // test's screens, as both are shared by all tests
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the static default instance makes the next EventBus.getDefault build a fresh
        // bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server.stop();
    }

    /** Leaves the server's driver logged in, as a login would. */
    static void login(Application app, Properties driver) {
        SpecialSpUtil.setToken(app, driver.getProperty("token"));
        SpecialSpUtil.putString(app, SpName.LOGIN_PHONE, driver.getProperty("phone"));
        SpecialSpUtil.putString(app, SpName.USER_INFO, driver.getProperty("userInfo"));
    }

    /**
     * Waits until every request, including those its answers start, is answered on the main thread.
     */
    protected static void awaitServer() throws InterruptedException {
        // Gives up after 10 s in total. Polling HttpUtil.pending every 2 ms waits for answers, and
        // idling the main looper then runs their callbacks. Those callbacks may send new requests,
        // which is why the outer loop checks pending again.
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

    /**
     * With permitted false, the screen starts without the permissions, so denied-permission paths
     * can be tested.
     */
    protected MainActivity startMain(boolean permitted) throws InterruptedException {
        if (permitted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitServer();
        return activity;
    }

    /**
     * Compares by the data source, so this is true if any player created during the test was set
     * to that raw resource.
     */
    protected boolean played(int raw) {
        DataSource sound = DataSource.toDataSource("android.resource://com.calderen.designated/" + raw);
        return sounds.stream().anyMatch(player -> sound.equals(player.getDataSource()));
    }

    /**
     * Example: two views showing "A" and "B" give "A B".
     */
    protected static String text(Activity activity, int... ids) {
        StringJoiner texts = new StringJoiner(" ");
        for (int id : ids) {
            texts.add(((TextView) activity.findViewById(id)).getText());
        }
        return texts.toString();
    }

    protected static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Clicks tv_right to accept or tv_left to decline in the most recently shown dialog.
     */
    protected static void answer(boolean right) {
        ShadowDialog.getLatestDialog().findViewById(right ? R.id.tv_right : R.id.tv_left).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Idling right after the click runs posted work, including the re-enabling of debounced
     * clicks, so a later click in the same test registers.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started activity and strips its package, so
     * "com.calderen.designated.mvp.view.wallet.WalletActivity" gives "WalletActivity". Returns
     * null when none is left.
     */
    protected String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
