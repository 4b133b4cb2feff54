// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing, not served by any registry): it
// takes no payment and always answers unpaid, as a user who cancels (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
