/*
 * Subclass with no members of its own; the constructor passes the context straight to
 * ThemeDarkGreen.
 */
package app.themes;

import android.content.Context;

import theme.ThemeDarkGreen;

/**
 * ThemeStore's name for theme.ThemeDarkGreen (the name the screens check against): the same theme.
 */
public class ExtraTheme extends ThemeDarkGreen {

    public ExtraTheme(Context context) {
        super(context);
    }
}
