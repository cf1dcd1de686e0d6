/*
 * Restyles the stock SearchView's inner query text, search icon and close button from a few stored
 * fields. Every constructor chains to the three-argument one, which calls setupView once.
 * setupView reads text color and size from XML attributes, looks up the internal child views,
 * adjusts font, padding and icon margins, then calls applyColors. Each public setter, and each
 * static helper used by data binding, only stores its value and calls applyColors. applyColors
 * re-applies size, colors and tints from all the fields, so the setters can run in any order.
 */
package ua.renlalix.cb.presentation.core.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;

import app.res.FontResIds;
import app.res.Styleables;
import app.res.ViewIds;

import app.res.ViewIds;

public class AppSearchView extends SearchView {

    private int textColor;
    /**
     * Not read from attributes, so it stays 0 until setTextColorHint is called. applyColors uses
     * it for the hint text, the close-button tint and, by default, the search-icon tint.
     */
    private int textColorHint;
    /**
     * Held in pixels: applyColors passes it with COMPLEX_UNIT_PX, so callers of setTextSize must
     * convert sp or dp values themselves.
     */
    private int textSize;
    /**
     * 0 means unset; applyColors then tints the search icon with textColorHint instead.
     */
    private int searchIconColor;
    private ImageView magIcon;
    private TextView searchSrcText;
    private ImageView closeBtn;

    public AppSearchView(final Context context) {
        this(context, null);
    }

    private void setupView(Context context, AttributeSet attrs) {
        // With no attributes, textColor and textSize take the same defaults as the attribute
        // fallbacks below.
        textColor = Color.BLACK;
        // 14 sp converted to pixels for this display; with a scaled density of 2.0 this gives 28
        // px.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        if (attrs != null) {
            // Styled attributes are read through the theme, and the TypedArray is recycled in
            // finally even if a lookup throws.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.AppSearchView, 0, 0);
            try {
                textColor = a.getColor(Styleables.AppSearchView_android_textColor, Color.BLACK);
                textSize = a.getDimensionPixelSize(Styleables.AppSearchView_android_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
            } finally {
                a.recycle();
            }
        }
        // These ids belong to the layout that the SearchView super constructor inflates, so the
        // lookup depends on super having run first.
        searchSrcText = findViewById(ViewIds.search_src_text);

        closeBtn = findViewById(ViewIds.search_close_btn);
        magIcon = findViewById(ViewIds.search_mag_icon);

        searchSrcText.setTypeface(ResourcesCompat.getFont(context, FontResIds.roboto));
        // Only the leading padding is halved: a start padding of 16 px becomes a left padding of 8
        // px, while top, right and bottom are kept.
        searchSrcText.setPadding(searchSrcText.getPaddingStart() / 2, searchSrcText.getPaddingTop(),
                searchSrcText.getPaddingRight(), searchSrcText.getPaddingBottom());

        // The cast requires the icon's parent to be a LinearLayout; zeroing both margins removes
        // the space around the icon.
        LinearLayout.LayoutParams magParams = (LinearLayout.LayoutParams) magIcon.getLayoutParams();
        magParams.setMarginStart(0);
        magParams.setMarginEnd(0);
        magIcon.setLayoutParams(magParams);

        applyColors();
    }

    private void applyColors() {
        searchSrcText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        searchSrcText.setTextColor(textColor);
        searchSrcText.setHintTextColor(textColorHint);
        Drawable magDrawable = magIcon.getDrawable();
        if (magDrawable != null) {
            // mutate gives this view its own drawable state, so the color filter does not spread
            // to other drawables loaded from the same resource.
            magDrawable = magDrawable.mutate();
            magDrawable.setColorFilter(searchIconColor == 0 ? textColorHint : searchIconColor, PorterDuff.Mode.SRC_IN);
            magIcon.setImageDrawable(magDrawable);
        }
        Drawable closeDrawable = closeBtn.getDrawable();
        if (closeDrawable != null) {
            closeDrawable = closeDrawable.mutate();
            closeDrawable.setColorFilter(textColorHint, PorterDuff.Mode.SRC_IN);
            closeBtn.setImageDrawable(closeDrawable);
        }
    }

    public void setSearchIconColor(int searchIconColor) {
        this.searchIconColor = searchIconColor;
        applyColors();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyColors();
    }

    public void setTextColorHint(int textColorHint) {
        this.textColorHint = textColorHint;
        applyColors();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        applyColors();
    }

    public AppSearchView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppSearchView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context, attrs);
    }

    /**
     * Only the state list's default color is kept, so colors for pressed or focused states are
     * dropped.
     */
    public static void setSearchIconColor(AppSearchView searchView, ColorStateList colorStateList) {
        searchView.setSearchIconColor(colorStateList.getDefaultColor());
    }

    public static void setTextColorHint(AppSearchView searchView, int color) {
        searchView.setTextColorHint(color);
    }


}
