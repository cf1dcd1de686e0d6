/*
 * Checks two things. DateStringConverter parses dates written in a server pattern and prints them
 * in a display pattern, and PeriodUtils prints a period as one date or as two.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import ua.renlalix.cb.core.entity.PeriodEntity;

public class DateStringConverterTest {

    @Test
    public void convertsServerDatesToDisplayDates() throws Exception {
        DateStringConverter converter = new DateStringConverter("yyyy-MM-dd");
        Date date = converter.map("2024-03-05");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05"), date);
        // When no display pattern is given, dates print as dd.MM.yyyy.
        assertEquals("05.03.2024", converter.reverseMap(date));
        // The second constructor argument replaces that display pattern.
        assertEquals("2024/03", new DateStringConverter("yyyy-MM-dd", "yyyy/MM").reverseMap(date));
        // Text that does not fit the server pattern maps to null instead of throwing.
        assertNull(converter.map("05.03.2024x"));
        assertEquals("", converter.reverseMap(null));
    }

    @Test
    public void periodPrintsOneDateWhenEndsAreEqual() throws Exception {
        Date start = new SimpleDateFormat("dd.MM.yyyy").parse("01.03.2024");
        Date end = new SimpleDateFormat("dd.MM.yyyy").parse("31.03.2024");
        assertEquals("01.03.2024 - 31.03.2024", PeriodUtils.format(new PeriodEntity(start, end)));
        assertEquals("01.03.2024", PeriodUtils.format(new PeriodEntity(start, start)));
        // A period with a missing end prints as an empty string, the same as a null period.
        assertEquals("", PeriodUtils.format(new PeriodEntity(start, null)));
        assertEquals("", PeriodUtils.format(null));
    }
}
