/*
 * Maps a card payment state to the status color shown for it, in one direction only.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.core.entity.StatusColor;

public class CardPaymentStateColorMapper extends Converter<CardPaymentOperationEntity.State, StatusColor> {

    @Override
    public StatusColor map(CardPaymentOperationEntity.State source) {
        // PAID, REJECTED and UNDER_CONSIDERATION become green, red and blue. Every other state
        // becomes gray, and so does a null source, because the == checks simply fail for it.
        if (source == CardPaymentOperationEntity.State.PAID) return StatusColor.GREEN;
        if (source == CardPaymentOperationEntity.State.REJECTED) return StatusColor.RED;
        if (source == CardPaymentOperationEntity.State.UNDER_CONSIDERATION) return StatusColor.BLUE;
        return StatusColor.GRAY;
    }

    @Override
    public CardPaymentOperationEntity.State reverseMap(StatusColor source) {
        // Only the forward direction is supported, so this always throws.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
