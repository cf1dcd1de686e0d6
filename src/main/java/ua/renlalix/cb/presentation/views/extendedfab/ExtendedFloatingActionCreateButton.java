/*
 * Presets a material extended floating action button with a white "create" label and add icon, and
 * ties its extended or shrunk state to how far a RecyclerView has scrolled. Each constructor calls
 * applyDefaults after super, so these presets replace whatever the XML attributes set.
 * setupWithRecyclerView syncs the state once at once and then again on every scroll callback. Near
 * the top the full label shows; further down the button shrinks.
 */
package ua.renlalix.cb.presentation.views.extendedfab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.res.DrawableIds;
import app.res.FontResIds;
import app.res.StringIds;

public class ExtendedFloatingActionCreateButton extends ExtendedFloatingActionButton {

    public ExtendedFloatingActionCreateButton(Context context) {
        super(context);
        applyDefaults(context);
    }

    public ExtendedFloatingActionCreateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaults(context);
    }

    public ExtendedFloatingActionCreateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaults(context);
    }

    private void applyDefaults(Context context) {
        setText(StringIds.menu_create);
        setTextColor(Color.WHITE);
        setTypeface(ResourcesCompat.getFont(context, FontResIds.roboto_medium));
        setAllCaps(false);
        setLetterSpacing(-0.025f);

        // Converts 15 dp to pixels for the current screen, for example 30 px at a density of 2.0;
        // the cast drops any fraction.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics());

        setIconResource(DrawableIds.ic_add_co_worker);
        setIconSize(iconSize);
        setIconTint(ColorStateList.valueOf(Color.WHITE));
    }

    // Switches the button state depending on how far the list has been scrolled.
    private void updateVisibility(RecyclerView view) {
        int verticalScrollOffset = view.computeVerticalScrollOffset();

        // Checks the current state first, so extend() or shrink() runs only when the state has to change,
        // not on every scroll pixel.
        if (verticalScrollOffset < 10 && !isExtended()) {
            extend();
        } else if (verticalScrollOffset >= 10 && isExtended()) {
            shrink();
        }
    }

    public void setupWithRecyclerView(RecyclerView view) {
        // Runs once before any scroll event, so a list that already starts scrolled down shows the
        // shrunk button at once.
        updateVisibility(view);

        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                updateVisibility(recyclerView);
            }
        });
    }

}
