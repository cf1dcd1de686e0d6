/*
 * A subclass of the AndroidX SwipeRefreshLayout that adds static helpers taking the view as their
 * first argument. Each helper forwards a single colour to the widget's colour setters, and two of
 * them are aliases for applyColorScheme.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing one colour makes the refresh spinner use that single colour rather than cycling
     * through several.
     */
    public static void applyColorScheme(@NonNull final SwipeRefreshLayout view, @ColorInt final int colorScheme) {
        view.setColorSchemeColors(colorScheme);
    }

    public static void setProgressBackgroundColorSchemeColor(@NonNull final SwipeRefreshLayout view, @ColorInt final int colorScheme) {
        view.setProgressBackgroundColorSchemeColor(colorScheme);
    }

    /**
     * Both this and setProgressColor just call applyColorScheme, so all three set the spinner
     * colour, not the background.
     */
    public static void setColorSchemeColor(@NonNull final SwipeRefreshLayout view, @ColorInt final int color) {
        applyColorScheme(view, color);
    }

    public static void setProgressColor(@NonNull final SwipeRefreshLayout view, @ColorInt final int color) {
        applyColorScheme(view, color);
    }
}
