/* Stand-in for the Alipay SDK (not served on Maven Central): billing that always answers unpaid, as if the user cancelled. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers resultStatus 6001 (cancelled by the user) in the form "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
