/*
 * Builds a year-type period entity that offers the previous and the current calendar year. The
 * years are read from the device clock on each map call. The selection and the year, month and
 * quarter values are copied from the defaults stored by setDefaults.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ValviVelDocumentPeriodType;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypePeriodEntity;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodDefaultsResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodResponse;

/**
 * Builds a yearly reporting period from the defaults passed to setDefaults; the response passed to
 * map is not read.
 */
public class ValviVelYearPeriodMapper extends Converter<ValviVelDocumentTypePeriodResponse, ValviVelDocumentTypePeriodEntity> {

    /**
     * The mapper's only state; it has no constructor arguments.
     */
    private ValviVelDocumentTypePeriodDefaultsResponse defaults;

    /**
     * Unlike the month and quarter mappers, the selected value is the defaults' year string
     * itself, not a label looked up in the list, so it is passed on even when it is not one of the
     * two offered years.
     */
    @Override
    public ValviVelDocumentTypePeriodEntity map(ValviVelDocumentTypePeriodResponse value) {
        // LinkedHashMap keeps the years in order, oldest first.
        LinkedHashMap<String, String> yearList = new LinkedHashMap<>();
        // A new calendar is made on each call, in the default time zone and locale, so the offered
        // years move forward when the year changes, without a new mapper.
        Calendar calendar = GregorianCalendar.getInstance();

        // offers the previous and the current year
        int currentYear = calendar.get(Calendar.YEAR);
        // The year list is always two entries, for example 2023 and 2024 when the current year is
        // 2024.
        for (int year = currentYear - 1; year <= currentYear; year++)
            yearList.put(String.valueOf(year), String.valueOf(year));

        // setDefaults must be called before map, or this line throws a NullPointerException.
        return new ValviVelDocumentTypePeriodEntity(ValviVelDocumentPeriodType.YEAR,
                defaults.getYear(),
                defaults.getYear(),
                defaults.getMonth(),
                defaults.getQuarter(),
                yearList);
    }

    @Override
    public ValviVelDocumentTypePeriodResponse reverseMap(ValviVelDocumentTypePeriodEntity value) {
        // One-way mapping: converting an entity back always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * The defaults are kept on this instance and used by every later map call.
     */
    public void setDefaults(ValviVelDocumentTypePeriodDefaultsResponse defaults) {
        // Stored as given; a null makes the next map call throw.
        this.defaults = defaults;
    }

}
