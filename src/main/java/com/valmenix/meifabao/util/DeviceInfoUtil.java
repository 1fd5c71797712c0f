package com.valmenix.meifabao.util;

import android.content.res.Resources;

/**
 * Screen size in pixels and dp conversion, taken from the display metrics when the class is
 * first used.
 */
public class DeviceInfoUtil {

    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * dp to px, rounded: 8 dp at density 3 gives 24 px.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
