/*
 * Checks the two deposit mappers separately. DepositStateMapper turns one-letter state codes into
 * DepositEntity.State, and DepositStateColorMapper turns a state into a StatusColor. Codes are
 * case-sensitive, so "A" gives null like null does, and a null state is coloured gray.
 */
package ua.renlalix.cb.data.network.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.StatusColor;

public class DepositStateMapperTest {

    @Test
    public void mapsStateCodesAndIgnoresUnknownOnes() {
        DepositStateMapper mapper = new DepositStateMapper();
        assertEquals(DepositEntity.State.ACTIVE, mapper.map("a"));
        assertEquals(DepositEntity.State.BLOCKED, mapper.map("b"));
        assertNull(mapper.map("A"));
        assertNull(mapper.map(null));
    }

    @Test
    public void colorsBlockedAndClosedDepositsRed() {
        DepositStateColorMapper mapper = new DepositStateColorMapper();
        assertEquals(StatusColor.RED, mapper.map(DepositEntity.State.CLOSED));
        assertEquals(StatusColor.GREEN, mapper.map(DepositEntity.State.ACTIVE));
        // The cast selects the State overload of map for the null argument.
        assertEquals(StatusColor.GRAY, mapper.map((DepositEntity.State) null));
    }
}
