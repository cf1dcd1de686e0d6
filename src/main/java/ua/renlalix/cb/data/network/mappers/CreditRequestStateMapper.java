/*
 * Converts between the network and core state enums by constant name through valueOf in both
 * directions, so both enums must declare matching names; a name missing on the target side makes
 * valueOf throw IllegalArgumentException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditRequestStateEntity;
import ua.renlalix.cb.data.network.response.CreditRequestState;

public class CreditRequestStateMapper extends Converter<CreditRequestState, CreditRequestStateEntity> {
    @Override
    public CreditRequestStateEntity map(CreditRequestState state) {
        return CreditRequestStateEntity.valueOf(state.name());
    }

    @Override
    public CreditRequestState reverseMap(CreditRequestStateEntity credit) {
        return CreditRequestState.valueOf(credit.name());
    }
}
