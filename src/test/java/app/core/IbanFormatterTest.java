/*
 * Checks IbanFormatter's string handling on an IBAN with the UA prefix: grouping for display,
 * stripping down to the account part, and shape validation.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IbanFormatterTest {

    private static final String IBAN = "UA213223130000026007233566001";

    @Test
    public void formatsGroupsWithLeadingAccountZerosApart() {
        // Spaces in the input are ignored. Country and check digits, six bank digits, the
        // account's leading zeros and the rest form four groups. With no leading zeros, as in the
        // next line, only three groups appear.
        assertEquals("UA21 322313 00000 26007233566001", IbanFormatter.formatIban("UA21 3223 1300 0002 6007 2335 6600 1"));
        assertEquals("UA21 322313 1234567890123456789", IbanFormatter.formatIban("UA213223131234567890123456789"));
        assertEquals("26007233566001", IbanFormatter.removeLeadingZeros(IBAN));
    }

    @Test
    public void validatesIbanShape() {
        assertTrue(IbanFormatter.isValidIban(IBAN));
        assertTrue(IbanFormatter.isValidIban("UA21 322313 0000026007233566001"));
        // Twenty-eight characters, one short of the valid sample, so it fails.
        assertFalse(IbanFormatter.isValidIban("UA21322313000002600723356600"));
        assertFalse(IbanFormatter.isValidIban("UA21 322313 00000 26007233566001"));
        // Digits stand where the country letters belong and a letter ends the string, so the shape
        // check fails.
        assertFalse(IbanFormatter.isValidIban("1121322313000002600723356600A"));
        assertFalse(IbanFormatter.isValidIban(null));
    }
}
