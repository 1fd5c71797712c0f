/* Stand-in for the JsBridge library (not served on Maven Central): takes page messages no other handler
   takes and answers each with an empty reply, so the page's callback is not left waiting. */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
