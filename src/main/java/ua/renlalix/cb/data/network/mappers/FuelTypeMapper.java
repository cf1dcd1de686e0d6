/*
 * Maps a fuel code string to a FuelType, accepting each two-digit code with or without a leading
 * zero, so both "95" and "095" give A_95.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.FuelType;
import app.util.Converter;

public class FuelTypeMapper extends Converter<String, FuelType> {

    @Override
    public FuelType map(String type) {
        // Needed because a switch on a null String throws NullPointerException.
        if (type == null) {
            return null;
        }

        return switch (type) {
            case "92", "092" -> FuelType.A_92;
            case "91", "091" -> FuelType.DIESEL;
            case "95", "095" -> FuelType.A_95;
            case "94", "094" -> FuelType.A_95_PULLS;
            case "90", "090" -> FuelType.DIESEL_PULLS;
            case "30", "030" -> FuelType.GAS;
            // Any other text, such as "" or "0095", gives null.
            default -> null;
        };
    }

    @Override
    public String reverseMap(FuelType fuelType) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
