/*
 * Adds two behaviors to a Material TabLayout. The first is an optional GestureDetector that sees
 * every touch event before normal dispatch. The second is a bottom margin for the icon views
 * inside each tab. The margin is stored in a field and applied both by its setter and at the start
 * of every layout pass, so tabs added after the setter ran also get it.
 */
package ua.renlalix.cb.presentation.core.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;

public class AppTabLayout extends TabLayout {

    private GestureDetector gestureDetector;
    private int iconBottomMargin = 0;

    public AppTabLayout(final Context context) {
        super(context);
    }

    private void applyIconBottomMargin(int iconBottomMargin) {
        // Assumes child 0 is the tab strip and that each of its children is a TabView. The margin
        // is set only on AppCompatImageView children whose params are LinearLayout params.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TabView tabView = (TabView) tabStrip.getChildAt(i);
            for (int j = 0; j < tabView.getChildCount(); j++) {
                View child = tabView.getChildAt(j);
                if (child instanceof AppCompatImageView) {
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) layoutParams).bottomMargin = iconBottomMargin;
                        child.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector's result is ignored, so it only observes events and never stops super
            // from handling them.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public AppTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AppTabLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Runs before super.onLayout so the updated margins take effect in this same pass.
        applyIconBottomMargin(iconBottomMargin);
        super.onLayout(changed, l, t, r, b);
    }

    public void setGestureDetector(final GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public void setIconBottomMargin(int margin) {
        iconBottomMargin = margin;
        applyIconBottomMargin(margin);
    }

}
