/* Stand-in for the JsBridge library (not served on Maven Central): answers one page message. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
