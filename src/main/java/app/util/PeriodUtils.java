/*
 * Builds and prints date periods as PeriodEntity values.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import ua.renlalix.cb.core.entity.PeriodEntity;

public class PeriodUtils {

    public static PeriodEntity currentPeriod() {
        final Calendar calendar = GregorianCalendar.getInstance();
        // Both dates come from the same calendar reading, so the period starts and ends at one
        // instant and format prints a single date.
        final Date firstDate = calendar.getTime();
        final Date lastDate = calendar.getTime();
        return new PeriodEntity(firstDate, lastDate);
    }

    public static String format(PeriodEntity period) {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        // Empty when the period or either end is null, one date when start equals end, otherwise
        // "start - end", in the default locale.
        return period != null && period.getStart() != null && period.getEnd() != null
                ? period.getStart().equals(period.getEnd())
                ? sdf.format(period.getStart())
                : String.format("%s - %s", sdf.format(period.getStart()), sdf.format(period.getEnd()))
                : "";
    }

}
