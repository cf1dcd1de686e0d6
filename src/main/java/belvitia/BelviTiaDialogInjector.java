/*
 * Sets the theme and fuel label fields of BelviTiaDialog through static per-field methods that
 * write the package-private fields directly; injectMembers itself throws
 * UnsupportedOperationException.
 */
package belvitia;

import app.labels.FuelLabels;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class BelviTiaDialogInjector implements MembersInjector<BelviTiaDialog> {
    @Override
    public void injectMembers(BelviTiaDialog instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectFuelFormatter(BelviTiaDialog instance, FuelLabels fuelFormatter) {
        instance.fuelFormatter = fuelFormatter;
    }

    public static void injectTheme(BelviTiaDialog instance, ThemeManager theme) {
        instance.theme = theme;
    }
}
