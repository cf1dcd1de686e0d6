/*
 * Picks the display name of the card a payment is written off from. When the operation targets the
 * main card it uses the localized main-card name from FuelLabels; otherwise it uses the
 * operation's own write-off name. Mapping back throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

public class CardPaymentWriteOffNameMapper extends Converter<CardPaymentOperationEntity, String> {

    private final FuelLabels resourceStrings;

    public CardPaymentWriteOffNameMapper(FuelLabels resourceStrings) {
        this.resourceStrings = resourceStrings;
    }

    @Override
    public String map(CardPaymentOperationEntity object) {
        if (object.isWriteOffMainCard()) {
            return resourceStrings.getMainCardName();
        } else {
            return object.getWriteOffName();
        }
    }

    @Override
    public CardPaymentOperationEntity reverseMap(String object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
