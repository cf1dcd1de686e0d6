/*
 * A horizontally scrolling strip of tappable actions, each cell showing an icon and a label
 * coloured by whether its item is enabled. Every change to the items, the colours or the view size
 * rebuilds the whole row through populateItems. That method splits the padded width among at most
 * five visible cells and inflates one cell per item. Colours are read from XML attributes at
 * construction and can later be replaced through the instance setters or the static helpers, and
 * each replacement triggers a rebuild. Taps on enabled cells reach the registered
 * OnItemClickListener.
 */
package ua.renlalix.cb.presentation.views.selectaction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

import app.res.DimenRes;
import app.res.LayoutIds;
import app.res.Styleables;
import app.res.ViewIds;

import ui.common.TextOrIcon;

import java.util.ArrayList;
import java.util.List;

public class SelectActionView extends HorizontalScrollView {
    /**
     * Set in initAttributes and used to inflate every cell.
     */
    private Context context;
    /**
     * Grows through addItems and empties only through clearItems; list order is the left-to-right
     * order of the cells.
     */
    private final List<TextOrIcon> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Pixel height from the select_action_height dimension, shared by the row and every cell.
     */
    private int itemHeight;
    /**
     * Colour of enabled items' text and icon; it stays 0, which is transparent, unless set by
     * attributes or a setter.
     */
    private int activeColor;
    private int inactiveColor;

    public SelectActionView(Context context) {
        this(context, null);
    }

    /**
     * The static helpers take the view as their first argument; this one and its aliases below all
     * end in setItemActiveColor and so rebuild the row.
     */
    public static void applyItemActiveColor(SelectActionView view, int color) {
        view.setItemActiveColor(color);
    }

    private void populateItems() {
        // Children are dropped first so a rebuild never stacks a second row; on the early return
        // below the view stays empty until a later rebuild.
        removeAllViews();
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        linearLayout.setGravity(Gravity.CENTER);
        // Before the first layout getWidth() is 0, so the row is not built until onSizeChanged
        // supplies a real width.
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width == 0 || items.size() == 0) return;
        // At most five items share the visible width; the rest are reached by scrolling
        int itemWidth = width / Math.min(items.size(), 5);
        for (TextOrIcon item : items) {
            // Each cell is a fresh inflation of the item layout, so nothing is reused between
            // rebuilds.
            final View root = LayoutInflater.from(context).inflate(LayoutIds.select_action_item, null, false);
            root.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
            final String text = item.getText(context);
            final Drawable tDrawable = item.getDrawable(context);
            // Tinting is done in place, so the colour filter lands on the very drawable object the
            // item returned.
            final Drawable coloredDrawable = tintDrawable(tDrawable, item.isEnabled() ? activeColor : inactiveColor, true);
            final AppCompatImageView iconImageView = root.findViewById(ViewIds.icon);
            final TextView textView = root.findViewById(ViewIds.text);
            textView.setText(text);
            textView.setTextColor(item.isEnabled() ? activeColor : inactiveColor);
            iconImageView.setImageDrawable(coloredDrawable);
            // Disabled items get no click handler, so tapping them does nothing.
            if (listener != null && item.isEnabled())
                root.setOnClickListener(v -> notifyItemSelected(item, v));
            linearLayout.addView(root);
        }
        addView(linearLayout);
        // Posting defers requestLayout to a later turn of the message loop instead of calling it
        // during the current pass.
        post(this::requestLayout);
    }

    /**
     * With wrapInPlace true, the given drawable is filtered with SRC_IN, which keeps its alpha
     * shape and replaces its colour, and the same object is returned; with false, a DrawableCompat
     * wrapper is mutated, tinted and returned instead.
     */
    public static Drawable tintDrawable(Drawable drawable, int color, boolean wrapInPlace) {
        if (wrapInPlace) {
            // If we wrapInPlace we should clear the previous color filter
            drawable.clearColorFilter();
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        }
        final Drawable tDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tDrawable, color);
        return tDrawable;

    }

    public static void applyItemInactiveColor(SelectActionView view, int color) {
        view.setItemInactiveColor(color);
    }

    public static void setTintColor(SelectActionView view, int color) {
        applyItemActiveColor(view, color);
    }

    public static void bindAccentColor(SelectActionView view, int color) {
        applyItemActiveColor(view, color);
    }

    public static void setInactiveColor(SelectActionView view, int color) {
        applyItemInactiveColor(view, color);
    }

    public static void bindBackgroundColor(SelectActionView view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * If sav_activeColor is absent or transparent, android:tint is used, defaulting to black;
     * inactiveColor also defaults to black, and without attrs both colours stay 0.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.SelectActionView, 0, 0);
            try {
                activeColor = a.getColor(Styleables.SelectActionView_sav_activeColor, Color.TRANSPARENT);
                if (activeColor == Color.TRANSPARENT)
                    activeColor = a.getColor(Styleables.SelectActionView_android_tint, Color.BLACK);
                inactiveColor = a.getColor(Styleables.SelectActionView_sav_inactiveColor, Color.BLACK);
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                a.recycle();
            }
        }

        itemHeight = (int) context.getResources().getDimension(DimenRes.select_action_height);
        // Fixes the view's own height to itemHeight with wrap-content width; when the view is
        // inflated from XML, the parent's params are set after the constructor and replace these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight));
    }

    /**
     * The tapped view is received, but only the item is handed to the listener.
     */
    private void notifyItemSelected(TextOrIcon item, View root) {
        listener.onItemClick(item);
    }

    private void scrollToEnd() {
        // Scrolls to the right edge, where the most recently added items sit.
        fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Appends rather than replaces, so call clearItems first for a fresh list; each call rebuilds
     * the row once.
     */
    public void addItems(List<TextOrIcon> data) {
        items.addAll(data);
        populateItems();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void clearItems() {
        items.clear();
        populateItems();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding on every size change is what first builds the row, since widths are 0 before
        // layout.
        populateItems();
    }

    public void setItemActiveColor(int color) {
        activeColor = color;
        populateItems();
    }

    public void setItemInactiveColor(int color) {
        inactiveColor = color;
        populateItems();
    }

    public void setOnSelectActionItemClickListener(OnItemClickListener listener) {
        // Only stored; cells keep the click handlers from their last build until a setter, an item
        // change or a resize rebuilds them.
        this.listener = listener;
    }

    public void setTint(final ColorStateList colorStateList) {
        // Only the list's default colour is used; per-state colours are ignored and inactiveColor
        // is left unchanged.
        final int defaultColor = colorStateList.getDefaultColor();
        activeColor = defaultColor;
        populateItems();
    }

    @Override
    public void setVisibility(int visibility) {
        final int oldVisibility = this.getVisibility();
        super.setVisibility(visibility);
        // Only rows longer than five items are scrolled to the end: after 200 ms if the view was
        // already visible, or after 500 ms if it is just becoming visible.
        if (visibility == VISIBLE && items.size() > 5) {
            postDelayed(this::scrollToEnd, oldVisibility == VISIBLE ? 200 : 500);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TextOrIcon item);
    }

    public SelectActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read only here, so XML colours apply once; later changes go through the
        // setters.
        initAttributes(context, attrs);
    }
}
