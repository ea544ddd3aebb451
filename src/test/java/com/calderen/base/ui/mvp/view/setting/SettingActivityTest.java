package com.calderen.base.ui.mvp.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.calderen.DriverAppTest;
import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.ui.R;
import com.calderen.base.ui.mvp.view.aboutus.ServeverAboutUsActivity;
import com.calderen.base.ui.mvp.view.account.ResetPwdActivity;
import com.calderen.bean.AppVersionVO;
import com.calderen.bean.EventBusBean;
import com.calderen.util.SpecialSpUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void opensWithCacheSizePhoneAndVersion() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "map.tile"))) {
            out.write(new byte[3072]);
        }
        SettingActivity activity = open();
        assertEquals("3.00K", text(activity, R.id.tv_cache));
        assertEquals("138****5678", text(activity, R.id.tv_phone));
        assertEquals("当前版本V1.0.0", text(activity, R.id.tv_version));

        ServeverBaseApplication.getInstance().setUpdateVersionBean(new Gson().fromJson("{\"versionNum\":\"1.1.0\",\"versionCode\":11}", AppVersionVO.class));
        assertEquals("有新版本V1.1.0", text(open(), R.id.tv_version));
    }

    @Test
    public void clearCacheAsksThenClears() throws Exception {
        new File(app.getCacheDir(), "old.log").createNewFile();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img"))) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = open();
        activity.findViewById(R.id.rl_clean_cache).performClick();
        answer(false);
        assertEquals("2.00K", text(activity, R.id.tv_cache));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_clean_cache).performClick();
        answer(true);
        assertEquals("0K", text(activity, R.id.tv_cache));
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void logoutClearsTokenWhetherTheServerAnswersOrNot() throws Exception {
        EventBus.getDefault().register(this);
        try {
            for (boolean serverUp : new boolean[]{true, false}) {
                SpecialSpUtil.setToken(app, server.data.getProperty("token"));
                if (!serverUp) {
                    server.stop();
                }
                SettingActivity activity = open();
                activity.findViewById(R.id.tv_submit).performClick();
                answer(true);
                awaitServer();
                assertEquals("", SpecialSpUtil.getToken(app));
                assertTrue(activity.isFinishing());
            }
            assertEquals(List.of("LOGIN_OUT", "LOGIN_OUT"), events);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void changePasswordAndAboutOpenTheirScreens() {
        SettingActivity activity = open();
        activity.findViewById(R.id.rl_change_pwd).performClick();
        assertEquals(ResetPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_about_us).performClick();
        assertEquals(ServeverAboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkUpdateAsksStorageThenTheServer() throws Exception {
        SettingActivity activity = open();
        // refused: the request is asked, nothing is sent
        activity.findViewById(R.id.rl_check_update).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败，请到系统应用设置中开启相关权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, com.calderen.base.http.HttpUtil.pending());

        // granted: the server's 1.1.0 (code 11) is newer than the installed code 10
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        awaitServer();
        assertEquals("有新版本v1.1.0", text(activity, R.id.tv_version));
        assertTrue(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("V1.1.0"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server.data.setProperty("version.code", "10");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_check_update).performClick();
        awaitServer();
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());

        server.stop();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_check_update).performClick();
        awaitServer();
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
