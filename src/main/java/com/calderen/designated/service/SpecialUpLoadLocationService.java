package com.calderen.designated.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.http.HttpUtil;
import com.calderen.base.log.MyLog;
import com.calderen.base.ui.base.basemvp.BasePresenter;

/**
 * Follows the driver's location while the main screen lives: keeps it in the application, uploads
 * it, and keeps the area code the server answers for it.
 */
public class SpecialUpLoadLocationService extends Service implements LocationListener {
    private static final long INTERVAL_MILLIS = 10000;
    private LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // started only once the location permissions are granted
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MILLIS, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        ServeverBaseApplication app = ServeverBaseApplication.getInstance();
        app.setLocation(location.getLatitude(), location.getLongitude());
        HttpUtil.post("driver/location", BasePresenter.params("latitude", location.getLatitude(), "longitude", location.getLongitude()),
                String.class, app::setAdCode, (isNetError, code, msg) -> MyLog.d(msg));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
