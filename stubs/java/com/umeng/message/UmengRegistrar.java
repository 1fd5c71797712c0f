/* Stand-in for the Umeng push SDK (not served on Maven Central): no push service, so the device is never registered. */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    /** Empty: no registration id without a push service. */
    public static String getRegistrationId(Context context) {
        return "";
    }
}
