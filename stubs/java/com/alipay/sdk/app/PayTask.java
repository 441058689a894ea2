/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served by Maven Central and no payment app
 * can be reached here): every payment answers unpaid, resultStatus "4000". Only a test's own call
 * to setTestResultStatus can make it answer otherwise ("9000" paid, "6001" cancelled).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Pays an order; runs off the main thread and answers resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : "4000";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "支付成功" : "6001".equals(status) ? "用户取消" : "支付未完成");
        result.put("result", "9000".equals(status) ? "{\"out_trade_no\":\"" + orderInfo + "\"}" : "");
        return result;
    }

    /** For tests only: the answer of the next payments (null: unpaid again). */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
