// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not served): AHBottomNavigation.
// A small working bar: child 0 is the background, child 1 the row of items (each a FrameLayout
// holding icon and title), as in the library; tapping an item selects it and tells the listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final View backgroundView;
    private final LinearLayout linearLayoutContainer;
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private float titleActiveTextSize = 14f;
    private float titleInactiveTextSize = 12f;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private boolean behaviorTranslationEnabled = true;
    private boolean translucentNavigationEnabled;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both children are the library's bar height (56dp), so a wrap_content bar stays a bar.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f,
                getResources().getDisplayMetrics());
        backgroundView = new View(context);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        linearLayoutContainer = new LinearLayout(context);
        linearLayoutContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayoutContainer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    public void addItems(List<AHBottomNavigationItem> items) {
        this.items.addAll(items);
        createItems();
    }

    public void removeAllItems() {
        items.clear();
        createItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /** Selects the item; with useCallback the listener is told, as on a tap. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        updateItems();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        updateItems();
    }

    public void setDefaultBackgroundColor(int defaultBackgroundColor) {
        backgroundView.setBackgroundColor(defaultBackgroundColor);
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        this.titleActiveTextSize = activeSize;
        this.titleInactiveTextSize = inactiveSize;
        updateItems();
    }

    public void setBehaviorTranslationEnabled(boolean behaviorTranslationEnabled) {
        // Only stores the flag; the library also installs its hide-on-scroll behavior when the bar
        // sits in a CoordinatorLayout, and this stub has no such behavior.
        this.behaviorTranslationEnabled = behaviorTranslationEnabled;
    }

    public void setTranslucentNavigationEnabled(boolean translucentNavigationEnabled) {
        // Only stores the flag; the library uses it to extend the bar under a translucent system
        // navigation bar, which this stub never does.
        this.translucentNavigationEnabled = translucentNavigationEnabled;
    }

    public void setUseElevation(boolean useElevation) {
        setElevation(useElevation ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                getResources().getDisplayMetrics()) : 0f);
    }

    private void createItems() {
        linearLayoutContainer.removeAllViews();
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            FrameLayout itemView = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            Drawable drawable = items.get(i).getDrawable();
            icon.setImageDrawable(drawable == null ? null : drawable.mutate());
            itemView.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            TextView title = new TextView(getContext());
            title.setText(items.get(i).getTitle());
            itemView.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            itemView.setOnClickListener(v -> setCurrentItem(position, true));
            linearLayoutContainer.addView(itemView,
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < linearLayoutContainer.getChildCount(); i++) {
            FrameLayout itemView = (FrameLayout) linearLayoutContainer.getChildAt(i);
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            ImageView icon = (ImageView) itemView.getChildAt(0);
            if (icon.getDrawable() != null) {
                icon.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            TextView title = (TextView) itemView.getChildAt(1);
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? titleActiveTextSize : titleInactiveTextSize);
            // Titles follow the state alone, so SHOW_WHEN_ACTIVE_FORCE acts like SHOW_WHEN_ACTIVE;
            // the library also looks at the item count and shows every title for SHOW_WHEN_ACTIVE
            // when there are exactly three items.
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState != TitleState.ALWAYS_HIDE && selected);
            title.setVisibility(showTitle ? VISIBLE : INVISIBLE);
        }
    }

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        SHOW_WHEN_ACTIVE_FORCE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {

        boolean onTabSelected(int position, boolean wasSelected);
    }
}
