/*
 * Turns a schedule type into the lowercase string used for it, e.g. ANNUITY gives "annuity"; any
 * other constant gives an empty string.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderScheduleEntity;

public class CreditScheduleRequestMapper extends Converter<CreditOrderScheduleEntity, String> {
    @Override
    public String map(CreditOrderScheduleEntity type) {
        // type must not be null, since switching on a null enum throws NullPointerException.
        switch (type) {
            case ADAPTED:
                return "adapted";
            case PARTS:
                return "parts";
            case ANNUITY:
                return "annuity";
            default:
                return "";
        }
    }

    @Override
    public CreditOrderScheduleEntity reverseMap(String creditType) {
        throw new IllegalStateException("reverseMap unsupported");
    }
}
