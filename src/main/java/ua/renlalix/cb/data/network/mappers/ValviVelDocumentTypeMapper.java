/*
 * Copies type id, main form code and type name from a ValviVel document type response into its
 * entity. The input must not be null. Only this direction is supported, and reverseMap always
 * throws UnsupportedOperationException.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypeResponse;
import app.util.Converter;

public class ValviVelDocumentTypeMapper extends Converter<ValviVelDocumentTypeResponse, ValviVelDocumentTypeEntity> {

    @Override
    public ValviVelDocumentTypeEntity map(ValviVelDocumentTypeResponse input) {
        return new ValviVelDocumentTypeEntity(
                input.getTypeId(),
                input.getMainFormCode(),
                input.getTypeName()
        );
    }

    @Override
    public ValviVelDocumentTypeResponse reverseMap(ValviVelDocumentTypeEntity valviVelDocumentEntity) {
        throw new UnsupportedOperationException();
    }

}
