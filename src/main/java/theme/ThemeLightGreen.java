/*
 * Sets up the light palette as id 1, name "light_green"; implementing GreenTheme makes isGreen
 * true for it.
 */
package theme;

import android.content.Context;

import ua.renlalix.cb.R;

/**
 * Light theme with green accents.
 */
public class ThemeLightGreen extends LightColors implements GreenTheme {

    public ThemeLightGreen(Context context) {
        super(context, 1, "light_green", R.string.theme_light_green_name, R.color.green_primary, R.color.mediumGreen);
    }
}
