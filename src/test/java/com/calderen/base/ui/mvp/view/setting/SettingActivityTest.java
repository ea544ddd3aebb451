/*
 * Checks the settings screen. It covers the cache size read from files in the app cache directory,
 * the masked phone and the version text, the clear-cache and logout confirmations, the links to
 * the password and about screens, and the update check behind a permission request against the
 * test server. The test instance subscribes to EventBus only in the logout test, collecting each
 * posted event type into events in order.
 */
package com.calderen.base.ui.mvp.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calderen.DriverAppTest;
import com.calderen.base.http.HttpUtil;
import com.calderen.base.ui.R;
import com.calderen.bean.AppVersionVO;
import com.calderen.bean.EventBusBean;
import com.calderen.util.SpecialSpUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SettingActivityTest extends DriverAppTest {
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusBean event) {
        events.add(event.getType());
    }

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Writes a file of that many zero bytes, named after its size. For example, 3072 bytes show as
     * 3.00K (3072 / 1024) and 2048 bytes show as 2.00K.
     */
    private void cache(int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "tile" + bytes))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void opensWithCacheSizePhoneAndVersion() throws Exception {
        cache(3072);
        SettingActivity activity = open();
        assertEquals("3.00K 138****5678 当前版本V1.0.0", text(activity, R.id.tv_cache, R.id.tv_phone, R.id.tv_version));
        // A stored update bean with versionCode 11 makes a freshly opened screen show the
        // new-version label in place of the current one.
        app.setUpdateVersionBean(new Gson().fromJson("{versionNum:'1.1.0',versionCode:11}", AppVersionVO.class));
        assertEquals("有新版本V1.1.0", text(open(), R.id.tv_version));
    }

    @Test
    public void clearCacheAsksThenClears() throws Exception {
        cache(2048);
        SettingActivity activity = open();
        click(activity, R.id.rl_clean_cache);
        // Declining the confirmation leaves the cache untouched. Accepting it empties the cache,
        // which is then shown as 0K.
        answer(false);
        assertEquals("2.00K", text(activity, R.id.tv_cache));
        click(activity, R.id.rl_clean_cache);
        answer(true);
        assertEquals("0K", text(activity, R.id.tv_cache));
    }

    @Test
    public void logoutClearsTokenWhetherTheServerAnswersOrNot() throws Exception {
        EventBus.getDefault().register(this);
        // The second pass stops the server and never restarts it. Logout must still clear the
        // token and finish the screen, and each pass posts one LOGIN_OUT event.
        for (boolean serverUp : new boolean[]{true, false}) {
            SpecialSpUtil.setToken(app, server.data.getProperty("token"));
            if (!serverUp) {
                server.stop();
            }
            SettingActivity activity = open();
            click(activity, R.id.tv_submit);
            answer(true);
            awaitServer();
            assertTrue(SpecialSpUtil.getToken(app).isEmpty() && activity.isFinishing());
        }
        assertEquals(List.of("LOGIN_OUT", "LOGIN_OUT"), events);
    }

    @Test
    public void changePasswordAndAboutOpenTheirScreens() {
        SettingActivity activity = open();
        click(activity, R.id.rl_change_pwd);
        assertEquals("ResetPwdActivity", started());
        click(activity, R.id.rl_about_us);
        assertEquals("ServeverAboutUsActivity", started());
    }

    @Test
    public void checkUpdateAsksStorageThenTheServer() throws Exception {
        SettingActivity activity = open();
        click(activity, R.id.rl_check_update);
        // Request code 1000 with all four results denied (-1) shows the settings toast and queues
        // no HTTP request. All zeros (granted) lets the check reach the server, which offers 1.1.0
        // in both the label and a dialog.
        activity.onRequestPermissionsResult(1000, PERMISSIONS, new int[]{-1, -1, -1, -1});
        assertEquals("权限获取失败，请到系统应用设置中开启相关权限", toast());
        assertEquals(0, HttpUtil.pending());
        activity.onRequestPermissionsResult(1000, PERMISSIONS, new int[4]);
        awaitServer();
        assertEquals("有新版本v1.1.0", text(activity, R.id.tv_version));
        assertEquals("新版本V1.1.0已发布，是否现在更新？", dialogText(R.id.tv_content));

        org.robolectric.Shadows.shadowOf(app).grantPermissions(PERMISSIONS);
        // Once permissions are really granted, no result has to be fed. A server version code of
        // 10 is reported as already latest, and a stopped server gives the network-failure toast.
        server.data.setProperty("version.code", "10");
        click(activity, R.id.rl_check_update);
        awaitServer();
        assertEquals("已经是最新版本了", toast());
        server.stop();
        click(activity, R.id.rl_check_update);
        awaitServer();
        assertEquals("网络连接失败，请稍后重试", toast());
    }
}
