/*
 * Translates a credit order field name constant into display text through the injected
 * CreditOrderLabels. Only this one direction is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditOrderLabels;
import ua.renlalix.cb.data.network.response.CreditOrderFieldNameResponse;
import app.util.Converter;

public class CreditOrderFieldNameMapper extends Converter<CreditOrderFieldNameResponse, String> {

    private final CreditOrderLabels fieldNameTranslator;

    public CreditOrderFieldNameMapper(CreditOrderLabels fieldNameTranslator) {
        this.fieldNameTranslator = fieldNameTranslator;
    }

    @Override
    public String map(CreditOrderFieldNameResponse input) {
        // A null name gives null text rather than a lookup.
        if (input == null) {
            return null;
        }
        // The constant's name is lowercased before lookup, so a constant NAME is looked up under
        // the key name.
        return fieldNameTranslator.translate(input.name().toLowerCase());
    }

    @Override
    public CreditOrderFieldNameResponse reverseMap(String s) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
