/*
 * Static text helpers for number separators and word casing.
 */
package app.core;

public class TextUtils2 {

    /**
     * Only a comma with a digit on each side is replaced, so "1,5 a,b" with "." gives "1.5 a,b". A
     * null replacement returns str unchanged, and '$' and \ in replacement are special to
     * replaceAll.
     */
    public static String replaceDigitSeparators(String str, String replacement) {
        if (replacement != null) {
            if (str != null) {
                str = str.replaceAll("(?<=\\d)[,](?=\\d)", replacement);
            } else {
                str = null;
            }
        }
        return str;
    }

    /**
     * The first letter or digit after a non-alphanumeric character is uppercased, and later ones
     * are lowercased unless the preceding input character was lowercase: "JOHN SMITH" gives "John
     * Smith", while "hELLO" gives "HEllo".
     */
    public static String capitalizeWords(String source) {
        boolean needsCapitalize = true;
        boolean needsLower = false;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            if (!Character.isLetterOrDigit(ch)) {
                result.append(ch);
                needsCapitalize = result.length() > 0;
            } else {
                char newCh = needsCapitalize ? Character.toUpperCase(ch) : needsLower ? ch : Character.toLowerCase(ch);
                result.append(newCh);
                needsCapitalize = false;
            }
            needsLower = result.length() > 0 && Character.isLowerCase(ch);
        }
        return result.toString();
    }
}
