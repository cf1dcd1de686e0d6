package ua.renlalix.cb.core.android.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import res.Attr;
import ua.renlalix.cb.R;

/**
 * Indeterminate progress bar whose color can be set through the
 * {@code progressColor} attribute, defaulting to the theme's accent color.
 */
public class CircularProgressBar extends ProgressBar {

    /**
     * The time at which the progress bar was shown
     */
    long shownAtMillis = -1L;

    /**
     * Flag indicating whether a request to show the progress bar has been made
     */
    boolean showRequested = false;

    /**
     * Flag cleared when the progress bar is shown
     */
    boolean hideScheduled = false;

    /**
     * Flag indicating whether showing the progress bar is suppressed
     */
    boolean suppressed = false;

    /**
     * Runnable used to show the progress bar
     */
    private final Runnable showRunnable;

    /**
     * Runnable used to hide the progress bar
     */
    private final Runnable hideRunnable;

    /**
     * Constructor used programmatically
     * @param context context
     */
    public CircularProgressBar(Context context) {
        // The same default style as from xml, so the bar has its indeterminate drawable.
        this(context, null, android.R.attr.progressBarStyle);
    }

    /**
     * Constructor used in xml layout
     * @param context context
     * @param attrs attrs
     */
    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    /**
     * Full constructor with style attribute
     */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both runnables are built before anything else so that later cancellation can remove
        // exactly these instances from the queue.
        hideRunnable = () -> hideProgress();
        showRunnable = () -> showProgress();

        // The typed array must be recycled once read, which the finally block guarantees even if a
        // colour lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, defStyleAttr, 0);
        int color;
        try {
            TypedValue tv = new TypedValue();
            // The accent colour is resolved first so that it can serve as the fallback when
            // progressColor is absent from the layout.
            context.getTheme().resolveAttribute(Attr.colorAccent, tv, true);
            int colorAccent = tv.data;

            color = a.getColor(R.styleable.CircularProgressBar_progressColor, colorAccent);
        } finally {
            a.recycle();
        }
        // The tint is applied to the indeterminate drawable only, and indeterminate mode is turned
        // on just after, so determinate progress is never drawn.
        setIndeterminateTintList(ColorStateList.valueOf(color));
        setIndeterminate(true);
    }

    /**
     * Hide the progress view
     */
    private void hideProgress() {
        showRequested = false;
        // Resetting the timestamp to -1 marks the bar as not shown.
        shownAtMillis = -1L;
        setVisibility(GONE);
    }

    /**
     * Show the progress view unless showing is suppressed
     */
    private void showProgress() {
        hideScheduled = false;
        // When suppressed, the pending-hide flag is still cleared but visibility and the timestamp
        // stay unchanged.
        if (!suppressed) {
            shownAtMillis = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    }

    /**
     * Remove hide and show callbacks from the message queue
     */
    private void cancelCallbacks() {
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending show or hide posts are dropped on attach and on detach so a stale post cannot
        // change visibility later.
        cancelCallbacks();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCallbacks();
    }

    /**
     * Set progress color on view
     *
     * @param color color
     */
    public void setProgressColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

}
