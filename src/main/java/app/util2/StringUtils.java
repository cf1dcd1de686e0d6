/*
 * Static string helpers for null and empty checks, pattern tests, joining, light XML unescaping,
 * case handling and transliteration of Cyrillic capitals to Latin. No method throws on null input.
 * isEmpty and orDefault only delegate to isNullOrEmpty and defaultIfNull.
 */
package app.util2;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * Needs a leading '+' and 10 to 16 digits with nothing else, so "+123456789012" passes, while
     * spaces, dashes or a missing '+' fail.
     */
    public static boolean isPhoneNumber(String number) {
        if (number != null) {
            return number.matches("^\\+[0-9]{10,16}$");
        } else {
            return false;
        }
    }

    /**
     * The delimiter goes only between items, so ["a","b","c"] with ", " gives "a, b, c"; a null
     * item is written as "null".
     */
    public static String join(String delimiter, List<String> list) {
        if (list == null || list.size() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            builder.append(item);
            if (i != list.size() - 1) {
                builder.append(delimiter);
            }
        }
        return builder.toString();
    }

    public static String unescapeXml(String xmlText) {
        if (xmlText != null && !xmlText.isEmpty()) {
            // "&amp;" is replaced after "&quot;", so "&amp;quot;" ends as a quote mark rather than
            // "&quot;". Entities such as "&lt;" and "&gt;" are left untouched.
            return xmlText.replace("&quot;", "\"").replace("&amp;", "&").replace("&apos;", "'");
        }
        return xmlText;
    }


    /**
     * Each non-digit character is replaced on its own, so "+1 (2)" with "-" becomes "-1--2-"; the
     * replacement is a regex replacement string, so '$' and '\' are special.
     */
    public static String replaceNonDigits(String string, String replacement) {
        String result = string;
        if (!isNullOrEmpty(result)) {
            result = result.replaceAll("[^0-9]", replacement);
        }
        return result;
    }


    /**
     * Two nulls count as equal.
     */
    public static boolean equalsNullSafe(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    /**
     * Finds any character repeated three times in a row, e.g. "abbbc" but not "abbcb"; '.' does
     * not match line terminators.
     */
    public static boolean hasTripleRepeat(String string) {
        if (string != null) {
            final Pattern pattern = Pattern.compile("(.)\\1\\1");
            final Matcher matcher = pattern.matcher(string);
            return matcher.find();
        }
        return false;
    }

    public static boolean containsCyrillic(String string) {
        if (string == null) {
            return false;
        }
        // Pattern.matches must cover the whole string and '.' excludes line terminators, so text
        // containing a line break returns false; \p{InCyrillic} covers the Cyrillic Unicode block
        // only.
        return Pattern.matches(".*\\p{InCyrillic}.*", string);
    }

    public static String capitalize(String text) {
        if (isNullOrEmpty(text)) {
            return text;
        }
        char first = text.charAt(0);
        // Only the first character changes; a string that already starts in uppercase is returned
        // as is.
        if (Character.isUpperCase(first)) {
            return text;
        }
        return Character.toUpperCase(first) + text.substring(1);
    }


    /**
     * Scans start positions from the last possible one down to 0 with case-insensitive
     * regionMatches; e.g. "Hello" and "LL" check index 3 ("lo"), then 2 ("ll"), and return true. A
     * needle longer than the haystack gives a negative start index, so the method returns false.
     */
    public static boolean containsIgnoreCase(String haystack, String needle) {
        if (haystack == null || needle == null) {
            return false;
        }

        final int needleLength = needle.length();
        if (needleLength == 0) {
            return true;
        }

        for (int index = -needleLength + haystack.length(); index >= 0; --index) {
            if (haystack.regionMatches(true, index, needle, 0, needleLength)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Only digits and the uppercase letters listed below are written; lowercase letters, Latin
     * text, spaces and punctuation are dropped, so "Київ 2" gives "K2".
     */
    public static String transliterateUkrainian(String message) {
        if (message == null) {
            return null;
        }
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < message.length(); ++i) {
            char c = message.charAt(i);
            // Digits match no case below, so each is written once; Character.isDigit also accepts
            // non-ASCII digits.
            if (Character.isDigit(c)) {
                output.append(c);
            }
            switch (c) {
                case 'А':
                    output.append("A");
                    break;
                case 'Б':
                    output.append("B");
                    break;
                case 'В':
                    output.append("V");
                    break;
                case 'Г':
                    output.append("H");
                    break;
                case 'Ґ':
                    output.append("G");
                    break;
                case 'Д':
                    output.append("D");
                    break;
                case 'Є':
                    output.append("Ye");
                    break;
                // Several letters share an output: Ё, Е and Э give E, Ы and И give Y, and І and Й
                // both give I.
                case 'Ё':
                case 'Е':
                case 'Э':
                    output.append("E");
                    break;
                case 'Ж':
                    output.append("Zh");
                    break;
                case 'З':
                    output.append("Z");
                    break;
                case 'І':
                    output.append("I");
                    break;
                case 'Ї':
                    output.append("Yi");
                    break;
                case 'Ы':
                case 'И':
                    output.append("Y");
                    break;
                case 'Й':
                    output.append("I");
                    break;
                case 'К':
                    output.append("K");
                    break;
                case 'Л':
                    output.append("L");
                    break;
                case 'М':
                    output.append("M");
                    break;
                case 'Н':
                    output.append("N");
                    break;
                case 'О':
                    output.append("O");
                    break;
                case 'П':
                    output.append("P");
                    break;
                case 'Р':
                    output.append("R");
                    break;
                case 'С':
                    output.append("S");
                    break;
                case 'Т':
                    output.append("T");
                    break;
                case 'У':
                    output.append("U");
                    break;
                case 'Ф':
                    output.append("F");
                    break;
                case 'Х':
                    output.append("Kh");
                    break;
                case 'Ц':
                    output.append("Ts");
                    break;
                case 'Ч':
                    output.append("Ch");
                    break;
                case 'Ш':
                    output.append("Sh");
                    break;
                case 'Щ':
                    output.append("Shch");
                    break;
                case 'Ю':
                    output.append("Yu");
                    break;
                case 'Я':
                    output.append("Ya");
                    break;
            }
        }
        return output.toString();
    }

    public static boolean isEmpty(CharSequence string) {
        return isNullOrEmpty(string);
    }

    /**
     * Only null is replaced; an empty string is returned as is.
     */
    public static String defaultIfNull(String string, String defaultValue) {
        return string != null ? string : defaultValue;
    }

    public static String orDefault(String string, String defaultValue) {
        return defaultIfNull(string, defaultValue);
    }
}
