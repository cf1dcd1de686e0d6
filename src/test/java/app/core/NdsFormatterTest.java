/*
 * Checks NdsFormatter's amount parsing and formatting, and its handling of VAT phrases in payment
 * comments.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class NdsFormatterTest {

    // Only the methods that do not read string resources are run here.
    private final NdsFormatter formatter = new NdsFormatter(null);

    @Test
    public void formatsAndParsesAmountText() {
        // Spaces are dropped. Scale 0 leaves the digits as given, and scale 3 pads to three
        // decimals. Text that is not a number gives zero at the requested scale, while null gives
        // a bare 0 with no decimals.
        assertEquals("1234.5", formatter.formatDecimal("1 234.5", 0));
        assertEquals("1234.500", formatter.formatDecimal("1234.5", 3));
        assertEquals("0.00", formatter.formatDecimal("abc", 2));
        assertEquals("0", formatter.formatDecimal(null, 2));
        assertEquals(0, new BigDecimal("1234.5").compareTo(formatter.parseAmount("1 234.5")));
        assertEquals(0, BigDecimal.ZERO.compareTo(formatter.parseAmount(null)));
    }

    @Test
    public void findsAndRemovesVatPhrases() {
        // The rate is read from the percent in the VAT phrase, and stripping removes everything
        // from the amount phrase onward, trailing text included.
        String comment = "Оплата за товар у сумi 100.00 грн., ПДВ - 20% 20.00 грн.";
        assertEquals("20", formatter.extractVatRate(comment).get());
        assertEquals("Оплата за товар", formatter.stripVatInfo(comment));
        assertEquals(false, formatter.extractVatRate("Оплата за товар").isPresent());
        assertEquals("Оплата", formatter.stripNoVatMarker("Оплата без ПДВ"));
    }
}
