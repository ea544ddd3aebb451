/*
 * Builds a random identifier: a random UUID with hyphens removed, which is 32 hex characters.
 */
package com.calderen.util;

import java.util.UUID;

public class AliPayUtil {

    public static String getOnlyNo() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
