/*
 * Sets up the dark palette as id 3, name "dark_green"; isGreen recognises this class by its type.
 */
package theme;

import android.content.Context;

import ua.renlalix.cb.R;

/**
 * Dark theme with green accents.
 */
public class ThemeDarkGreen extends DarkColors {

    public ThemeDarkGreen(Context context) {
        super(context, 3, "dark_green", R.string.theme_dark_green_name, R.color.green, R.color.greenblue);
    }
}
