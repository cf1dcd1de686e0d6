/*
 * Produces formatted date strings for credit deal date fields. Three of them are computed from
 * today's date and the rest are read from a deal response held as mutable state. setDealResponse
 * must be called before map, even for the computed cases, or map throws IllegalStateException.
 * Computed dates are formatted with ShortDateMapper.reverseMap, and deal fields with its convert.
 * The held deal stays in place across calls, so one instance serves one deal until it is replaced.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ua.renlalix.cb.core.entity.CreditResponseFieldDate;
import ua.renlalix.cb.data.network.response.CreditDealResponse;
import app.util.Converter;

/**
 * Formats date fields of a credit deal. Either a computed date or a field of the deal set through
 * setDealResponse.
 */
public class CreditResponseFieldDateMapper extends Converter<CreditResponseFieldDate, String> {

    private final ShortDateMapper dateFormatter;
    /**
     * Null until setDealResponse assigns it, and map refuses to run while it is null.
     */
    private CreditDealResponse dealResponse;

    public CreditResponseFieldDateMapper(ShortDateMapper dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    private String getFirstOfNextMonth() {
        Calendar calendar = GregorianCalendar.getInstance();
        // On the 15th the result is the 1st of next month, but on the 1st it is today.
        // Calendar.add rolls December over into January of the next year.
        if (calendar.get(Calendar.DAY_OF_MONTH) > 1) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return dateFormatter.reverseMap(calendar.getTime());
    }

    private String getTwentyFifthDate() {
        Calendar calendar = GregorianCalendar.getInstance();
        // On days 26 to 31 the result is the 25th of next month. On days 1 to 25, including the
        // 25th itself, it is the 25th of this month.
        if (calendar.get(Calendar.DAY_OF_MONTH) > 25) {
            calendar.set(Calendar.DAY_OF_MONTH, 25);
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 25);
        }
        return dateFormatter.reverseMap(calendar.getTime());
    }

    private String getLastDayOfMonth(){
       Calendar calendar = GregorianCalendar.getInstance();
       // getActualMaximum follows the month's real length, for example 30 for April and 29 for
       // February in a leap year.
       int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
       calendar.set(Calendar.DAY_OF_MONTH, lastDay);
       return dateFormatter.reverseMap(calendar.getTime());
    }

    @Override
    public String map(CreditResponseFieldDate input) {
        if (dealResponse == null) {
            throw new IllegalStateException("please call first method setDealResponse(CreditDealResponse dealResponse)");
        }
        // A null input throws NullPointerException here, because Java cannot switch on a null
        // enum.
        switch (input) {
            case DATE_1:
                return getFirstOfNextMonth();
            case DATE_25:
                return getTwentyFifthDate();
            case LAST_DAY_OF_MONTH:
                return getLastDayOfMonth();
            case DAT_P:
                return dateFormatter.convert(dealResponse.getDatP());
            case DAT_S:
                return dateFormatter.convert(dealResponse.getDatS());
            case PLAN_DATE:
                return dateFormatter.convert(dealResponse.getPlanDate());
            case DATE_START_EX:
                return dateFormatter.convert(dealResponse.getDateStartEx());
        }
        // Reached only by a constant that the switch above does not list.
        throw new IllegalStateException("Unexpected value: " + input);
    }

    @Override
    public CreditResponseFieldDate reverseMap(String s) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setDealResponse(CreditDealResponse dealResponse) {
        this.dealResponse = dealResponse;
    }
}
