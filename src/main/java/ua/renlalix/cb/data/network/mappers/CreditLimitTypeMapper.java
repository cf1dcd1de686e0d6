/*
 * Picks a label for a credit deal limit type from CreditDetailsLabels; null and any type other
 * than CURRENT or CONTRACT get the unknown-limit label.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.data.network.response.CreditDealDetailsLimitTypeResponse;
import app.labels.CreditDetailsLabels;
import app.util.Converter;

public class CreditLimitTypeMapper extends Converter<CreditDealDetailsLimitTypeResponse, String> {

    private final CreditDetailsLabels labels;

    public CreditLimitTypeMapper(CreditDetailsLabels labels) {
        this.labels = labels;
    }

    @Override
    public String map(CreditDealDetailsLimitTypeResponse response) {
        // This check is needed because a switch on a null enum throws NullPointerException.
        if (response == null) {
            return labels.unknownLimit();
        }

        return switch (response) {
            case CURRENT -> labels.currentLimit();
            case CONTRACT -> labels.contractLimit();
            // Catches any constant beyond the two handled ones.
            default -> labels.unknownLimit();
        };
    }

    @Override
    public CreditDealDetailsLimitTypeResponse reverseMap(String creditLimitType) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
