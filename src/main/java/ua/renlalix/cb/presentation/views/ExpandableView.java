/*
 * Horizontal label-and-arrow control: a text view followed by an expand-more icon, both coloured
 * with one tint and centred inside padding read from attributes. Disabling it fades both children.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.DrawableIds;
import app.res.StyleRes;
import app.res.Styleables;
import app.res.ViewIds;

public class ExpandableView extends LinearLayout {

    private final AppCompatImageView iconView;
    private final TextView titleView;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ExpandableView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        int ex_tint;
        int ex_lpadding;
        int ex_tpadding;
        int ex_rpadding;
        int ex_bpadding;
        // Values come from XML first, then from the defStyleAttr theme style, or from
        // StyleRes.ExpandableView when that gives none. Anything still unset takes the defaults
        // below.
        TypedArray a = context.obtainStyledAttributes(
                attributeSet,
                Styleables.ExpandableView,
                defStyleAttr,
                StyleRes.ExpandableView
        );
        try {
            // The tint defaults to opaque white. Paddings default to 0 and are read as whole
            // pixels.
            ex_tint = a.getColor(Styleables.ExpandableView_exTint, 0xFFFFFFFF);
            ex_lpadding = a.getDimensionPixelSize(Styleables.ExpandableView_exLeftPadding, 0);
            ex_tpadding = a.getDimensionPixelSize(Styleables.ExpandableView_exTopPadding, 0);
            ex_rpadding = a.getDimensionPixelSize(Styleables.ExpandableView_exRightPadding, 0);
            ex_bpadding = a.getDimensionPixelSize(Styleables.ExpandableView_exBottomPadding, 0);
        } finally {
            a.recycle();
        }

        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        // Padding goes on this container, so the title and icon sit inside it.
        setPadding(ex_lpadding, ex_tpadding, ex_rpadding, ex_bpadding);
        setGravity(Gravity.CENTER);
        //adding title
        titleView = new TextView(context);
        titleView.setId(ViewIds.selectAccountTv);
        titleView.setTextColor(ex_tint);
        addView(titleView);
        //adding icon
        iconView = new AppCompatImageView(context);
        iconView.setImageResource(DrawableIds.ic_expand_more_black_24dp);
        iconView.setId(ViewIds.selectAccountIv);
        // SRC_IN recolours the icon with the same tint as the title text.
        iconView.setColorFilter(ex_tint, PorterDuff.Mode.SRC_IN);
        addView(iconView);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            super.setEnabled(true);
            titleView.setAlpha(1f);
            iconView.setAlpha(1f);
        } else {
            titleView.setAlpha(0.65f);
            iconView.setAlpha(0.65f);
            super.setEnabled(false);
        }
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    /**
     * Takes a string resource id instead of literal text.
     */
    public void setText(int redId) {
        titleView.setText(redId);
    }

}
