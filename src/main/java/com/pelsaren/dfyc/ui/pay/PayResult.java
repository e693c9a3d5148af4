/*
 * Wraps the map that Alipay's payV2 returns and, once parse has run, exposes its status. The
 * constructor only stores the map, so getResultStatus returns null until parse is called. toString
 * prints all three values in one line.
 */
package com.pelsaren.dfyc.ui.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's payV2 result map. resultStatus "9000" means paid, "8000" still being confirmed, and any
 * other value a failure; memo carries Alipay's message and result the signed order result.
 */
public class PayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads the three keys from the map. A null map or a missing key leaves that value null.
     */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        // Each key is compared with TextUtils.equals, which also accepts a null key; any other key
        // is ignored.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    /**
     * Null until parse finds the resultStatus key.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
