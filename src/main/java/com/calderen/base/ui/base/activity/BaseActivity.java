/*
 * Shared base for screens: each instance is registered in the application's activity list for its
 * lifetime, and annotated views are bound whenever a layout is set. It offers helpers for loading
 * and confirmation dialogs, toasts, runtime permissions, update checks, sound playback and an
 * overlay window. Permission requests go out through requestPermissionByType and come back in
 * onRequestPermissionsResult, which calls one of two overridable hooks. The update check posts to
 * the server, keeps a newer version on the application and broadcasts the answer over EventBus.
 */
package com.calderen.base.ui.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.http.HttpUtil;
import com.calderen.base.log.MyLog;
import com.calderen.base.ui.R;
import com.calderen.base.ui.base.basemvp.BasePresenter;
import com.calderen.base.ui.dialog.IconAskDialog;
import com.calderen.base.ui.dialog.NormalDialog;
import com.calderen.base.ui.widget.FloatWindow;
import com.calderen.bean.AppVersionVO;
import com.calderen.bean.EventBusBean;
import com.calderen.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {
    /**
     * Marks results of requests made by requestPermissionByType; results carrying any other code
     * are ignored by the handler.
     */
    private static final int PERMISSION_REQUEST = 1000;
    /**
     * Static, so one player is shared by every activity: starting a sound in one screen releases
     * the sound started in another.
     */
    private static MediaPlayer mediaPlayer;
    private ProgressDialog loadingDialog;
    /**
     * Holds the showTip flag of the latest request until its result arrives.
     */
    private boolean showPermissionTip;
    private FloatWindow floatWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the shared list holds live activities in
        // creation order.
        ServeverBaseApplication.getInstance().getActivityStack().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServeverBaseApplication.getInstance().getActivityStack().remove(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means any subclass that calls setContentView gets its
        // annotated fields filled; they are null before this call.
        ButterKnife.bind(this);
    }

    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // true asks for dark status-bar icons on a light bar; false clears every system UI
        // visibility flag, not only this one.
        activity.getWindow().getDecorView().setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }

    public void showLoadingDialog() {
        // Created once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadDialog() {
        // Does nothing if showLoadingDialog was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public Activity getTopActivity() {
        List<Activity> stack = ServeverBaseApplication.getInstance().getActivityStack();
        // The last registered activity is the most recently created one still alive; this activity
        // is returned when the list is empty.
        return stack.isEmpty() ? this : stack.get(stack.size() - 1);
    }

    public void finishActivityStack() {
        // Iterates over a copy because finishing leads to onDestroy, which removes entries from
        // the shared list; the calling activity keeps running.
        for (Activity activity : new ArrayList<>(ServeverBaseApplication.getInstance().getActivityStack())) {
            if (activity != this) {
                activity.finish();
            }
        }
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }

    public void setRecyclerViewLinearManager(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, orientation, false));
    }

    public boolean requestPermissionByType(String[] permissions) {
        return requestPermissionByType(permissions, true);
    }

    public boolean requestPermissionByType(String[] permissions, boolean showTip) {
        // Collects only the permissions not yet granted, so already granted ones are not asked
        // again.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // false means nothing was requested because all were granted; true means a system
            // request is pending and its answer arrives in onRequestPermissionsResult. For
            // example, with one of two permissions granted, only the other is requested and true
            // is returned.
            return false;
        }
        showPermissionTip = showTip;
        requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        // One denial is enough to take the failure hook; an empty result array reaches
        // allPerMissionAgree.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                somePerMissionNotAgree();
                return;
            }
        }
        allPerMissionAgree();
    }

    /**
     * Empty hook for subclasses to continue once every requested permission was granted.
     */
    protected void allPerMissionAgree() {
    }

    /**
     * Default reaction: a toast only when the request asked for tips; subclasses may override it.
     */
    protected void somePerMissionNotAgree() {
        if (showPermissionTip) {
            showToast("权限获取失败，请到系统应用设置中开启相关权限");
        }
    }

    public void goAppOsSettingActivity() {
        // Opens this app's page in system settings, where the user can grant permissions denied
        // earlier.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    /**
     * The left button only closes the dialog; the right one opens the version's download URL with
     * whichever app handles a view intent.
     */
    public void showUpdateDialog(AppVersionVO bean) {
        IconAskDialog dialog = new IconAskDialog(this);
        dialog.show();
        dialog.setContent("发现新版本", "新版本V" + bean.getVersionNum() + "已发布，是否现在更新？", "以后再说", "立即更新", R.mipmap.icon_hert_tip, R.drawable.base_btn_gray_selector_r12, R.drawable.base_btn_blue_selector_r12);
        dialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
            }
        });
    }

    public void startCheckUpdate() {
        // The installed version code is sent and the reply counts as an update only when its code
        // is strictly greater: local 12 with server 13 stores the bean, server 12 does not.
        int versionCode = AppUtil.getVersionCode(this);
        HttpUtil.post("app/version", BasePresenter.params("versionCode", versionCode), AppVersionVO.class, (AppVersionVO bean) -> {
            if (bean != null && bean.getVersionCode() > versionCode) {
                ServeverBaseApplication.getInstance().setUpdateVersionBean(bean);
            }
            // Broadcast on every successful reply, whether or not an update was stored; failures
            // are only logged.
            EventBus.getDefault().post(new EventBusBean("SERVEVER_EVENT_CHECK_UPDATE", bean));
        }, (isNetError, code, msg) -> MyLog.d(msg));
    }

    public NormalDialog showNormalOkDialog(String title, String content, String ok, boolean cancelable, boolean cancelOutSide, NormalDialog.OnOkClickListener listener) {
        // An empty left label makes IconAskDialog hide the left button, leaving one OK button;
        // icon 0 hides the icon.
        return showNormalActionDialog(title, content, "", ok, 0, cancelable, cancelOutSide, new NormalDialog.OnActionClickListener() {
            @Override
            public void onLeftClick(NormalDialog dialog) {
            }

            @Override
            public void onRightClick(NormalDialog dialog) {
                listener.onOkClick(dialog);
            }
        });
    }

    public NormalDialog showNormalActionDialogNoOutsideCancel(String title, String content, String left, String right, NormalDialog.OnActionClickListener listener) {
        return showNormalActionDialog(title, content, left, right, 0, true, false, listener);
    }

    public NormalDialog showNormalActionDialog(String title, String content, String left, String right, int iconRes, boolean cancelable, boolean cancelOutSide, NormalDialog.OnActionClickListener listener) {
        // Attached to the most recently created live activity, which need not be the one calling
        // this method.
        NormalDialog dialog = new NormalDialog(getTopActivity());
        dialog.show();
        dialog.setCancelType(cancelable, cancelOutSide);
        dialog.setContent(title, content, left, right, iconRes, R.drawable.base_btn_gray_selector_r12, R.drawable.base_btn_blue_selector_r12);
        // Adapts IconAskDialog's two-button listener to the action callbacks, passing the dialog
        // along; it has already dismissed itself when they run.
        dialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
            @Override
            public void onLeft() {
                listener.onLeftClick(dialog);
            }

            @Override
            public void onRight() {
                listener.onRightClick(dialog);
            }
        });
        return dialog;
    }

    public void speech(int rawId) {
        speech(rawId, false);
    }

    public void speech(int rawId, boolean loop) {
        // Releases any previous player first, so at most one sound plays at a time.
        closeSpeech();
        mediaPlayer = MediaPlayer.create(this, rawId);
        // MediaPlayer.create returns null when the resource cannot be prepared; then nothing
        // plays.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
            mediaPlayer.start();
        }
    }

    public void closeSpeech() {
        if (mediaPlayer != null) {
            // The field is cleared after release so later calls never touch a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void openFloatWindow() {
        // At most one overlay per activity, and only when the app may draw over other apps;
        // otherwise the call does nothing.
        if (floatWindow == null && Settings.canDrawOverlays(this)) {
            floatWindow = new FloatWindow(this);
        }
    }

    public void closeFloatWindow() {
        if (floatWindow != null) {
            floatWindow.close();
            floatWindow = null;
        }
    }
}
