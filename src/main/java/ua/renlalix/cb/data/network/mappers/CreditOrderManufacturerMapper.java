/*
 * Turns a manufacturer entity into display text through CreditOrderLabels.getManufacturerName.
 * Mapping text back to an entity is not supported and throws UnsupportedOperationException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditOrderLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderManufacturerEntity;

public class CreditOrderManufacturerMapper extends Converter<CreditOrderManufacturerEntity, String> {
    @Override
    public String map(CreditOrderManufacturerEntity entity) {
        return manufacturerFormatter.getManufacturerName(entity);
    }

    @Override
    public CreditOrderManufacturerEntity reverseMap(String entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    /**
     * These labels are the only source of manufacturer names, so the text map returns depends
     * entirely on them.
     */
    private final CreditOrderLabels manufacturerFormatter;

    public CreditOrderManufacturerMapper(CreditOrderLabels manufacturerFormatter) {
        this.manufacturerFormatter = manufacturerFormatter;
    }
}
