package util;

import app.util2.StringUtils;

/**
 * Heuristic check for letters that occur in Russian text but not in Ukrainian.
 */
public class CyrillicDetector {

    /**
     * Checks whether the text contains any of the letters ы, э, ё or ъ, ignoring case.
     *
     * @param text - Input for checking
     */
    public static boolean containsCyrillic(String text) {
        // Null text yields false rather than an exception.
        return text != null && (
                StringUtils.containsIgnoreCase(text, "\u044b") ||    //ы
                        StringUtils.containsIgnoreCase(text, "\u044d") ||    //э
                        StringUtils.containsIgnoreCase(text, "\u0451") ||    //ё
                        StringUtils.containsIgnoreCase(text, "\u044a")        //ъ
        );
    }
}
