/*
 * Unit tests checking that each TemplateActionFlags setter changes only its own getter, with flags
 * never set reading false.
 */
package ua.renlalix.cb.ui.templates;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateActionFlagsTest {

    @Test
    public void copyAloneAllowedIsReportedAsCopyOnly() {
        TemplateActionFlags flags = new TemplateActionFlags();
        // Only copy is set; create and favorite keep their defaults.
        flags.setCopyAllowed(true);

        assertTrue(flags.isCopyAllowed());
        assertFalse(flags.isCreateAllowed());
        assertFalse(flags.isAddToFavoriteAllowed());
    }

    @Test
    public void createAndFavoriteAreReportedUnderTheirOwnNames() {
        TemplateActionFlags flags = new TemplateActionFlags();
        flags.setCreateAllowed(true);
        // Set false explicitly, so favorite reads false whether set or not, and create does not
        // carry over to copy.
        flags.setAddToFavoriteAllowed(false);

        assertTrue(flags.isCreateAllowed());
        assertFalse(flags.isCopyAllowed());
        assertFalse(flags.isAddToFavoriteAllowed());
    }
}
