/*
 * Gives view code resource lookups without holding a Context itself. updateContext changes what
 * the six getters resolve against.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ResourceProvider {
    String getFormattedString(int resId, Object... args);
    int getDimensionPixelSize(int dimensionRes);
    Drawable getDrawable(int drawableResId);
    String getQuantityString(int pluralResId, int quantity, Object... args);
    int getColor(int colorRes);
    String getString(int stringRes);
    void updateContext(Context context);

    /**
     * These three defaults only forward to their base methods, so an implementation needs just the
     * seven abstract ones.
     */
    default String getQuantityString2(int pluralResId, int quantity, Object... args) {
        return getQuantityString(pluralResId, quantity, args);
    }

    default String getGrammaticalAdaptiveQuantityString(int pluralResId, int quantity, Object... args) {
        return getQuantityString(pluralResId, quantity, args);
    }

    default int getDimensionPixelSize2(int dimensionRes) {
        return getDimensionPixelSize(dimensionRes);
    }
}
