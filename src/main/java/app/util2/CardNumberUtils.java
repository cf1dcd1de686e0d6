/*
 * Handles account numbers shaped as two letters, two digits, six digits and nineteen letters or
 * digits, with optional whitespace after each of the first three groups. isCardNumberFormat checks
 * that shape, and formatCardNumber regroups it with spaces. extractAccountTail and getBankCode
 * remove whitespace and then cut at fixed positions, and isCard6510Prefix combines the shape check
 * with the tail. The cutting methods do no validation, so shorter input throws
 * StringIndexOutOfBoundsException.
 */
package app.util2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardNumberUtils {

    public static boolean isCard6510Prefix(String accNumber) {
        if (accNumber == null) {
            return false;
        }
        // Only strings of the full shape lose their first ten characters and leading zeros;
        // anything else is tested as given.
        String updAccNumber = isCardNumberFormat(accNumber) ? extractAccountTail(accNumber) : accNumber;
        return updAccNumber.startsWith("6510");
    }

    public static String formatCardNumber(String cardNumber) {
        String cardNumberSpaceless = cardNumber.replaceAll("\\s", "");
        String countryCode = cardNumberSpaceless.substring(0, 2);
        String checkDigits = cardNumberSpaceless.substring(2, 4);
        String bankCode = cardNumberSpaceless.substring(4, 10);
        String accountNumber = cardNumberSpaceless.substring(10);
        //remove redundant leading zeros in account number
        String s = null;
        // The ^ anchor matches once, so the loop runs at most one time; e.g.
        // AB123456780000065101234567890 formats as AB12 345678 00000 65101234567890.
        Matcher m = Pattern.compile("^0+").matcher(accountNumber);
        while (m.find()) {
            s = m.group();
            accountNumber = accountNumber.replaceFirst(s, "");
        }
        StringBuilder cardNumberFormatted = new StringBuilder();
        cardNumberFormatted.append(countryCode)
                .append(checkDigits)
                .append(' ')
                .append(bankCode)
                .append(' ');
        // Without leading zeros, no separate zero group is written.
        if (s != null) {
            cardNumberFormatted.append(s).append(' ');
        }
        cardNumberFormatted.append(accountNumber);

        return cardNumberFormatted.toString();
    }

    /**
     * Takes everything after the first 10 characters, whitespace removed, and strips its leading
     * zeros.
     */
    public static String extractAccountTail(String accNumber) {
        final int ACC_NUMBER_BEGIN_INDEX = 10; //accNumber begin index
        String acc = accNumber.replaceAll("\\s", "").substring(ACC_NUMBER_BEGIN_INDEX);
        Matcher m = Pattern.compile("^0+").matcher(acc);
        while (m.find()) {
            acc = acc.replaceFirst(m.group(), "");
        }
        return acc;
    }

    public static String getBankCode(String cardNumber) {
        String cardNumberSpaceless = cardNumber.replaceAll("\\s", "");
        return cardNumberSpaceless.substring(4, 10);
    }

    public static boolean isCardNumberFormat(String cardNumber) {
        // The matching pattern needs 29 non-space characters, so shorter strings are rejected
        // before the regex runs.
        if (cardNumber == null || cardNumber.length() < 29) {
            return false;
        }
        return cardNumber.matches("([a-zA-Z]{2}\\s*)([0-9]{2}\\s*)([0-9]{6}\\s*)[a-zA-Z0-9]{19}");
    }

    /** The account numbers checked here are IBANs (UA, check digits, bank code, account). */
    public static boolean isIban(String accountNumber) {
        return isCardNumberFormat(accountNumber);
    }

    public static String formatIban(String accountNumber) {
        return formatCardNumber(accountNumber);
    }
}
