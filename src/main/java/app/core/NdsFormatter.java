/*
 * Builds and recognises the VAT notes kept in a payment comment. It appends a computed VAT line or
 * a no-VAT marker unless one is already there, reads the rate back out of an existing line, and
 * strips either note. Amounts are parsed and printed with '.' as the decimal separator and a space
 * for grouping, and the Context supplies the resource texts of the notes.
 */
package app.core;

import android.content.Context;

import app.util.Maybe;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.StringUtils;

import ua.renlalix.cb.R;

public class NdsFormatter {

    /**
     * Ignores case and takes one optional leading whitespace character, so stripping also removes
     * the space that separated the marker.
     */
    private static final Pattern noVatPattern = Pattern.compile("\\s?Без ПДВ", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    /**
     * Group 1 runs from a hyphen after the VAT words to the last digit that still has a '%' after
     * it, so a rate written '- 20%' yields ' 20'.
     */
    private static final Pattern vatInfoPattern = Pattern.compile("\\s?у\\s*сумi.*грн.,.*пдв.*-(.*\\d)(.*)?%.*грн(.)?", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    private final Context context;

    public NdsFormatter(Context context) {
        this.context = context;
    }

    public String addVatInfo(BigDecimal summ, String vat, String comment) {
        // summ is the gross amount: net = summ*100/(100+vat) and the VAT share =
        // summ*vat/(100+vat), each rounded half-even to 2 places, so summ 120 with vat "20" gives
        // 100.00 and 20.00. A non-numeric vat throws NumberFormatException.
        BigDecimal ndsValue = new BigDecimal(vat);
        BigDecimal sumWithoutNDS = summ.multiply(new BigDecimal("100")).
                divide(new BigDecimal("100").add(ndsValue), 2, BigDecimal.ROUND_HALF_EVEN);
        BigDecimal sumWithNDS = summ.multiply(ndsValue).divide(new BigDecimal("100").add(ndsValue), 2, BigDecimal.ROUND_HALF_EVEN);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        DecimalFormat formatter = new DecimalFormat();
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        formatter.setGroupingUsed(true);

        String ndsInfo = String.format(context.getString(R.string.nds_format),
                formatter.format(sumWithoutNDS), vat, formatter.format(sumWithNDS));

        StringBuilder commentBuilder = new StringBuilder(comment);
        // The exact-substring check stops repeated calls from adding the same note twice, but a
        // note computed for a different amount or rate is added next to the old one.
        if (!comment.contains(ndsInfo)) {
            if (commentBuilder.length() != 0) {
                commentBuilder.append(" ");
            }
            commentBuilder.append(ndsInfo);

        }
        return commentBuilder.toString();
    }

    public String appendNoVatMarker(String comment) {
        String ndsNo = context.getString(R.string.nds_no_format);
        StringBuilder commentBuilder = new StringBuilder(comment);
        // Presence is tested with noVatPattern, not with the resource text itself.
        if (!noVatPattern.matcher(comment).find()) {
            if (commentBuilder.length() != 0) {
                commentBuilder.append(" ");
            }
            commentBuilder.append(ndsNo);
        }
        return commentBuilder.toString();
    }

    /**
     * The maximum is at least 2: with min 0, "1234.567" prints as 1234.57 and "3" prints as 3.
     */
    public String formatDecimal(String summ, int minDefaultDigits) {
        return formatDecimal(summ, minDefaultDigits, Math.max(minDefaultDigits, 2));
    }

    public String formatDecimal(String summ, int minDefaultDigits, int maxDefaultDigits) {
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(' ');
            symbols.setMonetaryDecimalSeparator('.');

            DecimalFormat formatter = new DecimalFormat();
            formatter.setDecimalFormatSymbols(symbols);

            BigDecimal value;

            try {
                // The value passes through double and BigDecimal.valueOf. Text that does not start
                // with a number falls back to 0, which min 2 prints as 0.00, while any other
                // exception yields the bare string "0".
                value = BigDecimal.valueOf(formatter.parse(summ).doubleValue());
            } catch (ParseException e1) {
                value = new BigDecimal(0);
            }

            formatter.setMinimumFractionDigits(minDefaultDigits);
            formatter.setMaximumFractionDigits(maxDefaultDigits);
            formatter.setGroupingUsed(false);
            return formatter.format(value);
        } catch (Exception e) {
            return "0";
        }
    }

    public BigDecimal parseAmount(String summ) {
        if (summ == null) {
            return new BigDecimal(0);
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        DecimalFormat formatter = new DecimalFormat();
        formatter.setDecimalFormatSymbols(symbols);
        try {
            // new BigDecimal(double) keeps the exact binary value, so "0.1" becomes
            // 0.1000000000000000055511151231257827..., unlike formatDecimal, which goes through
            // valueOf.
            return new BigDecimal(formatter.parse(summ).doubleValue());
        } catch (ParseException e) {
            return new BigDecimal(0);
        }
    }

    public Maybe<String> extractVatRate(String comment) {
        Matcher matcher = vatInfoPattern.matcher(comment);
        if (matcher.find() && matcher.groupCount() > 0) {
            return Maybe.of(matcher.group(1).trim());
        }
        return Maybe.empty();
    }

    public String stripVatInfo(String text) {
        // Null or empty text comes back unchanged; otherwise every matched VAT line is removed and
        // the rest is trimmed.
        if (StringUtils.isNullOrEmpty(text)) {
            return text;
        }
        return vatInfoPattern.matcher(text).replaceAll("").trim();
    }

    public String stripNoVatMarker(String text) {
        return noVatPattern.matcher(text).replaceAll("").trim();
    }
}
