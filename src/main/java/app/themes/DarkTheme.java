/*
 * Subclass with no members of its own; the constructor passes the context straight to
 * ThemeDarkBlue.
 */
package app.themes;

import android.content.Context;

import theme.ThemeDarkBlue;

/**
 * ThemeStore's name for theme.ThemeDarkBlue (the name the screens check against): the same theme.
 */
public class DarkTheme extends ThemeDarkBlue {

    public DarkTheme(Context context) {
        super(context);
    }
}
