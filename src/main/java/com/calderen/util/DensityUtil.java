/*
 * Returns the width of the screen in pixels from the context's display metrics.
 */
package com.calderen.util;

import android.content.Context;

public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
