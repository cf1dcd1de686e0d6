/*
 * Static conversions from an already-resolved colour int to the types a binding needs. Every
 * method forwards to toColorStateList, toDrawable or resolveColor, so a change to one of those
 * three changes every alias that calls it.
 */
package bindingadapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

/**
 * Colour conversions of the generated bindings (the role of the data-binding Converters): a theme
 * colour int becomes a ColorStateList for tints and text colours, or a ColorDrawable for
 * backgrounds. The bindings call the same conversions under several names.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static ColorStateList toColorStateList(int color) {
        // valueOf gives the same colour for every state, so pressed or disabled views are not
        // tinted differently.
        return ColorStateList.valueOf(color);
    }

    /**
     * Each call creates a new drawable, so views never share one instance.
     */
    public static ColorDrawable toDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** Theme colours are already resolved ints; the bindings pass them through this. */
    public static int resolveColor(int color) {
        return color;
    }

    /**
     * Returns the colour unchanged, exactly as resolveColor does.
     */
    public static int withAlpha(int color) {
        return resolveColor(color);
    }

    /**
     * From here through toTintStateList, every method forwards to toColorStateList with no change
     * of its own.
     */
    public static ColorStateList colorStateList(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList colorStateListOf(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList convertColor(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList fromColor(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList getColorStateList(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList getColorStateListForAttr(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList getTintColor(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList getTintList(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList stateListOf(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList tintOf(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList toBackgroundColorStateList(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList toStateList(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList toTextColorList(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList toTint(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList toTintColor(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList toTintList(int color) {
        return toColorStateList(color);
    }

    public static ColorStateList toTintStateList(int color) {
        return toColorStateList(color);
    }

    /**
     * These four all forward to toDrawable.
     */
    public static ColorDrawable colorDrawable(int color) {
        return toDrawable(color);
    }

    public static ColorDrawable colorToDrawable(int color) {
        return toDrawable(color);
    }

    public static ColorDrawable toBackground(int color) {
        return toDrawable(color);
    }

    public static ColorDrawable toColorDrawable(int color) {
        return toDrawable(color);
    }
}
