/*
 * Converts a list of manufacturer response values into field-value entities. Each entity pairs a
 * manufacturer constant with whatever the injected manufacturer mapper returns for it. Matching is
 * done by constant name, ignoring case, so a response value with no same-named entity constant is
 * dropped without any error. Only this one direction is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderManufacturerEntity;
import ua.renlalix.cb.data.network.response.CreditOrderFieldManufacturerResponse;
import app.util.Converter;

public class CreditOrderManufacturerListMapper extends Converter<List<CreditOrderFieldManufacturerResponse>, List<CreditOrderFieldValueEntity<CreditOrderManufacturerEntity>>> {

    private final CreditOrderManufacturerMapper manufacturerMapper;

    public CreditOrderManufacturerListMapper(CreditOrderManufacturerMapper manufacturerMapper) {
        this.manufacturerMapper = manufacturerMapper;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderManufacturerEntity>> map(List<CreditOrderFieldManufacturerResponse> input) {
        List<CreditOrderFieldValueEntity<CreditOrderManufacturerEntity>> manufacturers = new ArrayList<>();
        // The input list must not be null. An empty list gives an empty result. Output order
        // follows input order, and a value that appears twice in the input produces two entries.
        for (CreditOrderFieldManufacturerResponse creditOrderFieldManufacturerResponse : input) {
            for (CreditOrderManufacturerEntity manufacturer : CreditOrderManufacturerEntity.values()) {
                // Every response value is compared with every entity constant, and each constant
                // that matches adds its own entry.
                if (manufacturer.name().equalsIgnoreCase(creditOrderFieldManufacturerResponse.name())) {
                    manufacturers.add(new CreditOrderFieldValueEntity<>(manufacturerMapper.map(manufacturer), manufacturer));
                }
            }
        }
        return manufacturers;
    }

    @Override
    public List<CreditOrderFieldManufacturerResponse> reverseMap(List<CreditOrderFieldValueEntity<CreditOrderManufacturerEntity>> items) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
