/*
 * Formats BigDecimal amounts as text with two fraction digits, a dot decimal separator and space
 * grouping, and parses such text back to BigDecimal. The formatter is built once and reused by
 * every map call, so setMinFractionDigits changes all later output of this instance.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import app.util.Converter;

public class AmountFormatMapper extends Converter<BigDecimal, String> {
    private final DecimalFormat formatter = new DecimalFormat();

    public AmountFormatMapper() {
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        // Extra digits are cut off toward zero rather than rounded, so 1234.567 maps to "1
        // 234.56".
        formatter.setRoundingMode(RoundingMode.DOWN);
        formatter.setGroupingUsed(true);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        formatter.setDecimalFormatSymbols(symbols);
    }

    @Override
    public String map(BigDecimal value) {
        // A null amount is shown as zero, "0.00" with the default settings.
        if (value == null) value = BigDecimal.ZERO;
        return formatter.format(value);
    }

    @Override
    public BigDecimal reverseMap(String stringValue) {
        if (stringValue == null) return new BigDecimal(0);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(symbols);
        Number value = null;
        // Text that cannot be parsed leaves value null, so the method falls back to zero instead
        // of throwing.
        try {
            value = decimalFormat.parse(stringValue);
        } catch (ParseException ignored) { }
        if (value != null) return BigDecimal.valueOf(value.doubleValue());
        return new BigDecimal(0);
    }

    public void setMinFractionDigits(int min) {
        formatter.setMinimumFractionDigits(min);
    }
}
