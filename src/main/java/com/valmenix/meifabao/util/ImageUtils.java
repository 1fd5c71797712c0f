/*
 * Thin wrappers around Glide for loading a URL into an ImageView, with or without a placeholder,
 * and around Bitmap.compress for writing a JPEG file.
 */
package com.valmenix.meifabao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static void loadImage(String url, ImageView view) {
        // Glide is bound to the view's context, so the request follows that screen's lifecycle.
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * placeholder is shown until the image has loaded.
     */
    public static void loadImage(String url, int placeholder, ImageView view) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).into(view);
    }

    /**
     * Writes the bitmap as a JPEG file at path.
     */
    public static void saveBitmapToDisk(Bitmap bitmap, String path, Context context) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            // An open or write failure is logged and not rethrown, so callers get no signal of it.
            Log.e("ImageUtils", "save " + path, e);
        }
    }
}
