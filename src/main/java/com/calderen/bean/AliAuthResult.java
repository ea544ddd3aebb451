/*
 * Splits the result string on '&' and keeps only the result_code and auth_code values. Either
 * stays null when its key is absent, and resultStatus is copied as is.
 */
package com.calderen.bean;

import java.util.Map;

/**
 * Alipay's auth answer; result_code and auth_code come from its "result" string (k=v&k=v).
 */
public class AliAuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AliAuthResult(Map<String, String> rawResult, boolean removeQuotes) {
        resultStatus = rawResult.get("resultStatus");
        for (String pair : rawResult.get("result").split("&")) {
            // Takes everything after the first '='. A pair without '=' has indexOf -1, so the
            // whole pair is kept.
            String value = pair.substring(pair.indexOf('=') + 1);
            if (removeQuotes) {
                // Strips one leading and one trailing double quote, so auth_code="abc" yields abc.
                value = value.replaceAll("^\"|\"$", "");
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
