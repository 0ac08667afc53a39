package com.eltatix.businesscircle.util.alipay;

import java.util.Map;

/**
 * The map a payment call returns: its "resultStatus" ("9000" paid, "6001" cancelled, "6002"
 * network error, anything else failed), "result" and "memo".
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
