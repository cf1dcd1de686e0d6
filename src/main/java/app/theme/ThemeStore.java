/*
 * Keeps the four theme palettes and the current choice, persisting the choice by theme name in the
 * default shared preferences under the key "theme". getTheme resolves the choice lazily: the
 * cached theme first, then a theme whose name matches the stored one, then the first theme.
 * applySystemTheme only fills the choice from night mode while nothing is stored, and setTheme
 * both stores and caches, so an explicit pick outranks the system setting.
 */
package app.theme;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.context.AppContextProvider;
import app.themes.AlternateTheme;
import app.themes.DarkTheme;
import app.themes.ExtraTheme;
import app.themes.LightTheme;
import theme.ThemeColors;
import theme.ThemeManager;

public class ThemeStore implements ThemeManager {

    private final SharedPreferences preferences;

    /**
     * Null until getTheme, applySystemTheme or setTheme fills it; every later read returns the
     * cached value.
     */
    private ThemeColors selectedTheme;

    private final List<ThemeColors> themes;

    public ThemeStore(AppContextProvider contextProvider) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(contextProvider.getContext());
        selectedTheme = null;
        // The order matters: index 0 is the fallback for unknown ids and names and the day-mode
        // pick, and index 2 is the night-mode pick.
        themes = Arrays.asList(new ThemeColors[]{
            new LightTheme(contextProvider.getContext()),
            new AlternateTheme(contextProvider.getContext()),
            new DarkTheme(contextProvider.getContext()),
            new ExtraTheme(contextProvider.getContext())
        });
    }

    @Override
    public ThemeColors getThemeById(int id) {
        for (ThemeColors theme : themes) {
            if (theme.getId() == id) return theme;
        }
        //возвращаем по умолчанию первую тему
        return themes.get(0);
    }

    @Override
    public boolean isDarkTheme() {
        int color = getTheme().getBaseColor();
        // Weighted luma of the base color scaled to 0..1 and inverted, so pure white gives 0 and
        // pure black gives 1.
        double darkness = 1 - ( 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) )/255;
        return darkness < 0.5;
    }

    @Override
    public List<ThemeColors> getThemes() {
        return themes;
    }

    @Override
    public void applySystemTheme(Configuration config) {
        String themeName = preferences.getString("theme", null);
        // With a stored name nothing changes here, and a theme already cached stays as it is.
        if (themeName == null) {
            if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                selectedTheme = themes.get(2);
            } else {
                selectedTheme = themes.get(0);
            }
        }
    }

    @Override
    public void setTheme(ThemeColors newTheme) {
        // Saved asynchronously by apply; only the name is kept, so getTheme later matches it
        // against getName.
        preferences.edit().putString("theme", newTheme.getName()).apply();
        selectedTheme = newTheme;
    }

    @Override
    public ThemeColors getTheme() {
        if (selectedTheme == null) {
            Iterator<ThemeColors> iterator = themes.iterator();
            while (iterator.hasNext()) {
                ThemeColors theme = iterator.next();
                // If nothing is stored the preference is null, equals(null) is false for every
                // theme, and the loop ends with no match.
                if (theme.getName().equals(preferences.getString("theme", null))) {
                    selectedTheme = theme;
                    break;
                }
            }
        }
        if (selectedTheme == null) {
            selectedTheme = themes.get(0);
        }
        return selectedTheme;
    }
}
