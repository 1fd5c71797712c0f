package com.valmenix.meifabao.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.valmenix.meifabao.BuildConfig;
import com.valmenix.meifabao.mvp.entity.JsonObjectUTF8Request;
import com.valmenix.meifabao.util.http.HttpMethods;

import org.json.JSONObject;

/**
 * Asks the server for the latest app version (method 9001) and, when its version code is above
 * this build's, offers a dialog that opens the download link. The same or an older version, or a
 * failed request, shows nothing.
 */
public class UpdateAgent {

    private static final int METHOD_VERSION = 9001;
    private static UpdateAgent instance;
    private Context context;

    private UpdateAgent() {
    }

    public static synchronized UpdateAgent getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateAgent();
        }
        // The dialog is shown on the screen that asked last.
        instance.context = context;
        return instance;
    }

    public void update() {
        final Context context = this.context;
        String timestamp = String.valueOf(System.currentTimeMillis());
        String url = HttpMethods.baseUrl() + "gateway.action?method=" + METHOD_VERSION
                + "&timestamp=" + timestamp + "&sign=" + HttpMethods.sign(METHOD_VERSION, timestamp);
        JsonObjectUTF8Request request = new JsonObjectUTF8Request(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                // An error answer carries no data and shows nothing.
                if (data != null && data.optInt("versionCode") > BuildConfig.VERSION_CODE) {
                    showUpdateDialog(context, data.optString("versionName"), data.optString("url"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Volley.newRequestQueue(context.getApplicationContext()).add(request);
    }

    private void showUpdateDialog(final Context context, String versionName, final String url) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + versionName + " 已发布，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
