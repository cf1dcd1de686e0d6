/*
 * Static helpers for the decimal input watchers: find the decimal dot, group an integer with
 * spaces, count characters and strip all but digits and dots.
 */
package app.text.format;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {
    /**
     * Returns the first dot's index, or 0 when there is none, which cannot be told apart from a
     * dot at the start.
     */
    public static int indexOfDecimal(String string) {
        char[] chars = string.toCharArray();
        int index = 0;
        for (int i = 0; i < string.length(); i++) {
            char c = chars[i];
            if (c == '.') {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Groups via a US pattern then swaps commas for spaces, e.g. 1234567 gives 1 234 567; empty or
     * non-numeric input makes BigDecimal throw NumberFormatException.
     */
    public static String formatWithSpaces(String input) {
        DecimalFormat format;
        format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("###,###,###");
        return format.format(new BigDecimal(input)).replace(",", " ");
    }

    private static int countChars(String input, char x) {
        int count = 0;
        for (char c : input.toCharArray()) {
            if (c == x) count++;
        }
        return count;
    }

    public static int countOf(String string, char c) {
        return countChars(string, c);
    }

    public static String stripNonNumeric(String text) {
        StringBuilder plainText = new StringBuilder(text);
        // Walks backwards so deleting a character never shifts positions still to be checked.
        for (int i = plainText.length() - 1; i >= 0; i--) {
            if (!"0123456789.".contains(plainText.subSequence(i, i + 1))) {
                plainText.deleteCharAt(i);
            }
        }
        return plainText.toString();
    }
}
