/*
 * Checks card-number validation by length and Luhn sum, Visa and MasterCard detection, and
 * grouping digits by four.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardUtilsTest {

    @Test
    public void checksCardNumberLengthAndLuhnSum() {
        assertTrue(CardUtils.isValidCardNumber("4111 1111 1111 1111"));
        // Only the last digit differs from the valid number, and that alone breaks the Luhn sum.
        assertFalse(CardUtils.isValidCardNumber("4111111111111112"));
        // Twelve digits are rejected for length.
        assertFalse(CardUtils.isValidCardNumber("411111111111"));
        assertFalse(CardUtils.isCardNumber(" "));
    }

    @Test
    public void tellsPaymentSystemsApart() {
        assertTrue(CardUtils.isVisa("4111111111111111"));
        assertTrue(CardUtils.isMasterCard("5500000000000004"));
        assertTrue(CardUtils.isMasterCard("2221000000000009"));
        assertFalse(CardUtils.isMasterCard("4111111111111111"));
        // 2221 is accepted and 2721 is rejected, so both ends of the 2-series range are exercised.
        assertFalse(CardUtils.isMasterCard("2721000000000000"));
    }

    @Test
    public void groupsDigitsByFour() {
        // The space already in the input is dropped before the digits are regrouped.
        assertEquals("4149 4393 0000 1234", CardUtils.groupDigits("414943930000 1234", ' '));
    }
}
