/*
 * Reads the display metrics from the context's resources to give the screen size in pixels. The dp
 * width is the pixel width passed through pxToDp.
 */
package com.galrovel.complete.nseven.b;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp, for sizing the splash ad.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    /**
     * Divides by the density with float math, so nothing is rounded. For example, 1080 px at
     * density 3.0 gives 360 dp.
     */
    public static float pxToDp(Context context, float px) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px / dm.density;
    }
}
