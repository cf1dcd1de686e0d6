/*
 * Checks NumberUtils as it finds and counts decimal points, groups digits with spaces and strips
 * everything except digits and dots.
 */
package app.text.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void findsAndCountsDecimalPoints() {
        assertEquals(2, NumberUtils.indexOfDecimal("12.5"));
        // A string with no dot gives 0, not -1.
        assertEquals(0, NumberUtils.indexOfDecimal("125"));
        assertEquals(2, NumberUtils.countOf("1.2.3", '.'));
    }

    @Test
    public void formatsAndStripsDigits() {
        assertEquals("1 234 567", NumberUtils.formatWithSpaces("1234567"));
        // The comma and currency letters are dropped, but the trailing dot is kept.
        assertEquals("12345.", NumberUtils.stripNonNumeric("1 234,5 грн."));
    }
}
