/*
 * Receives the payment result that WeChat delivers by starting this activity. The SDK's
 * handleIntent decodes the intent and calls onResp, which passes the code and message to the
 * static payListener, if one is set, and then closes the screen.
 */
package com.valmenix.meifabao.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valmenix.meifabao.Constants;

/**
 * 微信支付回调类：微信带着支付结果启动它，结果交给 payListener 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set by the page that starts the pay; result is WeChat's errCode (0 paid, -1 failed, -2 cancelled).
     */
    public static OnWXPayListener payListener;

    public interface OnWXPayListener {
        void onWXPayResult(int result, String errStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        // handleIntent calls back onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // With no listener set the result is dropped, but the activity still finishes.
        if (payListener != null) {
            payListener.onWXPayResult(resp.errCode, resp.errStr);
        }
        finish();
    }
}
