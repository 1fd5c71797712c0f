package com.valmenix.meifabao.util.qiqiu.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.valmenix.meifabao.util.FileUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * Uploads an image as JPEG to the Qiniu upload host (system property "meifabao.upload", default the
 * SDK's host) under a generated file name; the file URL is that host + "images/" + the name.
 * The listener is called on the main thread.
 */
public class QiniuUploadUtils {

    /**
     * Fixed upload token (access key, sign, policy with scope and deadline, as the SDK parses it).
     * There is no token server; the stand-in upload host does not check it.
     */
    private static final String TOKEN = "meifabao:meifabao:eyJzY29wZSI6Im1laWZhYmFvIiwiZGVhZGxpbmUiOjIxNDc0ODM2NDd9";

    private static QiniuUploadUtils instance;

    private final String host;
    private final UploadManager uploadManager;

    private QiniuUploadUtils() {
        String url = System.getProperty("meifabao.upload", "http://upload.qiniup.com/");
        host = url.endsWith("/") ? url : url + "/";
        Uri uri = Uri.parse(host);
        // No upload statistics to Qiniu's own log host.
        Config.isRecord = false;
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{uri.getEncodedAuthority()}))
                .useHttps("https".equals(uri.getScheme()))
                .build();
        uploadManager = new UploadManager(config);
    }

    public static synchronized QiniuUploadUtils getInstance() {
        if (instance == null) {
            instance = new QiniuUploadUtils();
        }
        return instance;
    }

    public void uploadImage(Bitmap bitmap, final QiniuUploadUtilsListener listener) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        final Handler handler = new Handler(Looper.getMainLooper());
        UploadOptions options = new UploadOptions(null, "image/jpeg", false, new UpProgressHandler() {
            @Override
            public void progress(String key, final double percent) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress((int) (percent * 100));
                    }
                });
            }
        }, null);
        // The SDK calls the completion handler on the main thread.
        uploadManager.put(outputStream.toByteArray(), FileUtils.genPicFileName(), TOKEN, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    listener.onSuccess(host + "images/" + key);
                } else {
                    listener.onError(info.statusCode, info.error);
                }
            }
        }, options);
    }

    public interface QiniuUploadUtilsListener {
        void onSuccess(String fileUrl);

        void onProgress(int percent);

        void onError(int errorCode, String msg);
    }
}
