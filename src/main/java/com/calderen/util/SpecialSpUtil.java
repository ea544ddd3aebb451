/*
 * Reads and writes strings in one private SharedPreferences file named SpName.USER_SP_INFO_BASE.
 * The login token is stored there under SpName.LOGIN_TOKEN.
 */
package com.calderen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calderen.consts.SpName;

public class SpecialSpUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SpName.USER_SP_INFO_BASE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getToken(Context context) {
        return getString(context, SpName.LOGIN_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        putString(context, SpName.LOGIN_TOKEN, token);
    }
}
