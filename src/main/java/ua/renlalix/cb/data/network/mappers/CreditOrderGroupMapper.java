/*
 * Converts between the response and entity credit order group enums by constant name, in both
 * directions. valueOf throws IllegalArgumentException if a name exists on one side but not on the
 * other.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.data.network.response.CreditOrderGroupResponse;

public class CreditOrderGroupMapper extends Converter<CreditOrderGroupResponse,CreditOrderGroupEntity> {
    @Override
    public CreditOrderGroupEntity map(CreditOrderGroupResponse entity) {
        return CreditOrderGroupEntity.valueOf(entity.name());
    }

    @Override
    public CreditOrderGroupResponse reverseMap(CreditOrderGroupEntity entity) {
        return CreditOrderGroupResponse.valueOf(entity.name());
    }
}
