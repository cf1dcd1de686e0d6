/*
 * Converts between ServiceLevel and CreditClientTypeEntity in both directions by constant name.
 * Both enums must declare matching names, because a name missing on the other side makes valueOf
 * throw IllegalArgumentException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditClientTypeEntity;
import ua.renlalix.cb.data.network.response.ServiceLevel;

public class CreditClientTypeMapper extends Converter<ServiceLevel, CreditClientTypeEntity> {

    @Override
    public CreditClientTypeEntity map(ServiceLevel object) {
        return CreditClientTypeEntity.valueOf(object.name());
    }

    @Override
    public ServiceLevel reverseMap(CreditClientTypeEntity object) {
        return ServiceLevel.valueOf(object.name());
    }

}
