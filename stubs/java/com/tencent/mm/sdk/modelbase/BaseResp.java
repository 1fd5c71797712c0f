/* Stand-in for the WeChat SDK (not served on Maven Central): WeChat's answer (errCode 0 done, -1 failed, -2 cancelled). */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
