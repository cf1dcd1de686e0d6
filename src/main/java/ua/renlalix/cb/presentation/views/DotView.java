/*
 * Horizontal row of page indicator dots: one drawable marks the current page and another marks the
 * rest. Both icons default to built-in dot shapes and can be overridden from XML. A single active
 * dot shows until showDots rebuilds the row.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.res.DrawableIds;
import app.res.Styleables;

public class DotView extends LinearLayout {

    /**
     * Read when dots are created; changing it through the setter does not redraw dots already
     * shown.
     */
    private Drawable activeIcon;
    private Drawable inactiveIcon;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        activeIcon = ContextCompat.getDrawable(context, DrawableIds.shape_dot_dark);
        inactiveIcon = ContextCompat.getDrawable(context, DrawableIds.shape_dot_light);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.DotView);
            try {
                // An icon missing from XML comes back null and the default shape is kept.
                Drawable ai = a.getDrawable(Styleables.DotView_activeIcon);
                if (ai != null)
                    activeIcon = ai;

                Drawable ii = a.getDrawable(Styleables.DotView_inactiveIcon);
                if (ii != null)
                    inactiveIcon = ii;
            } finally {
                a.recycle();
            }
        }
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        //Show a single active dot until showDots is called
        {
            ImageView active = new ImageView(getContext());
            active.setImageDrawable(activeIcon);
            addView(active);
        }
    }

    /**
     * The static forms forward to the instance setters.
     */
    public static void setActiveIcon(DotView dotView, Drawable activeIcon) {
        dotView.setActiveIcon(activeIcon);
    }

    public static void setInactiveIcon(DotView dotView, Drawable inactiveIcon) {
        dotView.setInactiveIcon(inactiveIcon);
    }

    /**
     * Rebuilds the row from scratch with one ImageView per page. With fewer than two pages the row
     * stays empty, which also drops the initial dot. For example, count 3 with currentPos 1 gives
     * inactive, active, inactive. A currentPos outside 0..count-1 leaves every dot inactive.
     */
    public void showDots(int count, int currentPos) {
        removeAllViews();
        if (count < 2) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            if (i == currentPos) {
                dot.setImageDrawable(activeIcon);
            } else {
                dot.setImageDrawable(inactiveIcon);
            }
            addView(dot);
        }
        requestLayout();
    }

    public void setActiveIcon(Drawable activeIcon) {
        this.activeIcon = activeIcon;
    }

    public void setInactiveIcon(Drawable inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
    }

    /**
     * Alias of showDots.
     */
    public void setPages(int count, int currentPos) {
        showDots(count, currentPos);
    }
}
