/*
 * Declares how screens obtain the chosen theme, the list of themes and the dark-mode state. The
 * abstract methods hold all the logic, and the defaults are aliases or small lookups over them.
 * getThemes is read by index, so its first element acts as the default for isDefaultTheme and for
 * unknown name resources.
 */
package theme;

import android.content.res.Configuration;

import java.util.List;

/**
 * Picks the colours of the app's themes: the chosen theme, the list HomeActivity switches
 * between and the system night mode. Implemented by app/theme/ThemeStore.java. The bindings read
 * the chosen theme under several names (getColors, getPalette, getCurrentTheme...).
 */
public interface ThemeManager {

    /**
     * Every alias below that returns a ThemeColors hands back this same object.
     */
    ThemeColors getTheme();

    void setTheme(ThemeColors newTheme);

    ThemeColors getThemeById(int id);

    List<ThemeColors> getThemes();

    boolean isDarkTheme();

    /** Follows the system night mode while the user has chosen no theme. */
    void applySystemTheme(Configuration config);

    default ThemeColors colors() {
        return getTheme();
    }

    default ThemeColors getColors() {
        return getTheme();
    }

    default ThemeColors getPalette() {
        return getTheme();
    }

    default ThemeColors getCurrentTheme() {
        return getTheme();
    }

    default ThemeColors getThemeColors() {
        return getTheme();
    }

    default ThemeColors toolbarColors() {
        return getTheme();
    }

    default boolean isDark() {
        // isDark, isDarkMode, getFlutterTheme and isFlat all return isDarkTheme, so overriding
        // that one method changes them together.
        return isDarkTheme();
    }

    default boolean isDarkMode() {
        return isDarkTheme();
    }

    default void applyConfiguration(Configuration config) {
        // Forwards to applySystemTheme with the same configuration.
        applySystemTheme(config);
    }

    /** The first theme of the list is the default one. */
    default boolean isDefaultTheme() {
        // Compares references: true only when getTheme returns the very object at index 0, not an
        // equal one; an empty list throws IndexOutOfBoundsException.
        return getTheme() == getThemes().get(0);
    }

    /** The theme shown under the given name string, or the default one. */
    default ThemeColors getThemeByNameRes(int nameRes) {
        // The first match wins if two themes share a name resource; an id matching none falls back
        // to the first theme rather than to null.
        for (ThemeColors theme : getThemes()) {
            if (theme.getNameRes() == nameRes) return theme;
        }
        return getThemes().get(0);
    }

    /** The theme shown under the given name string (as getThemeByNameRes). */
    default ThemeColors getColors(int nameRes) {
        return getThemeByNameRes(nameRes);
    }

    /** The colours the amount mapper reads (getBlack, getRed) from the chosen theme. */
    default ThemeColors getColorScheme() {
        return getTheme();
    }

    /** The chosen theme, for the styles it names (getProgressStyle). */
    default ThemeColors getStyle() {
        return getTheme();
    }

    /** What the Flutter module is told on a theme change: whether the theme is dark. */
    default boolean getFlutterTheme() {
        return isDarkTheme();
    }

    /** A dark theme is drawn flat: shadows do not show on it, so raised buttons drop elevation. */
    default boolean isFlat() {
        return isDarkTheme();
    }

    default boolean isFlatStyle() {
        return isFlat();
    }
}
