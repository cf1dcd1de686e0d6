/*
 * Picks a StatusColor for each CorporateCardEntity.State with a switch. A null state, such as the
 * one CorporateCardPanStateMapper returns for an unlisted code, is checked before the switch,
 * since switching on a null enum throws NullPointerException.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.StatusColor;

import app.util.Converter;

/**
 * Maps a card state to its status color, one way only; a null state is shown red, the same as
 * BLOCKED.
 */
public class CorporateCardStateColorMapper extends Converter<CorporateCardEntity.State, StatusColor> {

    @Override
    public StatusColor map(CorporateCardEntity.State state) {
        if (state != null) {
            switch (state) {
                case OPEN:
                    return StatusColor.GREEN;
                // Both states share ORANGE, so an EXPIRED card and a NOT_ACTIVE card look alike.
                case NOT_ACTIVE:
                case EXPIRED:
                    return StatusColor.ORANGE;
                case BLOCKED:
                    return StatusColor.RED;
                // Any state not listed above, including values added to the enum later, falls back
                // to gray.
                default:
                    return StatusColor.GRAY;
            }
        } else {
            return StatusColor.RED;
        }
    }

    @Override
    public CorporateCardEntity.State reverseMap(StatusColor target) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
