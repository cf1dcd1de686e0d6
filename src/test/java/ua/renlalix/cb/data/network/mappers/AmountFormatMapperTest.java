/*
 * Checks AmountFormatMapper in both directions. Formatting groups thousands with spaces, truncates
 * to two decimals, renders null as 0.00 and drops trailing zeros after setMinFractionDigits(0).
 * Parsing strips the spaces and falls back to zero for unparsable or null text.
 */
package ua.renlalix.cb.data.network.mappers;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class AmountFormatMapperTest {

    private final AmountFormatMapper mapper = new AmountFormatMapper();

    @Test
    public void formatsWithTwoTruncatedDecimals() {
        // 1234567.899 becomes .89 rather than .90, so the extra digit is cut off, not rounded.
        assertEquals("1 234 567.89", mapper.map(new BigDecimal("1234567.899")));
        assertEquals("0.00", mapper.map(null));
        mapper.setMinFractionDigits(0);
        assertEquals("5.5", mapper.map(new BigDecimal("5.50")));
    }

    @Test
    public void parsesBackAndFallsBackToZero() {
        // compareTo is used because the parsed value's scale may differ from 1234.5, which equals
        // would reject.
        assertEquals(0, new BigDecimal("1234.5").compareTo(mapper.reverseMap("1 234.50")));
        assertEquals(0, BigDecimal.ZERO.compareTo(mapper.reverseMap("x")));
        assertEquals(0, BigDecimal.ZERO.compareTo(mapper.reverseMap(null)));
    }
}
