/*
 * Reads period defaults from the raw JSON "defaults" element of a response and replaces
 * placeholder zero values. The element is parsed with Gson only when it is a JSON object. An
 * array, a primitive or JSON null gives an empty defaults object instead. The year used for
 * replacement is the current year, taken once when the mapper is created.
 */
package ua.renlalix.cb.data.network.mappers;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodDefaultsResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodResponse;
import app.util.Converter;

public class ValviVelDocumentTypePeriodMapper extends Converter<ValviVelDocumentTypePeriodResponse, ValviVelDocumentTypePeriodDefaultsResponse> {

    /**
     * Captured only once in the constructor, so a long-lived instance keeps the year it was
     * created in even after the year changes.
     */
    private final int current;

    public ValviVelDocumentTypePeriodMapper() {
        final Calendar calendar = GregorianCalendar.getInstance();
        current = calendar.get(Calendar.YEAR);
    }

    @Override
    public ValviVelDocumentTypePeriodDefaultsResponse map(ValviVelDocumentTypePeriodResponse input) {
        ValviVelDocumentTypePeriodDefaultsResponse defaultsResponse = null;
        // getDefaults must return a non-null element, otherwise this call throws
        // NullPointerException.
        if (input.getDefaults().isJsonObject()) {
            Gson gson = new Gson();
            defaultsResponse = gson.fromJson(input.getDefaults(), ValviVelDocumentTypePeriodDefaultsResponse.class);
        }
        // Makes sure the zero checks below always have an object to work on.
        if (defaultsResponse == null) {
            defaultsResponse = new ValviVelDocumentTypePeriodDefaultsResponse();
        }
        //patch for values "0"
        if ("0".equals(defaultsResponse.getYear())) {
            // A year of "0" becomes the year held in current.
            defaultsResponse.setYear(String.valueOf(current));
        }
        // A quarter or month of "0" falls back to "1". Values other than the exact string "0",
        // null included, are left as they are.
        if ("0".equals(defaultsResponse.getQuarter())) {
            defaultsResponse.setQuarter("1");
        }
        if ("0".equals(defaultsResponse.getMonth())) {
            defaultsResponse.setMonth("1");
        }
        return defaultsResponse;
    }

    @Override
    public ValviVelDocumentTypePeriodResponse reverseMap(ValviVelDocumentTypePeriodDefaultsResponse valviVelDocumentTypePeriodEntity) {
        throw new UnsupportedOperationException();
    }

}
