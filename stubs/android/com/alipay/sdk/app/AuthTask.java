/*
 * Stand-in for Alipay's auth SDK (com.alipay.sdk.app.AuthTask), whose sign-in can't be had here. It
 * answers as if the driver cancelled (resultStatus 6001), unless a test has set the next answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class AuthTask {
    private static final AtomicReference<Map<String, String>> NEXT = new AtomicReference<>();

    public AuthTask(Activity activity) {
    }

    public static void setNextResult(Map<String, String> result) {
        NEXT.set(result);
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = NEXT.getAndSet(null);
        return result != null ? result : Map.of("resultStatus", "6001", "memo", "用户取消", "result", "");
    }
}
