/*
 * Builds a display name for a corporate card from three space-separated parts: the account, then
 * the fuel name for fuel cards or the currency entity for other types, then the card name.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CorporateEntity;
import app.labels.FuelLabels;
import app.util.Converter;

public class CorporateCardNameMapper extends Converter<CorporateEntity, String> {

    private final FuelLabels fuelFormatter;

    public CorporateCardNameMapper(FuelLabels fuelFormatter) {
        this.fuelFormatter = fuelFormatter;
    }

    @Override
    public String map(CorporateEntity corporateEntity) {
        String result;
        // Only the FUEL type takes the fuel path, and any other type, including a null one, uses
        // the currency; String.format renders a null part as the text "null".
        if (corporateEntity.getType() == CorporateEntity.Type.FUEL) {
            String fuel = fuelFormatter.fuelName(corporateEntity.getFuelType());
            result = String.format("%s %s %s", corporateEntity.getAccount(), fuel, corporateEntity.getCardName());
        } else {
            result = String.format("%s %s %s", corporateEntity.getAccount(), corporateEntity.getCurrencyEntity(), corporateEntity.getCardName());
        }
        return result;
    }

    @Override
    public CorporateEntity reverseMap(String response) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
