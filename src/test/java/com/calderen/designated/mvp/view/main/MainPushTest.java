/*
 * Posts EventBusBean pushes on the default bus and checks how the running home screen reacts. It
 * covers new-order dialogs with distance, countdown, vibration and sound, the task screen chosen
 * per channel, cancel notices with fees, forced logout, payment and update events, location upload
 * and the online float window. push idles the main looper after posting, so handlers and dialogs
 * exist before assertions run.
 */
package com.calderen.designated.mvp.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.calderen.DriverAppTest;
import com.calderen.base.http.HttpUtil;
import com.calderen.bean.AppVersionVO;
import com.calderen.bean.EventBusBean;
import com.calderen.designated.R;
import com.calderen.designated.bean.SpecialCancelOrderPushBean;
import com.calderen.designated.bean.pushMessage.PushNewOrderBean;
import com.calderen.designated.mvp.view.task.TaskActivity;
import com.calderen.designated.service.SpecialUpLoadLocationService;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

public class MainPushTest extends DriverAppTest {
    /**
     * Left without a closing brace, so each use appends fields such as destinationName or
     * channelType and then closes it.
     */
    private static final String ORDER = "{id:7,orderTypeName:'酒后代驾',amount:8600,departureLatitude:24.46,departureLongitude:118.1,"
            + "departureName:'中山路',estimatedDistance:15000,estimatedDuration:30";
    /**
     * Fees are in hundredths: 1250, 300 and 1550 are shown as 12.5元, 3元 and 15.5元.
     */
    private static final String CANCEL = "{title:'订单取消',reason:'行程有变',departure:'中山路',destination:'机场',"
            + "idlingCommission:1250,waitingCommission:300,totalCommission:1550}";
    private static final Gson GSON = new Gson();
    /**
     * Holds the last event type received; it is set only after the cancel test registers the
     * instance.
     */
    private String closeTask;

    @Subscribe
    public void onEvent(EventBusBean event) {
        closeTask = event.getType();
    }

