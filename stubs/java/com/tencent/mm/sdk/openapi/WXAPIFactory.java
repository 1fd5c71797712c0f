/*
 * Stand-in for the WeChat SDK (not served on Maven Central). Billing cannot be had here: every pay
 * request is answered unpaid (errCode -2, the user cancelled), the way WeChat answers: it starts the
 * app's activity named WXPayEntryActivity with the answer, and that activity's handleIntent hands
 * it to its IWXAPIEventHandler.onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String ERR_STR = "_wxapi_baseresp_errstr";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                ComponentName entry = findEntry(context, "WXPayEntryActivity");
                if (entry == null) {
                    return false;
                }
                Intent intent = new Intent().setComponent(entry)
                        .putExtra(ERR_CODE, -2)
                        .putExtra(ERR_STR, "用户取消")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                resp.errStr = intent.getStringExtra(ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** The app's declared activity with this simple name. */
    private static ComponentName findEntry(Context context, String simpleName) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                if (info.name.endsWith("." + simpleName)) {
                    return new ComponentName(context.getPackageName(), info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
