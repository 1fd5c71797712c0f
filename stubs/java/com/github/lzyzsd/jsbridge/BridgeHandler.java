/* Stand-in for the JsBridge library (not served on Maven Central): handles a message the page sends. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
