/*
 * Subclass with no members of its own; the constructor passes the context straight to
 * ThemeLightGreen, which does all the work.
 */
package app.themes;

import android.content.Context;

import theme.ThemeLightGreen;

/**
 * ThemeStore's name for theme.ThemeLightGreen (the name the screens check against): the same theme.
 */
public class AlternateTheme extends ThemeLightGreen {

    public AlternateTheme(Context context) {
        super(context);
    }
}
