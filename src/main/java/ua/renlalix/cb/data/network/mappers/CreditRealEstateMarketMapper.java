/*
 * Hands the job of turning a real estate market entity into display text to
 * CreditOrderLabels.realEstateMarketName; reverse mapping throws UnsupportedOperationException.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CreditOrderRealEstateMarketEntity;
import app.labels.CreditOrderLabels;
import app.util.Converter;

public class CreditRealEstateMarketMapper extends Converter<CreditOrderRealEstateMarketEntity, String> {

    private final CreditOrderLabels formatter;

    public CreditRealEstateMarketMapper(CreditOrderLabels formatter) {
        this.formatter = formatter;
    }

    @Override
    public String map(CreditOrderRealEstateMarketEntity creditOrderRealEstateMarketEntity) {
        // Nothing is checked here; the formatter decides the text for every value, including null.
        return formatter.realEstateMarketName(creditOrderRealEstateMarketEntity);
    }

    @Override
    public CreditOrderRealEstateMarketEntity reverseMap(String creditLimitType) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
