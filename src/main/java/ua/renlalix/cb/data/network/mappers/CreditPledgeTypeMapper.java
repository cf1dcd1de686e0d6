/*
 * Converts a network pledge type into the CreditOrderPledgeEntity with the same constant name, so
 * a value only carries over if both enums declare that name.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;
import ua.renlalix.cb.data.network.response.CreditPledgeTypeResponse;
import app.util.Converter;

public class CreditPledgeTypeMapper extends Converter<CreditPledgeTypeResponse, CreditOrderPledgeEntity> {
    @Override
    public CreditOrderPledgeEntity map(CreditPledgeTypeResponse creditPledgeTypeResponse) {
        try {
            return CreditOrderPledgeEntity.valueOf(creditPledgeTypeResponse.name());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public CreditPledgeTypeResponse reverseMap(CreditOrderPledgeEntity creditOrderPledgeEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
