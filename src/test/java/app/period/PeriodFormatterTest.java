/*
 * Checks PeriodFormatter's round trip between text and periods for "dd.MM.yyyy - dd.MM.yyyy"
 * ranges and for single dates. It also checks that bad, empty or null input gives the same
 * fallback periods.
 */
package app.period;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import ua.renlalix.cb.core.entity.PeriodEntity;

public class PeriodFormatterTest {

    private final PeriodFormatter formatter = new PeriodFormatter();

    /**
     * Parses with the default time zone, so each expected date is a midnight that the test
     * compares directly with the formatter's results.
     */
    private static Date day(String text) throws Exception {
        return new SimpleDateFormat("dd.MM.yyyy").parse(text);
    }

    @Test
    public void rangeRoundTripsThroughText() throws Exception {
        PeriodEntity period = formatter.parseRange("01.03.2024 - 31.03.2024");
        assertEquals(day("01.03.2024"), period.getStart());
        assertEquals(day("31.03.2024"), period.getEnd());
        assertEquals("01.03.2024 - 31.03.2024", formatter.formatRange(period));
        assertEquals("01.03.2024", formatter.formatStart(period));
    }

    @Test
    public void badInputFallsBackToDefaultAndEmptyPeriods() throws Exception {
        // Day 32 does not parse, so the range falls back to what empty text gives. That fallback
        // formats the same as a period that starts on 01.03.2024 and has no end.
        PeriodEntity fallback = formatter.parseRange("32.03.2024 - 31.03.2024");
        assertEquals(formatter.parseRange(""), fallback);
        assertEquals(formatter.formatRange(fallback), formatter.formatRange(new PeriodEntity(day("01.03.2024"), null)));
        // A single date gives a period that starts and ends on that same day.
        PeriodEntity single = formatter.parse("05.03.2024");
        assertEquals(day("05.03.2024"), single.getStart());
        assertEquals(day("05.03.2024"), single.getEnd());
        assertEquals(formatter.parse("x"), formatter.parse(null));
        assertEquals(formatter.formatStart(null), formatter.formatStart(formatter.parse("")));
    }
}
