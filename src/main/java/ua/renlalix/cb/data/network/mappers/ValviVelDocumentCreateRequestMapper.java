/*
 * Turns a document type entity into a create-document request made of its id, a one-letter period
 * type code, and year, quarter and month strings. map first picks a default period through
 * getPeriod. It then fills each of year, quarter and month from the first period of that exact
 * type in the list, and passes the default period's value to orElse for the case where no such
 * period exists. reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import app.util.Converter;
import app.util.Maybe;
import ua.renlalix.cb.core.entity.ValviVelDocumentPeriodType;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypePeriodEntity;
import ua.renlalix.cb.data.network.request.ValviVelCreateDocumentRequest;

public class ValviVelDocumentCreateRequestMapper
        extends Converter<ValviVelDocumentTypeEntity, ValviVelCreateDocumentRequest> {

    /**
     * Returns the month of the first MONTH period, wrapped by Maybe.ofNullable, or Maybe.empty()
     * when the list has no MONTH period; getQuarter and getYear follow the same pattern for their
     * own types.
     */
    private Maybe<String> getMonth(List<ValviVelDocumentTypePeriodEntity> periods) {
        for (ValviVelDocumentTypePeriodEntity period : periods) {
            if (period.getType() == ValviVelDocumentPeriodType.MONTH) {
                return Maybe.ofNullable(period.getMonth());
            }
        }
        return Maybe.empty();
    }

    /**
     * Unlike the per-type lookups, this keeps the last period whose type equals the document's
     * period type, not the first.
     */
    private ValviVelDocumentTypePeriodEntity getPeriod(ValviVelDocumentTypeEntity type) {
        ValviVelDocumentTypePeriodEntity matched = null;
        for (ValviVelDocumentTypePeriodEntity period : type.getPeriods()) {
            if (period.getType() == type.getPeriodType()) matched = period;
        }
        // No period of the document's own type: fall back to the current year
        if (matched == null) {
            // The year comes from a calendar in the default time zone at call time, so the same
            // input can map differently once a new year begins.
            String currentYear = String.valueOf(GregorianCalendar.getInstance().get(Calendar.YEAR));
            matched = new ValviVelDocumentTypePeriodEntity(ValviVelDocumentPeriodType.NONE, currentYear);
        }
        return matched;
    }

    /**
     * Translates a period type to its one-letter code; NONE and any other value fall through to
     * "N".
     */
    private String getPeriodType(ValviVelDocumentPeriodType type) {
        switch (type) {
            case MONTH:
                return "M";
            case QUARTER:
                return "Q";
            case YEAR:
                return "Y";
            case NONE:
            default:
                return "N";
        }
    }

    private Maybe<String> getQuarter(List<ValviVelDocumentTypePeriodEntity> periods) {
        for (ValviVelDocumentTypePeriodEntity period : periods) {
            if (period.getType() == ValviVelDocumentPeriodType.QUARTER) {
                return Maybe.ofNullable(period.getQuarter());
            }
        }
        return Maybe.empty();
    }

    private Maybe<String> getYear(List<ValviVelDocumentTypePeriodEntity> periods) {
        for (ValviVelDocumentTypePeriodEntity period : periods) {
            if (period.getType() == ValviVelDocumentPeriodType.YEAR) {
                return Maybe.ofNullable(period.getYear());
            }
        }
        return Maybe.empty();
    }

    @Override
    public ValviVelCreateDocumentRequest map(ValviVelDocumentTypeEntity type) {
        String strucId = type.getId();
        String periodType = getPeriodType(type.getPeriodType());
        // Example: period type QUARTER with periods [YEAR, QUARTER] gives code "Q" and the QUARTER
        // entry as the default. Year and quarter come from their own entries, while month has no
        // MONTH entry and so falls back to the QUARTER entry's getMonth.
        ValviVelDocumentTypePeriodEntity defaultPeriod = getPeriod(type);
        List<ValviVelDocumentTypePeriodEntity> allPeriods = type.getPeriods();
        String year = getYear(allPeriods).orElse(defaultPeriod.getYear());
        String quarter = getQuarter(allPeriods).orElse(defaultPeriod.getQuarter());
        String month = getMonth(allPeriods).orElse(defaultPeriod.getMonth());
        return new ValviVelCreateDocumentRequest(strucId, periodType, year, quarter, month);
    }

    @Override
    public ValviVelDocumentTypeEntity reverseMap(ValviVelCreateDocumentRequest request) {
        throw new UnsupportedOperationException();
    }
}
