/* Stand-in for the StatusBarUtil library (not served on Maven Central): colours the status bar. */
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtil {

    /** The window draws the status bar in the colour (Android 5 and later; a slidable activity's window too). */
    public static void setColorForSwipeBack(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
