/*
 * Checks DateUtils' day arithmetic, unix-seconds parsing, and start of day in GMT. Expected Date
 * values are built through at() in the default time zone.
 */
package app.dateutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

    /**
     * Parses in the JVM's default time zone, so expected values use the same zone as DateUtils'
     * local-midnight arithmetic.
     */
    private static Date at(String text) throws Exception {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").parse(text);
    }

    @Test
    public void daysAndDayBoundsUseLocalMidnight() throws Exception {
        // Two times 47 hours apart give 1, so partial days are dropped; the later date is passed
        // first.
        assertEquals(1, DateUtils.daysBetween(at("07.03.2024 11:00:00.000"), at("05.03.2024 12:00:00.000")));
        assertEquals(at("05.03.2024 00:00:00.000"), DateUtils.startOfDay(at("05.03.2024 15:30:20.500")));
        assertEquals(at("06.03.2024 00:00:00.000"), DateUtils.nextDay(at("05.03.2024 23:59:59.999")));
        // Seconds, not milliseconds: the expected next midnight is divided by 1000, and the day
        // rolls over the year end.
        assertEquals(at("01.01.2025 00:00:00.000").getTime() / 1000, DateUtils.unixTimeOfNextDay(at("31.12.2024 08:00:00.000")));
    }

    @Test
    public void parsesUnixSecondsAndFormattedDates() {
        assertEquals(new Date(1700000000000L), DateUtils.parseUnixSeconds("1700000000"));
        // Negative or null input gives null; positive text is read as seconds and multiplied by
        // 1000.
        assertNull(DateUtils.parseUnixSeconds("-5"));
        assertNull(DateUtils.parseUnixSeconds(null));
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        assertEquals(1709596800L, DateUtils.parseToUnix(new SimpleDateFormat("yyyy-MM-dd Z"), "2024-03-05 +0000"));
        // Text the format cannot parse gives 0 instead of an exception.
        assertEquals(0L, DateUtils.parseToUnix(format, "bad"));
    }

    @Test
    public void startOfDayGmtKeepsTheLocalDate() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is swapped for this test and restored in finally, because the JVM
        // default is shared with later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kiev"));
        try {
            assertEquals(new Date(1709596800000L), DateUtils.startOfDayGmt(at("05.03.2024 00:00:00.000")));
            assertEquals(new Date(1709596800000L), DateUtils.startOfDayGmt(at("05.03.2024 15:30:20.500")));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
