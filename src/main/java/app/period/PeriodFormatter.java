/*
 * Converts between PeriodEntity values and dd.MM.yyyy text, either a single date or a range of two
 * dates joined by a spaced dash. Two fallbacks are fixed when the formatter is built:
 * defaultPeriod runs from that moment to one calendar month later, and emptyPeriod starts and ends
 * at that moment. Blank or unparseable input yields a fallback instead of an exception, and one
 * SimpleDateFormat is reused by every method.
 */
package app.period;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.renlalix.cb.core.entity.PeriodEntity;

public class PeriodFormatter {

  private final SimpleDateFormat dateFormat;
  private final PeriodEntity defaultPeriod;
  private final PeriodEntity emptyPeriod;

  public PeriodFormatter() {
    dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    final Calendar calendar = GregorianCalendar.getInstance();
    final Date today = calendar.getTime();
    calendar.add(Calendar.MONTH, 1);
    final Date month = calendar.getTime();

    defaultPeriod = new PeriodEntity(today, month);
    emptyPeriod = new PeriodEntity(today, today);
  }

  public PeriodEntity parse(String input) {
    // Parses the same text for start and end, so one date gives a period starting and ending on
    // that day; empty or unparseable text gives emptyPeriod.
    if (TextUtils.isEmpty(input)) return emptyPeriod;

    try {
      Date start = dateFormat.parse(input);
      Date end = dateFormat.parse(input);
      return new PeriodEntity(start, end);
    } catch (ParseException e) {
      return emptyPeriod;
    }
  }

  public String formatStart(PeriodEntity entity) {
    if (entity != null && entity.getStart() != null) {
      return dateFormat.format(entity.getStart());
    }
    return dateFormat.format(emptyPeriod.getStart());
  }

  public String formatRange(PeriodEntity period) {
    Date start = period.getStart();
    Date end = period.getEnd();

    if (start == null || end == null) {
      start = defaultPeriod.getStart();
      end = defaultPeriod.getEnd();
    }

    return String.format("%s - %s", dateFormat.format(start), dateFormat.format(end));
  }

  public PeriodEntity parseRange(String input) {
    if (TextUtils.isEmpty(input)) {
      return defaultPeriod;
    }

    // Days 1 to 31 and months 1 to 12 with optional leading zero, years 1900 to 2099; there is no
    // end anchor, so trailing text still matches.
    String pattern = "^(3[01]|[12][0-9]|0?[1-9])\\.(1[012]|0?[1-9])\\.((?:19|20)\\d{2})\\s-\\s(3[01]|[12][0-9]|0?[1-9])\\.(1[012]|0?[1-9])\\.((?:19|20)\\d{2})";
    Pattern r = Pattern.compile(pattern);
    Matcher m = r.matcher(input);
    if (m.find()) {
      try {
        // The substrings follow the matched groups: the first date ends with group 3, and the
        // end date starts with group 4.
        final Date start = dateFormat.parse(input.substring(0, m.end(3)));
        final Date end = dateFormat.parse(input.substring(m.start(4)));
        return new PeriodEntity(start, end);
      } catch (ParseException e) {
        return defaultPeriod;
      }
    } else {
      return defaultPeriod;
    }
  }

}
