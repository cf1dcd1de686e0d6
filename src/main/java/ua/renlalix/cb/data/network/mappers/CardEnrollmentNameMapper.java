/*
 * Picks the display name for a card payment operation's enrollment. The main-card label comes
 * first, then the enrollment's own name, and the current-account label when that name is empty;
 * only the forward direction is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.labels.FuelLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

public class CardEnrollmentNameMapper extends Converter<CardPaymentOperationEntity, String> {

    private final FuelLabels resources;

    public CardEnrollmentNameMapper(FuelLabels resources) {
        this.resources = resources;
    }

    @Override
    public String map(CardPaymentOperationEntity card) {
        // The main-card check wins even when an enrollment name is set, and TextUtils.isEmpty
        // treats both null and "" as empty, so either one gives the current-account label.
        if (card.isEnrollmentMainCard())
            return resources.getMainCardName();
        else if (TextUtils.isEmpty(card.getEnrollmentName()))
            return resources.currentAccount();
        else
            return card.getEnrollmentName();
    }

    @Override
    public CardPaymentOperationEntity reverseMap(String name) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
