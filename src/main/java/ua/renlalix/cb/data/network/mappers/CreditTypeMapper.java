/*
 * Converts between the network credit type enum and the core credit type enum by matching constant
 * names. A null network value stands for UNKNOWN on the core side, in both directions.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditTypeEntity;
import ua.renlalix.cb.data.network.response.CreditRequestType;

public class CreditTypeMapper extends Converter<CreditRequestType, CreditTypeEntity> {

    @Override
    public CreditTypeEntity map(CreditRequestType creditRequestType) {
        if (creditRequestType == null) {
            return CreditTypeEntity.UNKNOWN;
        } else {
            // valueOf throws IllegalArgumentException when the core enum has no constant with this
            // exact name, so the two enums must keep matching names.
            return CreditTypeEntity.valueOf(creditRequestType.name());
        }
    }

    @Override
    public CreditRequestType reverseMap(CreditTypeEntity creditTypeEntity) {
        if (creditTypeEntity == CreditTypeEntity.UNKNOWN) {
            // UNKNOWN becomes null, which map turns back into UNKNOWN.
            return null;
        } else {
            return CreditRequestType.valueOf(creditTypeEntity.name());
        }
    }
}
