/*
 * Checks StringUtils in two groups: the tests for phone numbers, triple repeats, Cyrillic and
 * case-blind contains, and the text transforms.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void checksPhoneNumbersAndTextContent() {
        assertTrue(StringUtils.isPhoneNumber("+380501234567"));
        // A phone number needs its leading plus and no spaces between groups.
        assertFalse(StringUtils.isPhoneNumber("380501234567"));
        assertFalse(StringUtils.isPhoneNumber("+38 050 123 45 67"));
        assertTrue(StringUtils.hasTripleRepeat("ab111"));
        assertFalse(StringUtils.hasTripleRepeat("aabb"));
        assertTrue(StringUtils.containsCyrillic("pay Привіт"));
        assertFalse(StringUtils.containsCyrillic("pay"));
        assertTrue(StringUtils.containsIgnoreCase("Hello World", "WORLD"));
        assertFalse(StringUtils.containsIgnoreCase("ab", "abc"));
    }

    @Test
    public void transformsText() {
        // Null items print as "null", and a null list gives an empty string.
        assertEquals("a, null, b", StringUtils.join(", ", Arrays.asList("a", null, "b")));
        assertEquals("", StringUtils.join(", ", null));
        // The other three entities are decoded, but &lt; is left as it is.
        assertEquals("\"a\" & 'b' &lt;", StringUtils.unescapeXml("&quot;a&quot; &amp; &apos;b&apos; &lt;"));
        // Each non-digit character is replaced on its own, so two brackets give two dashes.
        assertEquals("38--050", StringUtils.replaceNonDigits("38()050", "-"));
        assertEquals("Abc", StringUtils.capitalize("abc"));
        // Spaces are dropped and digits kept. Ш and Ч become the mixed-case pairs Sh and Ch.
        assertEquals("ShEVChENKOTARAS12", StringUtils.transliterateUkrainian("ШЕВЧЕНКО ТАРАС 12"));
    }
}
