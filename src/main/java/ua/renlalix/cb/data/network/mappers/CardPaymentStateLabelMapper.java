/*
 * Turns a card payment state into display text taken from FuelLabels. PAID, REJECTED and
 * UNDER_CONSIDERATION each map to their own label getter, and any other state, null included,
 * yields "-". It works one way only, because reverseMap throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

public class CardPaymentStateLabelMapper extends Converter<CardPaymentOperationEntity.State, String> {

    private final FuelLabels stateLabels;

    public CardPaymentStateLabelMapper(FuelLabels stateLabels) {
        this.stateLabels = stateLabels;
    }

    @Override
    public String map(CardPaymentOperationEntity.State operationEntity) {
        // Identity comparison is enough for enum constants and never dereferences the argument.
        if (operationEntity == CardPaymentOperationEntity.State.PAID) {
            return stateLabels.getPaidLabel();
        } else if (operationEntity == CardPaymentOperationEntity.State.REJECTED) {
            return stateLabels.getRejectedLabel();
        } else if (operationEntity == CardPaymentOperationEntity.State.UNDER_CONSIDERATION) {
            return stateLabels.getUnderConsiderationLabel();
        } else {
            return "-";
        }
    }

    @Override
    public CardPaymentOperationEntity.State reverseMap(String stateLabel) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
