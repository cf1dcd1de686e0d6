/*
 * Static helpers that read the default display through the activity's window manager.
 * getWindowSize fills a Point with Display.getSize, and getScreenSize copies the width and height
 * from getRealMetrics.
 */
package ua.renlalix.cb.presentation.utils;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Sizes of the activity's window and of the whole screen, in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Size of the area the activity's window can use (without the system bars). */
    public static Point getWindowSize(Activity activity) {
        // getSize writes into the Point it is given, so every call returns a new Point.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /** Full size of the screen, system bars included. */
    public static Point getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
