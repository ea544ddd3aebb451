/*
 * Settings screen that shows the cache size, the phone formatted by StringFormatUtil.formatMobile
 * and the app version, and lets the user clear the cache, change the password, check for updates,
 * open the about page or log out. Clicks either start another activity or open an IconAskDialog,
 * whose confirm button acts locally or calls mPresenter. The presenter answers through the
 * SettingView callbacks, and each of them first hides the loading dialog shown before the request.
 * Logout ends the same way whether it succeeds or fails: the stored token is overwritten, a
 * LOGIN_OUT event is posted on the default EventBus and the screen finishes.
 */
package com.calderen.base.ui.mvp.view.setting;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.ui.R;
import com.calderen.base.ui.R2;
import com.calderen.base.ui.base.basemvp.BaseMvpActivity;
import com.calderen.base.ui.dialog.IconAskDialog;
import com.calderen.base.ui.mvp.presenter.ServeverSettingPresenter;
import com.calderen.base.ui.mvp.view.aboutus.ServeverAboutUsActivity;
import com.calderen.base.ui.mvp.view.account.ResetPwdActivity;
import com.calderen.bean.AppVersionVO;
import com.calderen.bean.EventBusBean;
import com.calderen.util.AppUtil;
import com.calderen.util.DataCleanManager;
import com.calderen.util.SpecialSpUtil;
import com.calderen.util.StringFormatUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMvpActivity<SettingView,ServeverSettingPresenter> implements SettingView {
    @BindView(R2.id.tv_cache)
    TextView tvCache;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @Override
    protected ServeverSettingPresenter createPresenter() {
        return new ServeverSettingPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setAndroidNativeLightStatusBar(this, true);
        setTitle("设置");
        // This placeholder is set first so the label still has a value if reading the cache size
        // below throws.
        tvCache.setText("0M");
        tvPhone.setText(StringFormatUtil.formatMobile(ServeverBaseApplication.getInstance().getPhone()));
        tvSubmit.setText("退出登录");
        tvSubmit.setTextColor(getResources().getColor(R.color.color_FF5026));
        tvSubmit.setBackground(getResources().getDrawable(R.drawable.base_circle_red_border_selector_r50));
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A version bean already held by the application means an update was found earlier, so the
        // label announces that version instead of the installed version name.
        AppVersionVO versionBean = ServeverBaseApplication.getInstance().getUpdateVersionBean();
        if (versionBean != null) {
            tvVersion.setText("有新版本V" + versionBean.getVersionNum());
        } else {
            tvVersion.setText("当前版本V" + AppUtil.getVersionName(this));
        }
    }

    @Override
    public void loginOutSuccess() {
        hideLoadDialog();
        SpecialSpUtil.setToken(this, "");
        EventBus.getDefault().post(new EventBusBean("LOGIN_OUT", ""));
        finish();
    }

    @Override
    public void loginOutFail(boolean isNetError, int errorCode, String errorMsg) {
        hideLoadDialog();
        // Failure takes the same local steps as success, so the user is logged out on this device
        // even when the server call fails or the network is down.
        SpecialSpUtil.setToken(this, "");
        EventBus.getDefault().post(new EventBusBean("LOGIN_OUT", ""));
        finish();
    }

    @Override
    public void checkUpdateSuccess(AppVersionVO bean) {
        hideLoadDialog();
        // Compares numeric version codes, not names. A server code of 12 against an installed 11
        // updates the label and opens the update dialog, while 11 against 11, or a null bean, only
        // shows the already-latest toast.
        if (bean != null && bean.getVersionCode() > AppUtil.getVersionCode(this)) {
            tvVersion.setText("有新版本v" + bean.getVersionNum());
            showUpdateDialog(bean);
        } else {
            showToast("已经是最新版本了");
        }
    }

    @Override
    public void checkUpdateFail(boolean isNetError, int errorCode, String errorMsg) {
        hideLoadDialog();
        showToast(errorMsg);
    }

    @OnClick(R2.id.rl_clean_cache)
    public void onClickCleanCache(View view) {
        final IconAskDialog dialog = new IconAskDialog(this);
        dialog.show();
        dialog.setContent("清除缓存", "确定要清理缓存数据？", "取消", "确定", R.mipmap.icon_clear_cache, R.drawable.base_btn_gray_selector_r12, R.drawable.base_btn_blue_selector_r12);
        dialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                // After clearing, the size is read again so the label shows what remains; if
                // reading throws, the old text stays.
                DataCleanManager.clearAllCache(SettingActivity.this);
                try {
                    tvCache.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R2.id.tv_submit)
    public void onClickExit(View view) {
        final IconAskDialog dialog = new IconAskDialog(getTopActivity());
        dialog.show();
        dialog.setContent("退出登录", "您确定要现在退出登录吗？", "取消", "确定", R.mipmap.icon_login_out, R.drawable.base_btn_gray_selector_r12, R.drawable.smooth_color_fcba8a_f38181_r50_color);
        dialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                // This loading dialog is hidden again by loginOutSuccess or loginOutFail.
                showLoadingDialog();
                mPresenter.loginOut();
            }
        });
    }

    @OnClick(R2.id.rl_change_pwd)
    public void onClickChangePwd(View view) {
        startActivity(this,ResetPwdActivity.class);
    }

    @OnClick(R2.id.rl_check_update)
    public void onClickCheckUpdate(View view) {
        // When requestPermissionByType returns false, the check starts at once; otherwise it is
        // left to allPerMissionAgree.
        if (!requestPermissionByType(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            showLoadingDialog();
            checkUpdate();
        }
    }

    @OnClick(R2.id.rl_about_us)
    public void onClickAboutUs(View view) {
        startActivity(this, ServeverAboutUsActivity.class);
    }

    @Override
    protected void allPerMissionAgree() {
        super.allPerMissionAgree();
        showLoadingDialog();
        checkUpdate();
    }

    /**
     * Sends the installed version code for comparison; the answer arrives in checkUpdateSuccess or
     * checkUpdateFail.
     */
    private void checkUpdate() {
        int versionCode = AppUtil.getVersionCode(this);
        mPresenter.checkUpdate(versionCode);
    }
}
