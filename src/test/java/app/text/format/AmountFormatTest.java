/*
 * Pins AmountFormat's static helpers on fixed inputs. Grouped output uses a space between
 * thousands and a dot before the fraction, and formatDecimalRounded drops extra digits rather than
 * rounding them. Parsing tolerates group spaces and trailing junk, and null or unreadable input
 * gives zero.
 */
package app.text.format;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class AmountFormatTest {

    @Test
    public void groupsThousandsAndTruncatesFraction() {
        assertEquals("1 234 567.50", AmountFormat.formatDecimal(new BigDecimal("1234567.5"), 2));
        // 12.349 with at most two fraction digits gives 12.34, so the third digit is dropped, not
        // rounded.
        assertEquals("12.34", AmountFormat.formatDecimalRounded(new BigDecimal("12.349"), 0, 2));
        assertEquals("1 234.50", AmountFormat.formatAmount("1234.5", 2));
        assertEquals("0.00", AmountFormat.formatAmount(null, 2));
        assertEquals("1 234.50", AmountFormat.formatFloat(1234.5f, 2));
    }

    @Test
    public void parsesGroupedAmountsAndFallsBackToZero() {
        assertEquals(0, new BigDecimal("1234.56").compareTo(AmountFormat.parseBigDecimal("1 234.56")));
        // 12abc parses as 12, so trailing characters that are not digits are ignored.
        assertEquals(0, new BigDecimal("12").compareTo(AmountFormat.parseBigDecimal("12abc")));
        assertEquals(0, BigDecimal.ZERO.compareTo(AmountFormat.parseBigDecimal("abc")));
        assertEquals(0, BigDecimal.ZERO.compareTo(AmountFormat.parseBigDecimal(null)));
    }

    @Test
    public void moneyFormatHasNoGroupingAndAtLeastTwoDigits() {
        assertEquals("1234.50", AmountFormat.formatMoney("1 234.5"));
        assertEquals("0.00", AmountFormat.formatMoney(null));
        assertEquals("0.00", AmountFormat.formatMoney("abc"));
        // 1234.567 becomes 1234.57 here, so this method rounds, unlike formatDecimalRounded above.
        assertEquals("1234.57", AmountFormat.formatMoneyDigits("1234.567", 0));
        assertEquals("1234.50", AmountFormat.formatMoneyStripped("1 234.50 UAH", "UAH"));
    }
}
