/*
 * Callbacks for the settings presenter: a success and a failure method each for logout and for the
 * update check.
 */
package com.calderen.base.ui.mvp.view.setting;

public interface SettingView {
    void loginOutSuccess();

    void loginOutFail(boolean isNetError, int errorCode, String errorMsg);

    void checkUpdateSuccess(com.calderen.bean.AppVersionVO bean);

    void checkUpdateFail(boolean isNetError, int errorCode, String errorMsg);
}
