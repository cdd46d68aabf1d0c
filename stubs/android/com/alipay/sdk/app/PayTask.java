// Stand-in for the Alipay SDK's (com.alipay.sdk.app) PayTask, a billing service not rebuilt here: every payment
// answers unpaid, resultStatus "6001" (the user cancelled). Only tests may set paidForTests to make it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** For tests only: when true, payV2 answers paid. The app never sets it. */
    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTests ? "支付成功" : "用户取消");
        return result;
    }
}
