/*
 * A horizontal LinearLayout with one TextView per tab text; setItems rebuilds the tabs and selects
 * the first. Tab clicks and setSelectedTab store the index, and updateTabs redraws every tab: a
 * new rounded-edge outline, a fill on the selected tab and a white text colour. Colour setters
 * also redraw at once. The several setters and listener setters with different names all delegate
 * to setItems, setSelectedTab and setOnSwitchListener.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of mutually exclusive tabs in a rounded outline: exactly one tab is selected, drawn filled
 * with the selected colour. The listener hears the position and text of the tab chosen.
 */
public class SwitchMultiButton extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    /**
     * Holds the tab views in the same order as tabTexts, so index i of one matches index i of the
     * other.
     */
    private final List<TextView> tabViews = new ArrayList<>();
    private String[] tabTexts = new String[0];
    /**
     * An index into tabTexts; it stays 0 when there are no tabs.
     */
    private int selectedTab;
    private int selectedColor = Color.parseColor("#4CAF50");
    private int strokeColor = selectedColor;
    private int unSelectedTextColor = Color.GRAY;
    private OnSwitchListener listener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(String... texts) {
        // The array is stored as passed, not copied. Resetting to tab 0 does not notify the
        // listener.
        tabTexts = texts;
        selectedTab = 0;
        buildTabs();
    }

    public void setTabs(String... texts) {
        setItems(texts);
    }

    public void setLabels(String... texts) {
        setItems(texts);
    }

    public void setTabTitles(String... texts) {
        setItems(texts);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public void setOnTabSelectedListener(OnSwitchListener listener) {
        setOnSwitchListener(listener);
    }

    public void setOnItemSelectedListener(OnSwitchListener listener) {
        setOnSwitchListener(listener);
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Selects the tab; with notify false the listener is not told, so a caller mirroring another
     * control does not hear its own change.
     */
    public void setSelectedTab(int position, boolean notify) {
        // Out-of-range positions are ignored, which includes any position when there are no tabs.
        if (position < 0 || position >= tabTexts.length) return;
        selectedTab = position;
        updateTabs();
        // Selecting the tab that is already selected still notifies the listener when notify is
        // true.
        if (notify && listener != null) {
            listener.onSwitch(position, tabTexts[position]);
        }
    }

    public void selectTab(int position, boolean notify) {
        setSelectedTab(position, notify);
    }

    public void setSelectedPosition(int position, boolean notify) {
        setSelectedTab(position, notify);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        updateTabs();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateTabs();
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
        updateTabs();
    }

    private void buildTabs() {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabTexts.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            int padding = dp(8);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> {
                // Clicks while the whole control is disabled do nothing; enabling is read at click
                // time.
                if (isEnabled()) setSelectedTab(position, true);
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabViews.add(tab);
        }
        updateTabs();
    }

    private void updateTabs() {
        // A new drawable is made for each tab on every update, so no shape is shared between tabs.
        float radius = dp(4);
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == selectedTab;
            GradientDrawable background = new GradientDrawable();
            float left = i == 0 ? radius : 0;
            float right = i == tabViews.size() - 1 ? radius : 0;
            // Radii go in pairs for the top-left, top-right, bottom-right and bottom-left corners,
            // so only the outer corners of the first and last tab are rounded; a single tab gets
            // all four rounded.
            background.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
            background.setStroke(dp(1), strokeColor);
            background.setColor(selected ? selectedColor : Color.TRANSPARENT);
            TextView tab = tabViews.get(i);
            tab.setBackground(background);
            tab.setTextColor(selected ? Color.WHITE : unSelectedTextColor);
        }
    }

    private int dp(int value) {
        // The cast truncates; at density 2.75, dp(1) gives 2 pixels and dp(8) gives 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
