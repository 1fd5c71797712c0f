/* Stand-in for the JsBridge library (not served on Maven Central): a WebView that sends the app's
   messages to the page's bridge (assets/WebViewJavascriptBridge.js: its init handler gets them) and
   hands what the page sends with window.BridgeWebView.send(data, callbackId) to the default handler,
   whose answer goes back as {responseId, responseData}. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeWebView extends WebView {

    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String data, final String callbackId) {
                // The page calls on the WebView's own thread; the handler runs on the main thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        defaultHandler.handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String responseData) {
                                toPage("responseId", callbackId, "responseData", responseData);
                            }
                        });
                    }
                });
            }
        }, "BridgeWebView");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Sends data (a string) to the page. */
    public void send(String data) {
        toPage("data", data, null, null);
    }

    private void toPage(String key, String value, String key2, String value2) {
        JSONObject message = new JSONObject();
        try {
            message.put(key, value);
            message.putOpt(key2, value2);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String js = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromApp(" + message + ");";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(js, null);
        } else {
            loadUrl("javascript:" + js);
        }
    }
}
