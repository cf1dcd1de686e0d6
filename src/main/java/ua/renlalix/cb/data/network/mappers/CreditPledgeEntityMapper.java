/*
 * Hands the whole job of turning a pledge entity into display text to
 * CreditOrderLabels.pledgeTypeName; reverse mapping throws UnsupportedOperationException.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;
import app.labels.CreditOrderLabels;
import app.util.Converter;

public class CreditPledgeEntityMapper extends Converter<CreditOrderPledgeEntity, String> {

    private final CreditOrderLabels formatter;

    public CreditPledgeEntityMapper(CreditOrderLabels formatter) {
        this.formatter = formatter;
    }

    @Override
    public String map(CreditOrderPledgeEntity creditPledgeEntity) {
        // There is no null check here, so the formatter alone decides what a null pledge produces.
        return formatter.pledgeTypeName(creditPledgeEntity);
    }

    @Override
    public CreditOrderPledgeEntity reverseMap(String creditLimitType) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
