/*
 * Formats a typed amount string by grouping the integer part with spaces, keeping at most
 * decimalDigits fraction digits, and falling back to 0 when the integer part cannot be parsed.
 */
package app.text.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ThousandsFormatter {
    private final DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###");
    private int decimalDigits = 2;

    public ThousandsFormatter() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(symbols);
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }


    /**
     * Whole numbers take the first path, e.g. 1234567 gives 1 234 567; any dot, empty input or a
     * value beyond long range fails parseLong and goes to the fallback.
     */
    public String formatText(final String inputText) {
        try {
            String cleanedText = cleanNumber(inputText);
            long integerPart = Long.parseLong(cleanedText);
            return decimalFormat.format(integerPart);
        } catch (NumberFormatException e) {
            // A trailing dot returns the input untouched, spaces included, so typing 1 234. keeps
            // the dot.
            if (inputText.contains(".") && inputText.indexOf(".") == inputText.length() - 1) {
                return ("" + inputText);

            } else if (inputText.contains(".")) {
                String textWithinDecimalLimits = inputText.replaceAll("\\s", "");
                String textAfterDecimal = textWithinDecimalLimits.substring(textWithinDecimalLimits.indexOf("."));
                // One extra place covers the dot itself, so with 2 digits 1234.567 keeps 56 and
                // gives 1 234.56.
                int clampedDigits = decimalDigits + 1;
                int charactersToCopyAfterDecimal = Math.min(clampedDigits, textAfterDecimal.length());
                String separator = ".";
                String afterDecimalText = textWithinDecimalLimits.substring(
                        textWithinDecimalLimits.indexOf(".") + separator.length(),
                        textWithinDecimalLimits.indexOf(".") + charactersToCopyAfterDecimal).replaceAll("[^\\d.]", "");
                try {
                    long amount = Long.parseLong(cleanNumber(textWithinDecimalLimits.substring(0, textWithinDecimalLimits.indexOf("."))));
                    String formatted = decimalFormat.format(amount);
                    return formatted + "." + afterDecimalText;
                } catch (NumberFormatException ex) {
                    // An empty integer part, as in .5, cannot be parsed and yields 0.
                    return "0";
                }
            } else {
                return ("0");
            }
        }
    }

    protected String cleanNumber(String inputText) {
        // Keeps only digits and dots.
        String cleanString = inputText.replaceAll("[^\\d.]", "");
        if (cleanString.contains(",")) {
            cleanString = cleanString.replace(",", "");
        }
        return cleanString.replaceAll("\\s", "");

    }
}
