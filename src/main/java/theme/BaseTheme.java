/*
 * Base of the concrete themes: it keeps one context, turns colour resource ids into colour values
 * on demand and makes the primary text colour the base colour.
 */
package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Modifier;

/**
 * Colours of one app theme, read from the colour resources. The base colour is the primary text
 * colour: light on the dark themes, dark on the light ones (ThemeStore.isDarkTheme reads it so).
 */
abstract class BaseTheme implements ThemeColors {

    private final Context context;

    BaseTheme(Context context) {
        // Keeping the application context means the theme holds no activity; the given context is
        // used when that call returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    protected int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    @Override
    public int getBaseColor() {
        return getPrimaryTextColor();
    }

    /**
     * The name of the theme class of this package (the first below the abstract colour bases),
     * also for ThemeStore's subclasses in app/themes, so that HomeActivity's class name checks
     * find the theme.
     */
    @Override
    public String getClassName() {
        Class<?> type = getClass();
        // Climbs while the parent is concrete: for ThemeDarkBlue the parent DarkColors is
        // abstract, so ThemeDarkBlue's own name is returned, and a subclass of it also reports
        // ThemeDarkBlue.
        while (!Modifier.isAbstract(type.getSuperclass().getModifiers())) {
            type = type.getSuperclass();
        }
        return type.getCanonicalName();
    }
}
