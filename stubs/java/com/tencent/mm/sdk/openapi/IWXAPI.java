/* Stand-in for the WeChat SDK (not served on Maven Central). */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Sends a request to WeChat; its answer arrives at the app's WXPayEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Hands the answer an entry activity was started with to the handler; false if it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
