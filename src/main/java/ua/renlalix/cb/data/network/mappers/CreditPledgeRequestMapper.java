/*
 * Converts a pledge type to the lowercase string code the request carries, for example VEHICLE to
 * "vehicle"; the reverse conversion is not supported.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;

public class CreditPledgeRequestMapper extends Converter<CreditOrderPledgeEntity, String> {

    @Override
    public String map(CreditOrderPledgeEntity from) {
        // Switching on a null pledge throws NullPointerException; any constant not listed below
        // falls to the default and yields an empty string.
        switch (from) {
            case SHT_S:
                return "sht_s";
            case EQUIPMENT:
                return "equipment";
            case VEHICLE:
                return "vehicle";
            case COMM_VEHICLE:
                return "comm_vehicle";
            case SHT_P:
                return "sht_p";
            case SPECIAL_EQUIPMENT:
                return "special_equipment";
            case RAILWAY_CARS:
                return "railway_cars";
            case RESIDENTIAL:
                return "residential";
            case UNINHABITED:
                return "uninhabited";
            case PRODUCT:
                return "product";
            default:
                return "";
        }
    }

    @Override
    public CreditOrderPledgeEntity reverseMap(String to) {
        // Any call throws IllegalStateException, unlike the order mapper, which throws
        // UnsupportedOperationException.
        throw new IllegalStateException("reverseMap unsupported");
    }
}
