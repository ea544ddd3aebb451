/*
 * Stand-in for AMap's route-distance search, whose web service can't be reached here. It computes
 * the straight-line (great-circle) distance from each origin to the destination and a duration at
 * 30 km/h, and answers on the main thread. Points outside mainland China's bounds, where AMap has
 * no routes, get an empty result.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    private static final float SPEED_METRES_PER_SECOND = 30000 / 3600f;
    private OnDistanceSearchListener listener;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult distanceResult, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }
    }

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        List<DistanceItem> items = new ArrayList<>();
        if (inChina(query.destination)) {
            for (LatLonPoint origin : query.origins) {
                if (inChina(origin)) {
                    float metres = distance(origin, query.destination);
                    items.add(new DistanceItem(metres, metres / SPEED_METRES_PER_SECOND));
                }
            }
        }
        DistanceResult result = new DistanceResult(items);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDistanceSearched(result, items.isEmpty() ? 3003 : 1000));
    }

    private static boolean inChina(LatLonPoint p) {
        return p.getLatitude() > 3.8 && p.getLatitude() < 53.6 && p.getLongitude() > 73.5 && p.getLongitude() < 135.1;
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