    private static void push(String type, Object object) {
        EventBus.getDefault().post(new EventBusBean(type, object));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /**
     * Pushes an order, accepts it in the newest dialog and returns the simple name of the screen
     * that opened.
     */
    private String takeOrder(String order) {
        push("NEW_ORDER", GSON.fromJson(order, PushNewOrderBean.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_get).performClick();
        return started();
    }

    @Test
    public void newOrderCountsDownAndIsTakenByChannel() throws Exception {
        MainActivity main = startMain(true);
        ActivityController<TaskActivity> task = Robolectric.buildActivity(TaskActivity.class).setup();
        // The driver is 0.01 degree of latitude south of the departure, about 1.1 km, which the
        // dialog shows as the distance.
        app.setLocation(24.45, 118.1);
        push("NEW_ORDER", GSON.fromJson(ORDER + ",destinationName:'机场'}", PushNewOrderBean.class));
        assertTrue(vibrating() && played(R.raw.neworder));
        // The countdown starts at 20s and drops to 19s after one second. Twenty seconds later the
        // dialog has closed and vibration has stopped.
        assertEquals("距您1.1公里，约3分钟 20s", dialogText(R.id.tv_dest_length) + " " + dialogText(R.id.tv_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("19s", dialogText(R.id.tv_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || vibrating());

        task.destroy();
        // Each accepted order starts a task screen chosen by channel. No channel gives
        // TaskActivity, channelType 4 with quickOrder gives TaskTencentActivity, and channelType 2
        // gives TaskAlipayActivity.
        assertEquals("TaskActivity", takeOrder(ORDER + ",destinationName:'机场'}"));
        // The order dialog is built on the home activity, and accepting an order stops vibration.
        assertSame(main, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertFalse(vibrating());
        assertEquals("TaskTencentActivity", takeOrder(ORDER + ",channelType:4,quickOrder:true}"));
        assertEquals("TaskAlipayActivity", takeOrder(ORDER + ",channelType:2}"));
        // Without destinationName, the end line shows only its label.
        assertEquals("终：", dialogText(R.id.tv_end_address));

        app.setLocation(0, 0);
        // At location 0,0 a new order leaves no dialog showing and does not vibrate.
        push("NEW_ORDER", GSON.fromJson(ORDER + "}", PushNewOrderBean.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || vibrating());
    }

    @Test
    public void cancelledOrdersShowTheirFees() throws Exception {
        startMain(true);
        EventBus.getDefault().register(this);
        app.setLocation(24.45, 118.1);
        push("NEW_ORDER", GSON.fromJson(ORDER + "}", PushNewOrderBean.class));
        push("PASSENGER_CANCEL_ORDER", GSON.fromJson(CANCEL, SpecialCancelOrderPushBean.class));
        assertEquals("用户已取消行程，原因：\"行程有变\"", dialogText(R.id.tv_content));
        assertTrue(dialogText(R.id.tv_detail).endsWith("空驶费：12.5元\n等待费：3元\n合计：15.5元") && played(R.raw.ordercancel));
        // Confirming the cancel notice posts CANCEL_ORDER_CLOSE_TASK_ACTIVITY, which onEvent
        // records.
        answer(true);
        assertEquals("CANCEL_ORDER_CLOSE_TASK_ACTIVITY", closeTask);
        push("FIRM_CANCEL_ORDER", GSON.fromJson(CANCEL, SpecialCancelOrderPushBean.class));
        assertTrue(dialogText(R.id.tv_detail).endsWith("合计：15.5元") && played(R.raw.admincancel));
        // Twenty seconds on, the last sound, the firm-cancel one, is still in the STARTED state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("STARTED", sounds.get(sounds.size() - 1).getState().name());
    }

    @Test
    public void remoteLoginAndLogoutLeadToLogin() throws Exception {
        MainActivity a = startMain(true);
        // A login on another device restarts MainActivity at once. An expired token instead waits
        // for its dialog: nothing starts until it is confirmed, then the login screen and
        // MainActivity start and the dialog closes.
        push("EXTRUSION_OFF_LINE", "您的账号已在其他设备登录");
        assertEquals("MainActivity", started());
        push("TOKEN_OUT_TIME", "登录已失效");
        assertNull(started());
        String toLogin = "ServeverLoginActivityMainActivity";
        answer(true);
        assertEquals(toLogin, started() + started());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // On a fresh home screen, LOGIN_OUT and TOKEN_OUT_TIME pushes go straight to login and
        // MainActivity without answering a dialog, and each previous screen is finishing.
        for (String type : new String[]{"LOGIN_OUT", "TOKEN_OUT_TIME"}) {
            assertTrue(a.isFinishing());
            a = startMain(true);
            push(type, "登录已失效");
            assertEquals(toLogin, started() + started());
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void paymentSoundAndUpdateEvents() throws Exception {
        startMain(true);
        push("PAY_SUCCESS", null);
        assertTrue(played(R.raw.money));
        // Dismissed so that the later isShowing checks concern only the update dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        // Version code 10 raises no dialog; 12 raises one naming V1.2.0.
        push("SERVEVER_EVENT_CHECK_UPDATE", GSON.fromJson("{versionNum:'1.0.0',versionCode:10}", AppVersionVO.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        push("SERVEVER_EVENT_CHECK_UPDATE", GSON.fromJson("{versionNum:'1.2.0',versionCode:12}", AppVersionVO.class));
        assertEquals("新版本V1.2.0已发布，是否现在更新？", dialogText(R.id.tv_content));
    }

    @Test
    public void locationIsKeptUploadedAndAnsweredWithAreaCode() throws Exception {
        startMain(true);
        // With the upload service running, the simulated GPS fix reaches the app, and after the
        // server reply the app holds area code 350203.
        Robolectric.setupService(SpecialUpLoadLocationService.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(24.45);
        location.setLongitude(118.1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        awaitServer();
        assertEquals("24.45 118.1 350203", app.getLatitude() + " " + app.getLongitude() + " " + app.getAdCode());
    }

    @Test
    public void floatWindowFollowsOnlineStateUntilDestroyed() throws Exception {
        // Overlay and runtime permissions are granted and the driver is put online on the server
        // directly, so the home screen starts online with its float window.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        HttpUtil.post("driver/online", null, Object.class, data -> {}, null);
        awaitServer();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        awaitServer();
        assertEquals("在线", floatText());
        main.get().offLine();
        awaitServer();
        assertEquals("离线", floatText());
        main.pause().stop().destroy();
        // Destroying the activity removes the float window.
        assertNull(floatText());
    }

    private String floatText() {
        // Returns the text of the first TextView among the window manager's views, or null when
        // none is attached.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }
}
