/*
 * Starts an asynchronous AMap route-distance query from several origins to one destination.
 */
package com.calderen.base.navmap.util;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceSearch;

import java.util.List;

public class AMapUtil {

    public static void caluPointsDistance(Context context, List<LatLonPoint> startPoints, LatLonPoint endPoint, DistanceSearch.OnDistanceSearchListener listener) {
        // A new search object is made on each call; results arrive only through the supplied
        // listener, as the method returns nothing.
        DistanceSearch distanceSearch = new DistanceSearch(context);
        distanceSearch.setDistanceSearchListener(listener);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(startPoints);
        query.setDestination(endPoint);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }
}
