/*
 * Two static routes to the same layout: format hands the work to AmountFormat with a scale of two,
 * while formatRounded builds its own DecimalFormat on every call with fixed symbols, so its
 * separators do not follow the device locale.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.text.format.AmountFormat;

/**
 * Formats money amounts as "1 234 567.50": spaces between digit groups, a dot before the two
 * decimal places.
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    public static String format(BigDecimal amount) {
        return AmountFormat.formatDecimal(amount, 2);
    }

    /**
     * Like format, but the decimal places beyond two are rounded in the given mode instead of
     * cut off.
     */
    public static String formatRounded(BigDecimal amount, RoundingMode mode) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        // With both the minimum and maximum fraction digits at two, 5 gives 5.00; with HALF_UP
        // 2.345 gives 2.35, and with DOWN it gives 2.34.
        format.setRoundingMode(mode);
        format.setGroupingUsed(true);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        format.setDecimalFormatSymbols(symbols);
        return format.format(amount);
    }
}
