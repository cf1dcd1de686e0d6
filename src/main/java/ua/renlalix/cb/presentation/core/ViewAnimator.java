/*
 * Static helpers that animate a view's height between zero and its content height by rewriting its
 * layout params on every animation frame. collapse shrinks the view from its current measured
 * height and then hides it. expand first measures the content height, then shows the view and
 * grows it. Both derive the duration from the height in density-independent pixels.
 */
package ua.renlalix.cb.presentation.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewAnimator {

    public static void collapse(final View view) {
        // This is read before the animation starts. A view that was never measured reports 0,
        // which gives a zero-length animation.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view becomes GONE instead of getting height 0, so its
                // layout params keep the height set on the frame before.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // For a 300 px view at density 2 the duration is 150 ms, and at
                    // interpolatedTime 0.5 the height is 300 - 150 = 150 px.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }


        };
        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    public static void expand(final View view) {
        // Measures at the parent's exact width with unlimited height to get the wrapped content
        // height. This needs the view to already have a parent, because the parent's width is read
        // here.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Shrinks the view to 1 px before making it visible, so it does not appear at full height
        // before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT instead of a fixed pixel height, so the
                // view can still resize later if its content changes.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }
}
