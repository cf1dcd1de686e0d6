/*
 * Sets up the light palette as id 0, name "light", accent bluePrimaryLight and secondary
 * lightishBlue.
 */
package theme;

import android.content.Context;

import ua.renlalix.cb.R;

/**
 * The default light theme with blue accents.
 */
public class ThemeLight extends LightColors {

    public ThemeLight(Context context) {
        super(context, 0, "light", R.string.theme_default_name, R.color.bluePrimaryLight, R.color.lightishBlue);
    }
}
