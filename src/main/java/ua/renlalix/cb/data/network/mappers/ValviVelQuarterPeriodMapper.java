/*
 * Turns a period response into a quarter-type period entity with four choices keyed "1" to "4".
 * The choice texts come from AmountLabels, either the cumulative set or the plain set, depending
 * on the response's cumulative flag. The selected text is looked up from the stored defaults'
 * quarter, and the defaults' year, month and quarter are copied into the entity unchanged. The
 * defaults stay on the instance and are reused by every map call until setDefaults replaces them.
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
 * Builds a quarter period entity; setDefaults must be called before map, otherwise
 * defaultsResponse is null and map throws.
 */
public class ValviVelQuarterPeriodMapper extends Converter<ValviVelDocumentTypePeriodResponse, ValviVelDocumentTypePeriodEntity> {

    /**
     * Written by setDefaults and read by every later map call.
     */
    private ValviVelDocumentTypePeriodDefaultsResponse defaultsResponse;
    /**
     * Source of the quarter texts, looked up by index 0 to 3 in both the plain and the cumulative
     * form.
     */
    private final AmountLabels periodTextProvider;

    public ValviVelQuarterPeriodMapper(AmountLabels periodTextProvider) {
        this.periodTextProvider = periodTextProvider;
    }

    @Override
    public ValviVelDocumentTypePeriodEntity map(ValviVelDocumentTypePeriodResponse response) {

        // LinkedHashMap keeps quarter keys in "1".."4" order for display.
        Map<String, String> quarters = new LinkedHashMap<>();

        // The flag is the same on every pass, so all four texts always come from one set and are
        // never mixed.
        for (int i = 0; i < 4; i++) {
            // A cumulative value of exactly "Y" picks the cumulative texts; any other value, null
            // included, picks the plain ones.
            String quarter = "Y".equals(response.getCumulative())
                    ? periodTextProvider.getCumulativeQuarterText(i) : periodTextProvider.getQuarterText(i);
            // Keys are 1-based while the label index is 0-based, so index 0 is stored under "1".
            quarters.put(String.valueOf(i + 1), quarter);
        }

        // Null when the default quarter is not one of "1".."4".
        String quarterMonth = quarters.get(defaultsResponse.getQuarter());

        // For example, a default quarter "2" selects the text stored for label index 1, and "2" is
        // also passed on as the raw quarter.
        return new ValviVelDocumentTypePeriodEntity(
                ValviVelDocumentPeriodType.QUARTER,
                quarterMonth,
                defaultsResponse.getYear(),
                defaultsResponse.getMonth(),
                defaultsResponse.getQuarter(),
                quarters);
    }

    @Override
    public ValviVelDocumentTypePeriodResponse reverseMap(ValviVelDocumentTypePeriodEntity value) {
        // One-way mapping: converting an entity back always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public void setDefaults(ValviVelDocumentTypePeriodDefaultsResponse defaultsResponse) {
        // Stored as given, null included; a null makes the next map call throw.
        this.defaultsResponse = defaultsResponse;
    }

}
