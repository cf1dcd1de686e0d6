/*
 * Two layout helpers. One reads the top offset of an activity's visible window frame. The other
 * sets or clears a top compound drawable on a TextView, depending on how tall its container
 * measures against a host view.
 */
package ua.renlalix.cb.presentation.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class LayoutUtils {

    /**
     * Returns, in pixels, the top edge of the decor view's visible display frame.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    /**
     * Sets paddingResId as the text's top drawable and measures the container with it in place.
     * The drawable is removed again when the container is at least as tall as the host. For
     * example, with a 600px host and a container measuring 640px, the drawable is cleared. A
     * container that is not VISIBLE is left untouched.
     */
    public static void adjustTextTopPadding(ViewGroup hostView, ViewGroup container, TextView textView, int paddingResId) {
        if (container.getVisibility() == View.VISIBLE) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, paddingResId, 0, 0);
            // Measures within the host's width so text wraps, and with UNSPECIFIED height so the
            // container reports its full natural height rather than being clipped to the host.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(hostView.getWidth(), View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(hostView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            container.measure(widthMeasureSpec, heightMeasureSpec);
            if (container.getMeasuredHeight() >= hostView.getHeight()) {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, 0, 0, 0);
            }
        }
    }
}
