/*
 * Turns a payment state code into a CardPaymentOperationEntity.State by case-insensitive
 * comparison; reverseMap is not supported and throws.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import app.util.Converter;

public class CardPaymentStateMapper extends Converter<String, CardPaymentOperationEntity.State> {

    @Override
    public CardPaymentOperationEntity.State map(String state) {
        // Calling equalsIgnoreCase on the literal means a null state fails every test instead of
        // throwing.
        if ("+".equalsIgnoreCase(state)) {
            return CardPaymentOperationEntity.State.PAID;
        } else if ("p".equalsIgnoreCase(state)) {
            return CardPaymentOperationEntity.State.UNDER_CONSIDERATION;
        } else if ("e".equalsIgnoreCase(state)) {
            return CardPaymentOperationEntity.State.REJECTED;
        } else if ("b".equalsIgnoreCase(state)) {
            return CardPaymentOperationEntity.State.REJECTED;
        }
        // Any unmatched code, including null and empty, returns null, and "e" and "b" both give
        // REJECTED, so the mapping cannot be inverted.
        return null;
    }

    @Override
    public String reverseMap(CardPaymentOperationEntity.State operationState) {
        throw new UnsupportedOperationException();
    }
}
