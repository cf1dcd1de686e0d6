/*
 * Converts between operation type constants and their exact names; an unknown name makes valueOf
 * throw IllegalArgumentException and null throws NullPointerException, while reverseMap passes
 * null through.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CorporateCardOperationType;

import app.util.Converter;

public class CorporateCardOperationTypeMapper extends Converter<String, CorporateCardOperationType> {
    @Override public CorporateCardOperationType map(String value) throws Exception {
        return CorporateCardOperationType.valueOf(value);
    }

    @Override public String reverseMap(CorporateCardOperationType o) {
        return o != null ? o.name() : null;
    }
}
