/*
 * Rescales the density of the application and the activity so the screen width always spans 360
 * dp.
 */
package com.calderen.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static void setCustomDensity(Activity activity) {
        DisplayMetrics app = activity.getApplication().getResources().getDisplayMetrics();
        float density = app.widthPixels / 360f;
        // Computed before the loop overwrites app.density, so the user's font scale is kept. For
        // example, width 1080 with density 2.75 and scaledDensity 3.025 gives density 3.0,
        // scaledDensity 3.3 and densityDpi 480.
        float scaledDensity = density * app.scaledDensity / app.density;
        for (DisplayMetrics metrics : new DisplayMetrics[]{app, activity.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = (int) (160 * density);
        }
    }
}
