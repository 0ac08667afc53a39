/*
 * Copies resultStatus and result out of the raw map. It then splits result on & and each pair at
 * its first =, keeping only the values of result_code and auth_code. Any missing piece leaves its
 * field null.
 */
package com.eltatix.businesscircle.util.alipay;

import java.util.Map;

/**
 * The map an authorisation call returns. Its "result" is a query string such as
 * {@code success="true"&result_code="200"&auth_code="..."}; with removeBrackets the quotes around
 * each value are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first = keeps a value that itself contains = whole.
            int eq = pair.indexOf('=');
            // A piece without =, such as an empty one from a trailing &, is skipped.
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // One pair of quotes is cut: "200" in quotes becomes 200. The length check keeps a
            // lone quote character, and a value with only one quote stays as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // If a key appears twice, the later value wins.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
