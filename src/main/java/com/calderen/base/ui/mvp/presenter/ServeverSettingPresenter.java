/*
 * Sends logout and version-check requests and routes each answer to the matching settings view
 * callback.
 */
package com.calderen.base.ui.mvp.presenter;

import com.calderen.base.ui.base.basemvp.BasePresenter;
import com.calderen.base.ui.mvp.view.setting.SettingView;
import com.calderen.bean.AppVersionVO;

public class ServeverSettingPresenter extends BasePresenter<SettingView> {

    public void loginOut() {
        // Null params send an empty body; the reply's data is converted to Object and ignored.
        post("driver/logout", null, Object.class, data -> mView.loginOutSuccess(), mView::loginOutFail);
    }

    public void checkUpdate(int versionCode) {
        post("app/version", params("versionCode", versionCode), AppVersionVO.class, mView::checkUpdateSuccess, mView::checkUpdateFail);
    }
}
