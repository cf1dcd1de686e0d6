/*
 * Resolves a theme attribute against the context's theme, following references, and returns the
 * TypedValue's raw data field, which holds the value for colors and integers.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtils {

    public static int resolveThemeAttribute(Context context, int attribute) {
        final TypedValue themeTypedValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, themeTypedValue, true);
        return themeTypedValue.data;
    }

}
