/*
 * Process-wide holder for state that screens share: a static reference to itself, the list of open
 * activities, a pending update version, an online flag, an area code and a last-known location.
 * Other classes reach it through getInstance, which returns null until onCreate has run. Every
 * value except the phone lives only in memory; the phone is read from preferences on each call.
 */
package com.calderen.base.application;

import android.app.Activity;
import android.app.Application;

import com.calderen.base.http.HttpUtil;
import com.calderen.bean.AppVersionVO;
import com.calderen.consts.SpName;
import com.calderen.util.SpecialSpUtil;

import java.util.ArrayList;
import java.util.List;

public class ServeverBaseApplication extends Application {
    /**
     * Assigned only in onCreate, so getInstance returns null before the application object is
     * created.
     */
    private static ServeverBaseApplication instance;
    /**
     * Activities derived from BaseActivity add themselves in onCreate and remove themselves in
     * onDestroy, so the last element is the most recently created one still alive.
     */
    private final List<Activity> activityStack = new ArrayList<>();
    private AppVersionVO updateVersionBean;
    private boolean onLine;
    private String adCode;
    private double latitude;
    private double longitude;

    public static ServeverBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public List<Activity> getActivityStack() {
        return activityStack;
    }

    public String getPhone() {
        // Read from preferences on each call; an empty string when no login phone was saved.
        return SpecialSpUtil.getString(this, SpName.LOGIN_PHONE, "");
    }

    public boolean isShowRegister() {
        return false;
    }

    public String getHelpURL() {
        // Appends help directly to the stored base URL, so the base must end with a slash, as the
        // default in HttpUtil does.
        return HttpUtil.getServerUrl(this) + "help";
    }

    public AppVersionVO getUpdateVersionBean() {
        return updateVersionBean;
    }

    public void setUpdateVersionBean(AppVersionVO updateVersionBean) {
        this.updateVersionBean = updateVersionBean;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
