// Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android is not served). There is
// no Alipay here: every payment answers unpaid (resultStatus 6001). Only a test's own call to
// answerForTest sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testStatus;
    private static String testMemo;

    public PayTask(Activity activity) {
    }

    /** The result map of the Alipay SDK: resultStatus, result, memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Returns at once, where the Alipay SDK's payV2 blocks its thread until its payment page
        // closes.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testStatus != null ? testStatus : "6001");
        result.put("result", "");
        result.put("memo", testMemo != null ? testMemo : "支付未完成");
        return result;
    }

    /** For tests only: the answer of the following payments. */
    public static void answerForTest(String resultStatus, String memo) {
        testStatus = resultStatus;
        testMemo = memo;
    }
}
