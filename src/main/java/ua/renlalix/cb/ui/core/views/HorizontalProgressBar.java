/*
 * Horizontal ProgressBar that is always indeterminate and tinted from a styleable color, falling
 * back to the theme's accent color when that attribute is unset. It also holds show and hide
 * runnables that switch visibility and record when showing began. Pending runnables are removed
 * from the view's queue whenever it is attached to or detached from a window.
 */
package ua.renlalix.cb.ui.core.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import app.res.Styleables;
import ua.renlalix.cb.R;

public class HorizontalProgressBar extends ProgressBar {

  /**
   * -1 means not currently shown; showProgress stores the wall-clock milliseconds and hideProgress
   * resets it to -1.
   */
  long showStartTime = -1;

  public HorizontalProgressBar(Context context) {
    this(context, null, android.R.attr.progressBarStyleHorizontal);
  }

  public HorizontalProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.progressBarStyleHorizontal);
  }

  public HorizontalProgressBar(Context context, AttributeSet attrs, int def) {
    super(context, attrs, def);

    TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.HorizontalProgressBar, def, 0);
    int progressColor;
    try {
      TypedValue typedValue = new TypedValue();
      Resources.Theme theme = context.getTheme();

      // The resolved accent color is only the default; a color at index 1 of
      // Styleables.HorizontalProgressBar overrides it.
      theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
      progressColor = attributes.getColor(1, typedValue.data);
    } finally {
      // Recycling in finally hands the TypedArray back even if reading a value throws.
      attributes.recycle();
    }

    setIndeterminate(true);
    // Lollipop and later tint through a tint list; older platforms use an SRC_IN color filter,
    // which keeps the drawable's shape and alpha but replaces its color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setIndeterminateTintList(ColorStateList.valueOf(progressColor));
    } else {
      getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    }
  }

  boolean showRequested = false;
  boolean hideRequested = false;

  /**
   * Each runnable is created once per instance, so the same object can later be matched by
   * removeCallbacks.
   */
  private final Runnable hideRunnable = () -> hideProgress();

  private final Runnable showRunnable = () -> showProgress();

  private void hideProgress() {
    showRequested = false;
    this.showStartTime = -1;
    setVisibility(GONE);
  }

  /**
   * When true, showProgress still clears hideRequested but leaves visibility and showStartTime
   * untouched.
   */
  boolean suppressShow = false;

  private void showProgress() {
    hideRequested = false;
    if(!suppressShow) {
      showStartTime = System.currentTimeMillis();
      setVisibility(VISIBLE);
    }
  }

  private void cancelCallbacks() {
    removeCallbacks(hideRunnable);
    removeCallbacks(showRunnable);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    cancelCallbacks();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelCallbacks();
  }

  /**
   * Uses the same platform split as the constructor, so a color set here replaces the one chosen
   * from attributes.
   */
  public void setProgressColor(int progressColor) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setIndeterminateTintList(ColorStateList.valueOf(progressColor));
    } else {
      getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    }
  }

}
