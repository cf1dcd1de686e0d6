/*
 * Makes the child's layout depend on any AppBarLayout sibling, so the coordinator calls
 * onDependentViewChanged each time the app bar moves or resizes.
 */
package ua.renlalix.cb.presentation.core.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behavior that sizes the view to fill the space from the AppBarLayout bottom to the CoordinatorLayout bottom
 */
public class AppBarLayoutContentOnCenterBehavior extends CoordinatorLayout.Behavior<View> {

    public AppBarLayoutContentOnCenterBehavior() {
    }

    /**
     * This constructor is the one used when the behavior is named in a layout XML attribute.
     */
    public AppBarLayoutContentOnCenterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof AppBarLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // Y plus height gives the app bar's bottom edge in the parent, including any scroll
        // offset. For example, a 200 px app bar scrolled up by 50 has Y -50 and its bottom at 150,
        // so in a 1000 px parent the child gets 850 px.
        float childPositionBelowAppBarLayout = dependency.getHeight() + dependency.getY();
        float footerHeight = parent.getHeight() - childPositionBelowAppBarLayout;

        child.getLayoutParams().height = (int) footerHeight;
        child.requestLayout();
        return false;
    }
}
