/*
 * Exercises the driver home screen opened through startMain. It covers the header and menu built
 * from the stored user, the statistics and current task loaded from the test server, the left
 * drawer and its menu rows, and going online or offline behind a location permission request. It
 * also covers the driver-order buttons gated by area code and online state, and the reload or
 * pull-to-refresh after a failed load. Most checks click a view, let awaitServer drain the reply,
 * then compare joined view texts, the next started screen's simple name, the latest toast or the
 * latest dialog's text.
 */
package com.calderen.designated.mvp.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calderen.DriverAppTest;
import com.calderen.consts.SpName;
import com.calderen.designated.R;
import com.calderen.designated.bean.order.ProductInfoBean;
import com.calderen.util.SpecialSpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainActivityTest extends DriverAppTest {

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Counts adapter items, not laid-out children, so rows that are not yet drawn are still
     * included.
     */
    private static int menuSize(MainActivity activity) {
        return activity.recyclerView.getAdapter().getItemCount();
    }

    /** Runs the drawer's slide, which only moves as it is drawn. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 50 ms steps give the slide one second of looper time to finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void startShowsDriverMenuAndHomePageThenLocationAndUpdate() throws Exception {
        MainActivity a = startMain(true);
        assertEquals("王师傅 4.9 全职司机 思明门店", text(a, R.id.tv_name, R.id.tv_score, R.id.tv_home));
        // The full driver profile gives six menu rows. Start also checks for updates, shows the
        // 1.1.0 dialog and stores the version bean on the app.
        assertEquals(6, menuSize(a));
        assertTrue(shown(a, R.id.iv_left_dot));
        assertTrue(shadowOf(app).getNextStartedService().getComponent().getClassName().endsWith("SpecialUpLoadLocationService"));
        assertEquals("新版本V1.1.0已发布，是否现在更新？", dialogText(R.id.tv_content));
        assertEquals("1.1.0", app.getUpdateVersionBean().getVersionNum());
        // Statistics, the current task, the message and the online button all come from the home
        // request made at start.
        assertEquals("356.00 6单 在线 5小时0分 服务 3小时34分", text(a, R.id.tv_income, R.id.tv_order_count, R.id.tv_online_time, R.id.tv_service_time));
        assertEquals("酒后代驾 厦门市思明区中山路8号 厦门高崎国际机场T3 86元", text(a, R.id.tv_type, R.id.tv_start, R.id.tv_dest, R.id.tv_amount));
        assertEquals(server.data.getProperty("home.message"), text(a, R.id.tv_msg));
        assertTrue(shown(a, R.id.tv_online) && !shown(a, R.id.tv_offline));
    }

    @Test
    public void registerModeShowsCertificatesAndColours() throws Exception {
        // A user record holding only a store name gives one menu row, hides the help tip and
        // action row, and shows the certificate statuses.
        SpecialSpUtil.putString(app, SpName.USER_INFO, "{storeName:'思明门店'}");
        MainActivity a = startMain(true);
        assertEquals(1, menuSize(a));
        assertFalse(shown(a, R.id.ly_help_tip) || shown(a, R.id.rl_actions));
        assertEquals("身份证：已认证 驾驶证：审核中", text(a, R.id.tv_id_card_status, R.id.tv_driving_card_status));
        click(a, R.id.tv_auth);
        assertEquals("AuthIndexIndexActivity", started());
        click(a, R.id.tv_query_colors);
        awaitServer();
        assertEquals("车身颜色：白色、黑色、银色、红色、蓝色", text(a, R.id.tv_colors));
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        MainActivity a = startMain(true);
        DrawerLayout drawer = a.findViewById(R.id.drawerlayout);
        click(a, R.id.iv_main_left);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        RecyclerView menu = a.recyclerView;
        // Rows are clicked in adapter order, and each click must start the matching screen. The
        // drawer has closed by the end.
        String[] screens = {"Trip", "Wallet", "NearDriver", "Review", "AuthIndexIndex", "MessageCenter"};
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            assertEquals(screens[i] + "Activity", started());
        }
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        click(a, R.id.ly_user_info);
        assertEquals("UserCenterActivity", started());
        click(a, R.id.tv_setting);
        assertEquals("SettingActivity", started());
        click(a, R.id.ly_help_tip);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals("小技巧 " + app.getHelpURL(), help.getStringExtra("title") + " " + help.getStringExtra("url"));
        click(a, R.id.iv_main_right);
        assertEquals("构建中", toast());
        // Back starts a home-category intent.
        a.onBackPressed();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void goingOnlineAsksPermissionThenServerAndOffline() throws Exception {
        MainActivity a = startMain(false);
        click(a, R.id.tv_online);
        // Permissions are granted on the app, and the result callback is also fed directly under
        // request code 1000, since no system prompt answers it.
        shadowOf(app).grantPermissions(PERMISSIONS);
        a.onRequestPermissionsResult(1000, PERMISSIONS, new int[4]);
        awaitServer();
        assertTrue(app.isOnLine() && shown(a, R.id.tv_offline) && played(R.raw.online));
        click(a, R.id.tv_offline);
        awaitServer();
        assertTrue(!app.isOnLine() && shown(a, R.id.tv_online) && played(R.raw.offline));

        // A minimum balance of 200000 in hundredths is shown as 2000.00元. Accepting that dialog
        // opens wallet recharge.
        server.data.setProperty("online.minBalance", "200000");
        click(a, R.id.tv_online);
        awaitServer();
        assertTrue(dialogText(R.id.tv_content).endsWith("最低要求 2000.00元"));
        answer(true);
        assertEquals("WalletRechargeActivity", started());
        server.stop();
        click(a, R.id.tv_online);
        awaitServer();
        assertEquals("网络连接失败，请稍后重试", toast());
    }

    @Test
    public void refusedPermissionTakesDriverOfflineAndOffersSettings() throws Exception {
        MainActivity a = startMain(false);
        app.setOnLine(true);
        // With all four permissions denied, the driver is taken offline. Confirming the dialog
        // opens this app's system details page.
        a.onRequestPermissionsResult(1000, PERMISSIONS, new int[]{-1, -1, -1, -1});
        awaitServer();
        assertFalse(app.isOnLine());
        answer(true);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void driverOrdersNeedServiceAreaAndOnline() throws Exception {
        MainActivity a = startMain(true);
        // With no area code the location prompt appears. The server answers 350206 as unserved. It
        // answers 350203 as served, which starts the order screen with a ProductInfoBean and
        // closes the dialog.
        click(a, R.id.tv_driver_call_order);
        assertEquals("请先开启系统定位权限，稍等几秒后重试！", dialogText(R.id.tv_content));
        app.setAdCode("350206");
        click(a, R.id.tv_driver_call_order);
        awaitServer();
        assertEquals("该地区暂未提供代驾服务，不能进行司机开单", dialogText(R.id.tv_content));
        app.setAdCode("350203");
        click(a, R.id.tv_driver_call_order);
        awaitServer();
        assertTrue(shadowOf(app).getNextStartedActivity().getSerializableExtra("productInfo") instanceof ProductInfoBean);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(a, R.id.tv_driver_create_order);
        awaitServer();
        // Creating an order is refused while offline and allowed after going online.
        assertEquals("请先上线再开单", toast());
        click(a, R.id.tv_online);
        awaitServer();
        click(a, R.id.tv_driver_create_order);
        awaitServer();
        assertEquals("DriverCallOrderTypeActivity", started());
    }

    @Test
    public void failedHomeShowsReloadAndPullRefreshes() throws Exception {
        // A non-numeric income makes the home load fail, so the reload view takes the refresh
        // layout's place.
        server.data.setProperty("home.income", "broken");
        MainActivity a = startMain(true);
        assertTrue(shown(a, R.id.ly_load_data_root) && !shown(a, R.id.smartrefreshlayout));
        server.data.setProperty("home.income", "100");
        click(a, R.id.ly_load_data_root);
        awaitServer();
        // Income 100 is shown as 1.00, so the value is in hundredths; 200 later gives 2.00.
        assertEquals("1.00", text(a, R.id.tv_income));
        server.data.setProperty("home.income", "200");
        View pull = a.findViewById(R.id.smartrefreshlayout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y 10, then move and up at y 300, with x fixed at 100. This downward drag of
            // 290 pixels triggers the refresh layout's reload.
            pull.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 300, 0));
        }
        awaitServer();
        assertEquals("2.00", text(a, R.id.tv_income));
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        MainActivity a = startMain(true);
        for (int id : new int[]{R.id.ly_content, R.id.tv_route_task}) {
            click(a, id);
            // Both the task card and the route-task button open the current order, id 10086.
            assertEquals(10086L, shadowOf(app).getNextStartedActivity().getSerializableExtra("orderId"));
        }
        int[] buttons = {R.id.iv_safe_center, R.id.ly_income, R.id.ly_travel};
        String[] screens = {"SafeCenterAdd", "Wallet", "Trip"};
        for (int i = 0; i < buttons.length; i++) {
            click(a, buttons[i]);
            assertEquals(screens[i] + "Activity", started());
        }
        click(a, R.id.tv_model);
        assertEquals("构建中", toast());
    }
}
