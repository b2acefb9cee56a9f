package com.lorvarel.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density of the display the context belongs to, in pixels.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    /**
     * Dots per inch of the screen, e.g. 480 on an xxhdpi screen.
     */
    public static int getScreenDPI(Context context) {
        return metrics(context).densityDpi;
    }
}
