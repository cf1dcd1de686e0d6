/*
 * Chooses how a document type's period is mapped from its period type code: "Y", "Q" and "M" go to
 * the year, quarter and month mappers, each first given the defaults built by
 * ValviVelDocumentTypePeriodMapper. A null or any other code gives an entity of type NONE holding
 * the current calendar year as a string. Only the forward direction is implemented.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.GregorianCalendar;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ValviVelDocumentPeriodType;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypePeriodEntity;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodDefaultsResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodResponse;

public class ValviVelPeriodMapper extends Converter<ValviVelDocumentTypePeriodResponse, ValviVelDocumentTypePeriodEntity> {

    private final ValviVelDocumentTypePeriodMapper defaultsMapper;
    private final ValviVelYearPeriodMapper yearMapper;
    private final ValviVelQuarterPeriodMapper quarterMapper;
    private final ValviVelMonthPeriodMapper monthMapper;

    public ValviVelPeriodMapper(ValviVelDocumentTypePeriodMapper defaultsMapper,
                                           ValviVelYearPeriodMapper yearMapper,
                                           ValviVelQuarterPeriodMapper quarterMapper,
                                           ValviVelMonthPeriodMapper monthMapper) {
        this.defaultsMapper = defaultsMapper;
        this.yearMapper = yearMapper;
        this.quarterMapper = quarterMapper;
        this.monthMapper = monthMapper;
    }

    @Override
    public ValviVelDocumentTypePeriodEntity map(ValviVelDocumentTypePeriodResponse from) {
        String periodType = from.getPeriodType();

        // This check must come before the switch, since switching on a null String throws
        // NullPointerException; it also skips building defaults.
        if (periodType == null) {
            String currentYear = String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR));
            return new ValviVelDocumentTypePeriodEntity(ValviVelDocumentPeriodType.NONE, currentYear);
        }
        ValviVelDocumentTypePeriodDefaultsResponse periodDefaults = defaultsMapper.map(from);
        // The sub-mappers hold the defaults as state, so setDefaults has to run right before each
        // map call; for "Q" the quarter mapper receives the defaults and builds the whole entity.
        switch (periodType) {
            case "Y":
                yearMapper.setDefaults(periodDefaults);
                return yearMapper.map(from);

            case "Q":
                quarterMapper.setDefaults(periodDefaults);
                return quarterMapper.map(from);

            case "M":
                monthMapper.setDefaults(periodDefaults);
                return monthMapper.map(from);
        }
        // Unrecognised codes, for example "W", end here with the same NONE result, the year read
        // from the default calendar at call time.
        String currentYear = String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR));
        return new ValviVelDocumentTypePeriodEntity(ValviVelDocumentPeriodType.NONE, currentYear);
    }

    @Override
    public ValviVelDocumentTypePeriodResponse reverseMap(ValviVelDocumentTypePeriodEntity valviVelDocumentTypePeriodEntity) {
        throw new UnsupportedOperationException();
    }
}
