/*
 * Copies the available amount and the cash and POS abroad limits from a company card limits
 * response into the core limits entity; the reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardCompanyLimitsEntity;
import ua.renlalix.cb.data.network.response.CorporateCardCompanyLimitResponse;

public class CorporateCardLimitsMapper extends Converter<CorporateCardCompanyLimitResponse, CorporateCardCompanyLimitsEntity> {

    @Override
    public CorporateCardCompanyLimitsEntity map(final CorporateCardCompanyLimitResponse value) {

        // Arguments are passed positionally, so their order must match the entity constructor's
        // parameter order.
        return new CorporateCardCompanyLimitsEntity(
                value.getAvailable(),
                value.getCashAbroad(),
                value.getPosAbroad());
    }


    @Override
    public CorporateCardCompanyLimitResponse reverseMap(final CorporateCardCompanyLimitsEntity value) {
        throw new UnsupportedOperationException();
    }

}
