/*
 * Normalises typed amounts by replacing a decimal comma that sits between two digits with a
 * separator the caller chooses.
 */
package text;

/**
 * Text helpers for amounts typed by the user.
 */
public final class AmountTextUtils {

    private AmountTextUtils() {
    }

    /** Replaces a comma between two digits (a decimal comma, "12,50") with the given separator. */
    public static String replaceDigitSeparators(String text, String separator) {
        if (text == null) {
            return null;
        }
        // The lookarounds keep the digits in place, so "1,2,3" with "." gives "1.2.3", while "1,
        // 2" stays unchanged.
        return text.replaceAll("(?<=\\d),(?=\\d)", separator);
    }
}
