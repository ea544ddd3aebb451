/*
 * Formats phone numbers, bank numbers and amounts for display, using a fixed decimal point.
 */
package com.calderen.util;

import java.math.BigDecimal;
import java.util.Locale;

public class StringFormatUtil {

    public static String formatMobile(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Example: "13812345678" becomes "138****5678". Anything shorter than 11 characters, or
        // null, is returned unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getPhoneLast4(String phone) {
        return phone == null || phone.length() < 4 ? phone : phone.substring(phone.length() - 4);
    }

    public static String formatMoney(double money) {
        return String.format(Locale.CHINA, "%.2f", money);
    }

    public static String formatMoney2(double money) {
        // Drops trailing zeros from the two-decimal text: 12.5 gives "12.5" and 100 gives "100".
        // toPlainString avoids the "1E+2" that stripTrailingZeros would otherwise print.
        return new BigDecimal(formatMoney(money)).stripTrailingZeros().toPlainString();
    }

    public static String formatOneDot(float value) {
        return String.format(Locale.CHINA, "%.1f", value);
    }

    public static String formatBanNum(String bankNo) {
        return "**** **** **** " + getPhoneLast4(bankNo);
    }
}
