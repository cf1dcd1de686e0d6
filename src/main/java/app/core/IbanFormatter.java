/*
 * Splits an IBAN-shaped string at fixed offsets into prefix, check digits, bank code and account,
 * and prints the account's leading zeros as a group of their own; it also checks the overall shape
 * and strips those zeros.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class IbanFormatter {

    public static String formatIban(String iban) {
        String originIban = iban.replaceAll("\\s", "");
        String countryCode = originIban.substring(0, 2);
        String checkDigits = originIban.substring(2, 4);
        String bankCode = originIban.substring(4, 10);
        String rawAccount = originIban.substring(10);
        String trimmedAccount = rawAccount;
        String zeros = null;
        // The pattern is anchored, so the loop matches at most once: for
        // AB121234560001234567890123456 the account part is 0001234567890123456, zeros is 000 and
        // the result is AB12 123456 000 1234567890123456.
        Pattern pattern = Pattern.compile("^0+");
        Matcher matcher = pattern.matcher(rawAccount);
        while (matcher.find()) {
            zeros = matcher.group();
            trimmedAccount = trimmedAccount.replaceFirst(zeros, "");
        }

        StringBuilder ibanFormatted = new StringBuilder();
        ibanFormatted.append(countryCode);
        ibanFormatted.append(checkDigits);
        ibanFormatted.append(' ');
        ibanFormatted.append(bankCode);
        ibanFormatted.append(' ');
        if (zeros != null) {
            ibanFormatted.append(zeros);
            ibanFormatted.append(' ');
        }
        ibanFormatted.append(trimmedAccount);
        return ibanFormatted.toString();
    }

    public static String removeLeadingZeros(String _origin) {
        // Offset 10 is counted on the input as given, because whitespace is not removed here as it
        // is in formatIban.
        String account = _origin.substring(10);
        String zeros = null;
        Pattern pattern = Pattern.compile("^0+");
        Matcher matcher = pattern.matcher(account);
        while (matcher.find()) {
            zeros = matcher.group();
            account = account.replaceFirst(zeros, "");
        }

        return account;
    }

    public static boolean isValidIban(String _origin) {
        // Two letters, two digits and six digits, each optionally followed by whitespace, then
        // exactly 19 letters or digits, which makes 29 significant characters.
        return _origin != null && _origin.length() >= 29 && _origin.matches("([a-zA-Z]{2}\\s*)([0-9]{2}\\s*)([0-9]{6}\\s*)[a-zA-Z0-9]{19}");
    }
}
