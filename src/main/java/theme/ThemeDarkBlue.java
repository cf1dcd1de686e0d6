/*
 * Sets up the dark palette as id 2, name "dark_blue", accent bluePrimaryDark and secondary
 * lightishBlue.
 */
package theme;

import android.content.Context;

import ua.renlalix.cb.R;

/**
 * Dark theme with blue accents.
 */
public class ThemeDarkBlue extends DarkColors {

    public ThemeDarkBlue(Context context) {
        super(context, 2, "dark_blue", R.string.theme_dark_blue_name, R.color.bluePrimaryDark, R.color.lightishBlue);
    }
}
