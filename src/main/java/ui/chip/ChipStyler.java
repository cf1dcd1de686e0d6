/*
 * Static helpers that give Material chips a shared look: a font, corners rounded to a
 * dimension-resource radius, 12sp text, checkable with no check icon, and fixed paddings.
 * applyChipElevation sets shadow colour and elevation on each child of a ChipGroup from that
 * child's selected and enabled state. extendRectOnScreen asks the parent to scroll a chip into
 * view with extra room.
 */
package ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.res.DimenRes;
import app.res.FontResIds;

public class ChipStyler {

    /**
     * Widens the chip's own drawing rect by margin on both sides, so 0..100 with margin 16 becomes
     * -16..116 and scrolling leaves that space beside the chip; false asks for a non-immediate
     * scroll.
     */
    public static void extendRectOnScreen(Chip chip, int margin) {
        Rect rect = new Rect();
        chip.getDrawingRect(rect);
        rect.left = rect.left - margin;
        rect.right = rect.right + margin;
        chip.requestRectangleOnScreen(rect, false);
    }

    public static void applyChipStyle(Chip chip) {
        Context context = chip.getContext();
        Typeface typeface = ResourcesCompat.getFont(context, FontResIds.roboto);
        chip.setTypeface(typeface, Typeface.NORMAL);

        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.
                builder().setAllCornerSizes(context.getResources().getDimension(DimenRes.rounded_background_radius)).build();
        chip.setShapeAppearanceModel(shapeAppearanceModel);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        chip.setCheckable(true);

        chip.setCheckedIconVisible(false);
        // The chip is not inset to reach the minimum touch size, so it keeps its drawn bounds.
        chip.setEnsureMinTouchTargetSize(false);

        applyChipPadding(chip, context);
    }

    /**
     * Paddings are given in dp and converted to pixels with the display density, so at density 2.0
     * the 6 and 5 become 12 and 10 pixels. Chip end padding is zeroed, which leaves the text end
     * padding alone to space the chip's end side.
     */
    private static void applyChipPadding(Chip chip, Context context) {
        chip.setChipEndPadding(0);

        final float paddingStart = 6f;
        final float paddingEnd = 5f;
        chip.setChipStartPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingStart, context.getResources().getDisplayMetrics()));
        chip.setTextStartPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingStart, context.getResources().getDisplayMetrics()));
        chip.setTextEndPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingEnd, context.getResources().getDisplayMetrics()));
    }

    /**
     * Walks the group's children in order; shadow colour needs API 28 (P), so older devices keep
     * their default colour.
     */
    public static void applyChipElevation(ChipGroup root, @ColorInt int colorInt) {
        final float elevation = root.getContext().getResources().getDimension(DimenRes.chip_elevation);
        final float elevationSmall = root.getContext().getResources().getDimension(DimenRes.chip_elevation_small);
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view.setOutlineSpotShadowColor(colorInt);
            }

            // Only children that are enabled and not selected are raised, using chip_elevation on
            // API 28+ and chip_elevation_small below that. All others drop to 0, so calling this
            // again after a state change updates every child.
            if (!view.isSelected() && view.isEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    view.setElevation(elevation);
                } else {
                    view.setElevation(elevationSmall);
                }
            } else {
                view.setElevation(0f);
            }
        }
    }
}
