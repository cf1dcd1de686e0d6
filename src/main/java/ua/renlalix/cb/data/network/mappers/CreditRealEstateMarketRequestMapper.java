/*
 * Maps the real-estate market choice to the request's string code: PRIMARY to "new", SECONDARY to
 * "bu", and anything else to an empty string.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderRealEstateMarketEntity;

public class CreditRealEstateMarketRequestMapper extends Converter<CreditOrderRealEstateMarketEntity, String> {

    @Override
    public String map(CreditOrderRealEstateMarketEntity from) {
        // A null market throws NullPointerException here; the order mapper stores the result in
        // the pledges' state field.
        switch (from) {
            case PRIMARY:
                    return "new";
            case SECONDARY:
                    return "bu";
            default:
                    return "";
            }
    }

    @Override
    public CreditOrderRealEstateMarketEntity reverseMap(String to) {
        throw new IllegalStateException("reverseMap unsupported");
    }
}
