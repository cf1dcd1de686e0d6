/*
 * Turns the company data choice into a one-letter request value: STARTUP becomes "y" and BUSINESS
 * becomes "n". The reverse direction throws IllegalStateException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderCompanyDataEntity;

public class CreditCompanyDataRequestMapper extends Converter<CreditOrderCompanyDataEntity, String> {


    @Override
    public String map(CreditOrderCompanyDataEntity creditOrderCompanyDataEntity) {
        switch (creditOrderCompanyDataEntity) {
            case STARTUP:
                return "y";
            case BUSINESS:
                return "n";
        }
        // Reached when no case matches, and the result is null. A null argument throws in the
        // switch before reaching this line.
        return null;
    }

    @Override
    public CreditOrderCompanyDataEntity reverseMap(String creditOrderCompanyDataEntity) {
        throw new IllegalStateException("reverseMap unsupported");
    }
}
