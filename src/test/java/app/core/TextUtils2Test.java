/*
 * Checks TextUtils2's replacement of decimal commas and its per-word capitalisation.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextUtils2Test {

    @Test
    public void replacesOnlyCommasBetweenDigits() {
        // Only the comma between 1 and 5 is replaced. Commas next to a letter, a space or the end
        // stay. A null separator returns the text unchanged.
        assertEquals("1.5 a, b 2,", TextUtils2.replaceDigitSeparators("1,5 a, b 2,", "."));
        assertEquals("1,5", TextUtils2.replaceDigitSeparators("1,5", null));
        assertNull(TextUtils2.replaceDigitSeparators(null, "."));
    }

    @Test
    public void capitalizesEachWord() {
        // Each word keeps one leading capital and lowers the rest, with words split at spaces and
        // hyphens.
        assertEquals("McDonald X", TextUtils2.capitalizeWords("mcDONALD x"));
        assertEquals("Ivan-Petro", TextUtils2.capitalizeWords("IVAN-PETRO"));
    }
}
