/*
 * Checks how CardNumberUtils regroups an account number, and how it tests the account tail for the
 * 6510 prefix.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardNumberUtilsTest {

    private static final String IBAN = "UA213223130000026007233566001";

    @Test
    public void formatsAccountWithLeadingZerosAsOwnGroup() {
        // Groups of four become groups of 4, 6, 5 and 14 characters, so the run of zeros forms a
        // group of its own.
        assertEquals("UA21 322313 00000 26007233566001", CardNumberUtils.formatCardNumber("UA21 3223 1300 0002 6007 2335 6600 1"));
    }

    @Test
    public void prefixTestLooksAtTheAccountTailOfAFullNumber() {
        // Here 6510 follows the first 15 characters. The tail of the IBAN constant starts with
        // other digits, so the constant fails.
        assertTrue(CardNumberUtils.isCard6510Prefix("UA213223130000065100233566001"));
        assertFalse(CardNumberUtils.isCard6510Prefix(IBAN));
        // A number that short is tested from its start.
        assertTrue(CardNumberUtils.isCard6510Prefix("65101234"));
        assertFalse(CardNumberUtils.isCard6510Prefix(null));
    }

    @Test
    public void prefixTestSkipsSpacesBetweenGroups() {
        assertTrue(CardNumberUtils.isCard6510Prefix("UA21 322313 0000065100233566001"));
    }
}
