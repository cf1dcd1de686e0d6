/*
 * Builds a SettingsStubEntity that holds one optional date, taken from the budget structural
 * availability value of the settings response; reverseMap is unsupported.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Date;

import app.util.Converter;
import ua.renlalix.cb.core.entity.SettingsStubEntity;
import ua.renlalix.cb.data.network.response.SettingsResponse;

public class SettingsStubMapper extends Converter<SettingsResponse, SettingsStubEntity> {

    @Override
    public SettingsStubEntity map(SettingsResponse value) {

        // The date stays null when the response has no value. Otherwise the value is multiplied by
        // 1000 in long arithmetic to get the milliseconds Date expects, so 90 becomes 90000.
        Date budgetStructuralAvailableFrom = null;

        // the value is given in seconds
        if(value.getBudgetStructuralAvailableFrom() != null)
            budgetStructuralAvailableFrom = new Date(value.getBudgetStructuralAvailableFrom().longValue() * 1000L);

        return new SettingsStubEntity(budgetStructuralAvailableFrom);
    }

    @Override
    public SettingsResponse reverseMap(SettingsStubEntity value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
