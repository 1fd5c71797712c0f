package com.valmenix.meifabao.view;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewClient carrying the page<->app bridge. When a page has loaded, the bridge script
 * (assets/WebViewJavascriptBridge.js) is put into it. The page sends {data, callbackId} through the
 * JavaScript interface "WVJBInterface"; the data reaches the handler, and each answer goes back as
 * {responseId, responseData}. The app's own messages go to the page as {handlerName, data, callbackId},
 * and the page's answer {responseId, responseData} reaches the callback given to callHandler.
 * Messages to the page are run there as WebViewJavascriptBridge._handleMessageFromApp(message).
 */
public class WVJBWebViewClient extends WebViewClient {
    private static final String TAG = "WVJBWebViewClient";
    private static final String SCRIPT = "WebViewJavascriptBridge.js";

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    protected WebView webView;
    private WVJBHandler handler;
    private boolean logging = false;
    private long uniqueId = 0;
    private Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private String script;

    public WVJBWebViewClient(WebView webView, WVJBHandler handler) {
        this.webView = webView;
        this.handler = handler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PageInterface(), "WVJBInterface");
    }

    /**
     * What the bridge script calls; send runs on the WebView's own thread, so the message is
     * handled on the main thread.
     */
    public class PageInterface {
        @JavascriptInterface
        public void send(final String message) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    receive(message);
                }
            });
        }
    }

    public void enableLogging() {
        logging = true;
    }

    /**
     * Sends data to the page's handler of that name; its answer reaches responseCallback (may be null).
     */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + handlerName, e);
            return;
        }
        dispatch(message);
    }

    /**
     * A message from the page (JSON text), as the bridge script sends it.
     */
    public void receive(String messageText) {
        log("receive", messageText);
        try {
            JSONObject message = new JSONObject(messageText);
            if (message.has("responseId")) {
                WVJBResponseCallback responseCallback = responseCallbacks.remove(message.getString("responseId"));
                if (responseCallback != null) {
                    responseCallback.callback(message.opt("responseData"));
                }
                return;
            }
            final String callbackId = message.optString("callbackId");
            handler.request(message.opt("data"), new WVJBResponseCallback() {
                @Override
                public void callback(Object data) {
                    JSONObject answer = new JSONObject();
                    try {
                        answer.put("responseId", callbackId);
                        answer.put("responseData", data);
                    } catch (JSONException e) {
                        Log.e(TAG, "answer " + callbackId, e);
                        return;
                    }
                    dispatch(answer);
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "receive " + messageText, e);
        }
    }

    private void dispatch(JSONObject message) {
        log("send", message.toString());
        evaluate("WebViewJavascriptBridge._handleMessageFromApp(" + message.toString() + ");");
    }

    private void evaluate(String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }

    private void log(String action, String message) {
        if (logging) {
            Log.i(TAG, action + ": " + message);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (script == null) {
            try {
                InputStream in = view.getContext().getAssets().open(SCRIPT);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                script = out.toString("UTF-8");
            } catch (IOException e) {
                Log.e(TAG, "read " + SCRIPT, e);
                return;
            }
        }
        evaluate(script);
    }
}
