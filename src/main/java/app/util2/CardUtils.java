/*
 * Static helpers over card number strings. Every check first strips all whitespace and requires 16
 * to 19 digits. Validation then applies the Luhn sum, and the brand tests look only at the leading
 * digits. The formatting helpers group whatever characters remain after stripping whitespace and
 * do not validate them. Several public names are aliases that forward to one implementation.
 */
package app.util2;

/**
 * Payment card numbers: checks (card number, Luhn checksum, Visa or Mastercard) and display in
 * groups of four digits.
 */
public final class CardUtils {

    private CardUtils() {
    }

    public static boolean isEmpty(String value) {
        // A null, empty or whitespace-only value counts as empty, so every check below returns
        // false for it.
        return value == null || value.trim().isEmpty();
    }

    /** Whether the value, spaces aside, is 16 to 19 digits. */
    public static boolean isCardNumber(String value) {
        if (isEmpty(value)) return false;
        // \s removes whitespace anywhere, so "4149 4393 0000 1234" and "4149439300001234" are
        // treated the same.
        String digits = value.replaceAll("\\s", "");
        return digits.matches("\\d{16,19}");
    }

    /**
     * Alias of isCardNumber; it checks length and digits only, not the checksum.
     */
    public static boolean isCard(String value) {
        return isCardNumber(value);
    }

    /** A card number whose last digit matches the Luhn checksum. */
    public static boolean isValidCardNumber(String value) {
        if (!isCardNumber(value)) return false;
        String digits = value.replaceAll("\\s", "");
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit and doubles every second one, subtracting 9 when the
        // result exceeds 9 (7 becomes 14, then 5). For "4111111111111111" the undoubled ones give
        // 8, the doubled ones 14, and the leading 4 doubled gives 8: a total of 30, so the number
        // is valid.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * isValidCard and isValid are aliases of isValidCardNumber.
     */
    public static boolean isValidCard(String value) {
        return isValidCardNumber(value);
    }

    public static boolean isValid(String value) {
        return isValidCardNumber(value);
    }

    public static boolean isVisa(String value) {
        // Only the first character after trimming is checked; length and digits come from
        // isCardNumber, and the Luhn sum is not checked.
        return isCardNumber(value) && value.trim().startsWith("4");
    }

    /** Mastercard ranges 51-55 and 2221-2720. */
    public static boolean isMasterCard(String value) {
        if (!isCardNumber(value)) return false;
        String digits = value.replaceAll("\\s", "");
        // Both substrings are safe, because isCardNumber already guaranteed at least 16 digits.
        // For "2300…", two is 23 (outside 51-55) and four is 2300 (inside 2221-2720), so it counts
        // as a Mastercard.
        int two = Integer.parseInt(digits.substring(0, 2));
        int four = Integer.parseInt(digits.substring(0, 4));
        return (two >= 51 && two <= 55) || (four >= 2221 && four <= 2720);
    }

    /** The digits in groups of four joined by the separator: "4149 4393 0000 1234". */
    public static String groupDigits(String value, char separator) {
        // Null comes back as null and an empty string as empty. Characters other than whitespace
        // are kept, so letters are grouped too.
        if (value == null) return null;
        String digits = value.replaceAll("\\s", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A separator goes before every index that is a multiple of 4 except 0; 17 digits end
            // in a lone fifth group.
            if (i > 0 && i % 4 == 0) builder.append(separator);
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * formatCardNumber, formatCard, formatNumber and formatWithSeparator all forward to
     * groupDigits unchanged.
     */
    public static String formatCardNumber(String value, char separator) {
        return groupDigits(value, separator);
    }

    public static String formatCard(String value, char separator) {
        return groupDigits(value, separator);
    }

    public static String formatNumber(String value, char separator) {
        return groupDigits(value, separator);
    }

    public static String formatWithSeparator(String value, char separator) {
        return groupDigits(value, separator);
    }
}
