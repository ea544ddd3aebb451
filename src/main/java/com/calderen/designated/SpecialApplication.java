/*
 * Application class that keeps the logged-in account as JSON in shared preferences and decides
 * from it whether the registration flow shows.
 */
package com.calderen.designated;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.bean.driverInfo.ValetDriverInfoVO;
import com.calderen.consts.SpName;
import com.calderen.util.SpecialSpUtil;
import com.google.gson.Gson;

public class SpecialApplication extends ServeverBaseApplication {

    /**
     * Works only when this class is the app's declared application; otherwise the cast throws.
     */
    public static SpecialApplication getInstance() {
        return (SpecialApplication) ServeverBaseApplication.getInstance();
    }

    public ValetDriverInfoVO getUserInfoBean() {
        // Parses the stored JSON anew on each call. With nothing stored, Gson receives null and
        // returns null.
        return new Gson().fromJson(SpecialSpUtil.getString(this, SpName.USER_INFO, null), ValetDriverInfoVO.class);
    }

    @Override
    public boolean isShowRegister() {
        ValetDriverInfoVO userInfo = getUserInfoBean();
        // No stored account, or one without a driver part, means registration still shows.
        return userInfo == null || userInfo.getDriver() == null;
    }
}
