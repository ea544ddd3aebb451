/*
 * Formats epoch milliseconds with the given pattern in the default time zone. A new
 * SimpleDateFormat is made on each call, so no instance is shared.
 */
package com.calderen.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formateDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
