/*
 * Static helpers that build month-name date formats from string resources, and convert Dates to
 * and from Unix seconds and local or GMT day starts. Conversions to seconds divide milliseconds by
 * 1000, truncating. The day helpers work in the default Calendar time zone.
 */
package app.dateutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.res.ArrayRes;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat genitiveMonthFormat(Context context) {
        // The US symbols supply everything except the month names, which the resource array
        // replaces.
        final DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.US);
        symbols.setMonths(context.getResources().getStringArray(ArrayRes.months_genitive_values));
        return new SimpleDateFormat("d MMMM yyyy", symbols);
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat fullMonthFormat(Context context) {
        final DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.US);
        symbols.setMonths(context.getResources().getStringArray(ArrayRes.months_full_values));
        return new SimpleDateFormat("MMMM yyyy", symbols);
    }

    public static int getDayOfWeek() {
        // Sunday is 1 and Saturday 7, in the default time zone.
        return GregorianCalendar.getInstance().get(GregorianCalendar.DAY_OF_WEEK);
    }

    public static long daysBetween(final Date date1, final Date date2) {
        // The absolute difference makes argument order irrelevant, and the conversion truncates:
        // 47 hours gives 1 day.
        final long diffInMillis = Math.abs(date1.getTime() - date2.getTime());
        return TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS);
    }

    public static Date nextDay(Date date) {
        // Truncating first makes the result the next midnight: 15:30 on the 3rd gives 00:00 on the
        // 4th. Adding to DATE rolls over month ends.
        date = startOfDay(date);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    public static long unixTimeOfNextDay(final Date today) {
        return toUnixSeconds(nextDay(today));
    }

    public static Date startOfDay(Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // HOUR and AM_PM are zeroed as well as HOUR_OF_DAY, so the result is midnight whichever
        // hour fields the Calendar resolves from.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.AM_PM, 0);
        return cal.getTime();
    }

    public static long startOfDayUnix(Date date) {
        return toUnixSeconds(startOfDay(date));
    }

    public static Date fromUnixSeconds(long seconds) {
        final long millis = seconds * 1000L;
        return new Date(millis);
    }

    /**
     * Accepts digits only. Null, a sign or an empty value gives null.
     */
    public static Date parseUnixSeconds(final String seconds) {
        // A digit string beyond the long range makes Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(seconds) && TextUtils.isDigitsOnly(seconds)) {
            return fromUnixSeconds(Long.valueOf(seconds));
        } else {
            return null;
        }
    }

    public static long parseToUnix(DateFormat format, String date) {
        Date parseDate = null;
        try {
            parseDate = format.parse(date);
        } catch (ParseException e) {
            // An unparseable string gives 0 rather than an exception.
            return 0;
        }
        return parseDate.getTime() / 1000;
    }

    public static long toUnixSeconds(Date date) {
        // Integer division truncates: 1999 ms gives 1 second.
        return date.getTime() / 1000;
    }

    /**
     * Returns GMT midnight of the day that the given date falls on in the local zone; the GMT zone
     * is set after the fields, so they are read as GMT.
     */
    public static Date startOfDayGmt(Date date) {
        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        // Example: 01:30 on the 5th in a UTC+2 zone gives 00:00 GMT on the 5th.
        calendar.set(GregorianCalendar.HOUR_OF_DAY, 0);
        calendar.set(GregorianCalendar.MINUTE, 0);
        calendar.set(GregorianCalendar.SECOND, 0);
        calendar.set(GregorianCalendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        return calendar.getTime();
    }
}
