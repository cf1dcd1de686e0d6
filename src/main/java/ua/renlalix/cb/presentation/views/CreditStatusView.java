/*
 * Compound view for one status step: an icon inside a ring, a status text with an optional date,
 * and top and bottom connector lines. It inflates its layout into itself, applies the cs_*
 * attributes, then places the text block beside the icon with applyConstraints. The alignment and
 * margin setters rerun that placement only when the value changes; the other setters change single
 * child views directly.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.ImageViewCompat;

import app.res.LayoutIds;
import app.res.Styleables;
import app.res.ViewIds;

public class CreditStatusView extends ConstraintLayout {
    /**
     * Root of the inflated layout. applyConstraints casts it to ConstraintLayout, so the layout's
     * root must be one.
     */
    private final View rootView;
    private final ConstraintLayout iconLayout;
    private final ImageView ringView;
    private final ImageView iconView;
    private final LinearLayout textLayout;
    private final TextView statusTextView;
    private final TextView dateTextView;
    private final View topLine;
    private final View bottomLine;

    /**
     * Holds a ContentAlignment value: 0 for RIGHT, 1 for LEFT. Any other number read from XML
     * takes the LEFT branch of applyConstraints.
     */
    private int contentAlign;
    /**
     * Pixel gap used as the margin between the icon block and the text block.
     */
    private int textLayoutMargin;

    public void setStatusText(CharSequence statusText) {
        statusTextView.setText(statusText);
    }

    public void setStatusTextColor(int color) {
        statusTextView.setTextColor(color);
    }

    public void setDateText(CharSequence dateText) {
        dateTextView.setText(dateText);
    }

    public void setDateTextColor(int color) {
        dateTextView.setTextColor(color);
    }

    /**
     * ImageViewCompat applies the tint on older API levels too; setRingColor does the same for the
     * ring.
     */
    public void setIconColor(int color) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(color));
    }

    public void setRingColor(int color) {
        ImageViewCompat.setImageTintList(ringView, ColorStateList.valueOf(color));
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setBottomLineColor(int color) {
        bottomLine.setBackgroundColor(color);
    }

    /**
     * Uses GONE, so a hidden date takes no space in the text block.
     */
    public void setIsDateEnabled(boolean isDateEnabled) {
        if (isDateEnabled) {
            dateTextView.setVisibility(View.VISIBLE);
        } else {
            dateTextView.setVisibility(View.GONE);
        }
    }

    public void setIsTopLineEnabled(boolean isTopLineEnabled) {
        if (isTopLineEnabled) {
            topLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.GONE);
        }
    }

    public void setIsBottomLineEnabled(boolean isBottomLineEnabled) {
        if (isBottomLineEnabled) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }
    }

    public void setIconDrawable(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * An equal value returns early, so the constraint set is not rebuilt for nothing.
     */
    public void setTextLayoutMargin(int margin) {
        if (textLayoutMargin != margin) {
            textLayoutMargin = margin;
            applyConstraints();
        }
    }

    public enum ContentAlignment{
        RIGHT (0), LEFT (1);

        private final int value;

        ContentAlignment(int value) {
            this.value = value;
        }
    }

    public void setContentAlignment(ContentAlignment alignment) {
        if (contentAlign != alignment.value) {
            contentAlign = alignment.value;
            applyConstraints();
        }
    }

    public CreditStatusView(Context context) {
        this(context, null);
    }

    public CreditStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates without attaching, adds the root itself, and finds the children before reading
     * attributes, because the setters called while reading need those views.
     */
    public CreditStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(LayoutIds.view_credit_status, this, false);
        this.addView(rootView);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
            attrs, Styleables.CreditStatusView,
            defStyleAttr, 0);
        iconLayout = rootView.findViewById(ViewIds.iconLayout);
        ringView = rootView.findViewById(ViewIds.ivRing);
        iconView = rootView.findViewById(ViewIds.ivIcon);
        textLayout = rootView.findViewById(ViewIds.textLayout);
        statusTextView =  rootView.findViewById(ViewIds.tvStatus);
        dateTextView =  rootView.findViewById(ViewIds.tvDate);
        topLine = rootView.findViewById(ViewIds.topLine);
        bottomLine = rootView.findViewById(ViewIds.bottomLine);

        try {
            // Missing attributes fall back to alignment 0 (RIGHT), margin 0, black text colours,
            // the date shown, and a null icon drawable.
            contentAlign = a.getInt(Styleables.CreditStatusView_cs_contentAlign, 0);
            textLayoutMargin = (int) a.getDimension(Styleables.CreditStatusView_cs_textLayoutMargin, 0);
            setStatusTextColor(a.getColor(Styleables.CreditStatusView_cs_statusTextColor, Color.BLACK));
            setStatusText(a.getString(Styleables.CreditStatusView_cs_statusText));
            setDateTextColor(a.getColor(Styleables.CreditStatusView_cs_dateTextColor, Color.BLACK));
            setIsDateEnabled(a.getBoolean(Styleables.CreditStatusView_cs_dateEnabled, true));
            iconView.setImageDrawable(a.getDrawable(Styleables.CreditStatusView_cs_srcIcon));
        } catch (Exception ignore) {
        } finally {
            // Recycled in finally, so the TypedArray is released even when reading stops early.
            a.recycle();
        }

        applyConstraints();

    }

    /**
     * Clones the root's constraints, gives the icon and text blocks match-constraint (0) sizes,
     * links the text to the icon with textLayoutMargin, and sets both texts' gravity. RIGHT puts
     * the text after the icon's end, stretching to the parent's end, with START gravity. LEFT
     * mirrors this: the text sits before the icon's start, from the parent's start, with END
     * gravity. For example, a 16px margin in RIGHT mode leaves 16px between the icon's end and the
     * text.
     */
    private void applyConstraints() {
        if (contentAlign == ContentAlignment.RIGHT.value) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) rootView);
            constraintSet.constrainWidth(iconLayout.getId(), 0);
            constraintSet.constrainHeight(iconLayout.getId(), 0);
            constraintSet.constrainWidth(textLayout.getId(), 0);
            constraintSet.connect(textLayout.getId(), ConstraintSet.START, iconLayout.getId(), ConstraintSet.END, textLayoutMargin);
            constraintSet.connect(textLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.applyTo((ConstraintLayout) rootView);

            // The cast requires both texts to sit directly in a LinearLayout. The params are set
            // back so the changed gravity takes effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusTextView.getLayoutParams();
            params.gravity = Gravity.START;
            statusTextView.setLayoutParams(params);
            statusTextView.setGravity(Gravity.START);

            params = (LinearLayout.LayoutParams)  dateTextView.getLayoutParams();
            params.gravity = Gravity.START;
            dateTextView.setLayoutParams(params);
            dateTextView.setGravity(Gravity.START);

        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) rootView);
            constraintSet.constrainWidth(iconLayout.getId(), 0);
            constraintSet.constrainHeight(iconLayout.getId(), 0);
            constraintSet.constrainWidth(textLayout.getId(), 0);
            constraintSet.connect(textLayout.getId(), ConstraintSet.END, iconLayout.getId(), ConstraintSet.START, textLayoutMargin);
            constraintSet.connect(textLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.applyTo((ConstraintLayout) rootView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusTextView.getLayoutParams();
            params.gravity = Gravity.END;
            statusTextView.setLayoutParams(params);
            statusTextView.setGravity(Gravity.END);

            params = (LinearLayout.LayoutParams)  dateTextView.getLayoutParams();
            params.gravity = Gravity.END;
            dateTextView.setLayoutParams(params);
            dateTextView.setGravity(Gravity.END);
        }
    }
}
