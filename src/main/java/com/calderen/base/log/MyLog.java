/*
 * Debug logging under one fixed tag; a null message is logged as the text null.
 */
package com.calderen.base.log;

import android.util.Log;

public class MyLog {
    public static void d(String msg) {
        Log.d("MyLog", String.valueOf(msg));
    }
}
