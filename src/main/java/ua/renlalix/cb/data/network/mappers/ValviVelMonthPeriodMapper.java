/*
 * Turns a period response into a month-type period entity whose choices pair the keys "1" to "12"
 * with month names from AmountLabels. The response passed to map is not read. The selected month
 * name and the year, month and quarter values all come from the defaults stored by setDefaults.
 * Those defaults stay on the instance and serve every later map call until setDefaults replaces
 * them. Mapping back from an entity is not supported.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.LinkedHashMap;
import java.util.Map;

import app.labels.AmountLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.ValviVelDocumentPeriodType;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypePeriodEntity;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodDefaultsResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodResponse;

/**
 * Builds the month picker for a reporting period. setDefaults must be called before map, or map
 * throws on the null defaults.
 */
public class ValviVelMonthPeriodMapper
        extends Converter<ValviVelDocumentTypePeriodResponse, ValviVelDocumentTypePeriodEntity> {

    /**
     * Supplies month names by 0-based index; set once in the constructor and never replaced.
     */
    private final AmountLabels monthNames;
    /**
     * Replaced on every setDefaults call, so one shared instance maps with whichever defaults were
     * set last.
     */
    private ValviVelDocumentTypePeriodDefaultsResponse defaults;

    public ValviVelMonthPeriodMapper(final AmountLabels monthNames) {
        this.monthNames = monthNames;
    }

    @Override
    public ValviVelDocumentTypePeriodEntity map(final ValviVelDocumentTypePeriodResponse value) {
        // month numbers are 1-based keys, month names are looked up by 0-based index
        final Map<String, String> months = new LinkedHashMap<>();
        // This gives keys "1" to "12" in calendar order, kept in that order by LinkedHashMap. Key
        // "1" maps to getMonthName(0).
        for (int month = 0; month < 12; month++) {
            months.put(String.valueOf(month + 1), monthNames.getMonthName(month));
        }
        // The default month must be given as an unpadded number string. For example, "03" finds no
        // key, so defaultMonth is null.
        final String defaultMonth = months.get(defaults.getMonth());
        // The matched name becomes the selected value, while the raw defaults month string is
        // passed on separately and unchanged, even when it matched no key.
        return new ValviVelDocumentTypePeriodEntity(
                ValviVelDocumentPeriodType.MONTH,
                defaultMonth,
                defaults.getYear(),
                defaults.getMonth(),
                defaults.getQuarter(),
                months
        );
    }

    @Override
    public ValviVelDocumentTypePeriodResponse reverseMap(final ValviVelDocumentTypePeriodEntity value) {
        // One-way mapping: any call to turn an entity back into a response fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * The argument is stored as given; a null here makes the next map call throw.
     */
    public void setDefaults(final ValviVelDocumentTypePeriodDefaultsResponse defaults) {
        this.defaults = defaults;
    }
}
