/*
 * Maps the manufacturer choice to its request string: DOMESTIC becomes "domestic" and IMPORT
 * becomes "import". The reverse direction throws IllegalStateException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderManufacturerEntity;

public class CreditManufacturerRequestMapper extends Converter<CreditOrderManufacturerEntity, String> {


    @Override
    public String map(CreditOrderManufacturerEntity creditOrderManufacturerEntity) {
        switch (creditOrderManufacturerEntity) {
            case DOMESTIC:
                return "domestic";
            case IMPORT:
                return "import";
        }
        // Any unmatched value falls back to an empty string. A null argument fails in the switch
        // before reaching this line.
        return "";
    }

    @Override
    public CreditOrderManufacturerEntity reverseMap(String creditOrderManufacturerEntity) {
        throw new IllegalStateException("reverseMap unsupported");
    }
}
