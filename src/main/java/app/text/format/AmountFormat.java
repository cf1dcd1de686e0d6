package app.text.format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

/**
 * Formatters for money amount
 *
 */
public class AmountFormat {
    /**
     * Convert and format money amount with spaces as group separator and dot as decimal symbol
     * "1234567.12" -> "1 234 567.12"
     *
     */
    public static String formatFloat(float value, int decimalDigits) {
        // Passes through float, so values beyond float precision are already rounded before
        // formatting; uses the default half-even rounding, unlike formatDecimalRounded.
        DecimalFormat tmp = new DecimalFormat();
        // At most two fraction digits regardless of decimalDigits; a decimalDigits above 2 raises
        // the maximum to match, since the minimum wins.
        tmp.setMaximumFractionDigits(2);
        tmp.setMinimumFractionDigits(decimalDigits);
        tmp.setGroupingUsed(true);
        // Locale.US symbols with explicit separators keep output independent of the device locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        tmp.setDecimalFormatSymbols(symbols);
        return tmp.format(value);
    }

    /**
     * Convert and format money amount with spaces as group separator and dot as decimal symbol
     * "1234567.12" -> "1 234 567.12"
     *
     */
    public static String formatAmount(String amountStr, int decimalDigits) {
        // Null or empty input formats as zero. Non-numeric text throws NumberFormatException. The
        // round trip through double can lose precision on long amounts.
        BigDecimal amount = BigDecimal.valueOf((amountStr != null &&
                !amountStr.isEmpty() ? new BigDecimal(amountStr) : Double.valueOf(0)).doubleValue());
        return formatDecimal(amount, decimalDigits);
    }

    public static String formatAmountRounded(String amountStr, int decimalDigits, int maxDigits) {
        BigDecimal amount = BigDecimal.valueOf((amountStr != null &&
                !amountStr.isEmpty() ? new BigDecimal(amountStr) : Double.valueOf(0)).doubleValue());
        return formatDecimalRounded(amount, decimalDigits, maxDigits);
    }

    /**
     * Format money amount as String in xxx xxx xxx.xx format with spaces as group separators
     * and dot as decimal symbol
     *
     */
    public static String formatDecimal(BigDecimal amount, int decimalDigits) {
        return formatDecimalRounded(amount, decimalDigits, 2);
    }

    /**
     * Truncates rather than rounds: 12.349 with maxDigits 2 gives "12.34"; 1234567.5 with
     * decimalDigits 2 gives "1 234 567.50".
     */
    public static String formatDecimalRounded(BigDecimal amount, int decimalDigits, int maxDigits) {
        DecimalFormat tmpFormat = new DecimalFormat();
        tmpFormat.setMaximumFractionDigits(maxDigits);
        tmpFormat.setMinimumFractionDigits(decimalDigits);
        tmpFormat.setRoundingMode(RoundingMode.DOWN);
        tmpFormat.setGroupingUsed(true);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        tmpFormat.setDecimalFormatSymbols(symbols);
        return tmpFormat.format(amount);
    }


    /**
     * Parse money amount in xxx xxx xxx.xx format, with spaces as group separators
     * and dot as decimal symbol
     *
     */
    public static BigDecimal parseBigDecimal(String amount) {
        // Null yields zero; so does unparseable text, via the catch below.
        if (amount == null) {
            return new BigDecimal(0);
        }
        // Symbols start from the default locale, so only the decimal and grouping separators are
        // fixed.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        DecimalFormat tmpFormat = new DecimalFormat();
        tmpFormat.setDecimalFormatSymbols(symbols);
        BigDecimal val;
        try {
            // DecimalFormat.parse stops at the first character it cannot use, so "12abc" parses as
            // 12.
            Number n = Objects.requireNonNull((Number) tmpFormat.parse(amount));
            val = BigDecimal.valueOf(n.doubleValue());
        } catch (ParseException e) {
            val = new BigDecimal(0);
        }
        return val;
    }

    /**
     * Convert and format money amount as String in xxxx.xx format
     *
     */
    public static String formatMoney(String amount) {
        return formatMoneyDigits(amount, 2);
    }

    /**
     * Convert and format money amount as String in xxxx.dd format
     *
     */
    public static String formatMoneyDigits(String amount, int decimalDigits) {
        DecimalFormat tmpFormat;
        tmpFormat = new DecimalFormat();
        // Default-locale symbols; only the separators set below are fixed.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        symbols.setMonetaryDecimalSeparator('.');
        tmpFormat.setDecimalFormatSymbols(symbols);
        // Null, empty or unparseable input, and a null parse result, all become 0, printed as
        // "0.00" with two digits.
        Number n = 0;
        if (amount != null && !amount.isEmpty()) {
            try {
                n = tmpFormat.parse(amount);
            } catch (ParseException e) {
                n = 0;
            }
            if (n == null) {
                n = 0;
            }
        }
        // Digits are set after parsing so they only affect output; maximum is never below 2.
        // Example: "1234.5" gives "1234.50" with no grouping.
        tmpFormat.setMinimumFractionDigits(decimalDigits);
        tmpFormat.setMaximumFractionDigits(Math.max(decimalDigits, 2));
        tmpFormat.setGroupingUsed(false);
        return tmpFormat.format(BigDecimal.valueOf(n.doubleValue()));
    }


    /**
     * Format money amount, remove substring, trim
     *
     */
    public static String formatMoneyStripped(String amount, String stripString) {
        // stripString is a regular expression for replaceAll, not a literal; a null amount becomes
        // "0".
        return formatMoneyDigits((amount != null ? amount : "0")
                .replaceAll(stripString != null ? stripString : "", "").trim(), 2);
    }

    /** The float form of {@link #formatDecimal(BigDecimal, int)}, as the card lists call it. */
    public static String formatDecimal(float amount, int decimalDigits) {
        return formatFloat(amount, decimalDigits);
    }
}
