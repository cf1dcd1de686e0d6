/*
 * Checks that ThousandsFormatter groups whole numbers with spaces, keeps a dot the user just
 * typed, cuts the fraction and falls back to "0".
 */
package app.text.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThousandsFormatterTest {

    /**
     * JUnit 4 creates a new instance for each test, so the setDecimalDigits call in one test never
     * reaches the other.
     */
    private final ThousandsFormatter formatter = new ThousandsFormatter();

    @Test
    public void groupsWholeNumbersAndKeepsATypedDot() {
        assertEquals("1 234 567", formatter.formatText("1234567"));
        assertEquals("1234.", formatter.formatText("1234."));
        assertEquals("0", formatter.formatText("abc"));
    }

    @Test
    public void cutsFractionToTheDecimalDigits() {
        // The default of two digits truncates instead of rounding, so .5678 becomes .56, not .57.
        assertEquals("1 234.56", formatter.formatText("1 234.5678"));
        formatter.setDecimalDigits(1);
        assertEquals("1 234.5", formatter.formatText("1234.5678"));
        assertEquals("0", formatter.formatText(".5"));
    }
}
