/*
 * Subclass with no members of its own; the constructor passes the context straight to ThemeLight.
 */
package app.themes;

import android.content.Context;

import theme.ThemeLight;

/**
 * ThemeStore's name for theme.ThemeLight (the name the screens check against): the same theme.
 */
public class LightTheme extends ThemeLight {

    public LightTheme(Context context) {
        super(context);
    }
}
