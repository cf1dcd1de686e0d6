package belvitia;

import app.labels.FuelLabels;

import na.MembersInjector;

import themes.ThemeManager;

/**
 * Sets the injected fields directly, which is why those fields are package-visible rather than
 * private.
 */
public final class BelviTiaDialogInjector implements MembersInjector<BelviTiaDialog> {
    public static void injectFuelFormatter(BelviTiaDialog instance, FuelLabels fuelFormatter) {
        instance.fuelFormatter = fuelFormatter;
    }

    public static void injectTheme(BelviTiaDialog instance, ThemeManager theme) {
        instance.theme = theme;
    }
}
