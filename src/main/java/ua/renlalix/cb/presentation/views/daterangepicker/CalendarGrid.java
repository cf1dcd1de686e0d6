/*
 * Builds a flat array of cells for a Monday-first month grid, one run per month. Each run has a
 * title cell marked -1, blank cells marked -2 that pad the first and last week to seven columns,
 * and one cell per day holding that day's timestamp. The constructor truncates both calendars to
 * midnight, extends the end by two months, sizes the array with countCells and then fills it with
 * fillCells. Those two methods walk the months in the same way and must stay in step, or fillCells
 * writes past the array. The lookups then search these values for a date, for today or for the
 * next non-blank cell.
 */
package ua.renlalix.cb.presentation.views.daterangepicker;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.FRIDAY;
import static java.util.Calendar.MONDAY;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SATURDAY;
import static java.util.Calendar.SUNDAY;
import static java.util.Calendar.THURSDAY;
import static java.util.Calendar.TUESDAY;
import static java.util.Calendar.WEDNESDAY;
import static java.util.Calendar.YEAR;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarGrid {

    /**
     * Shared by the constructor, indexOfDate and isTodayCell. Formatting and then parsing with
     * this day-month-year pattern drops the time of day, giving midnight in the default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    private final long[] cells;
    private final long startMillis;

    CalendarGrid(Calendar startCal, Calendar endCal) {
        try {
            // Both calendars passed in are changed in place, so the caller's objects end up at
            // midnight and endCal ends up two months later.
            startCal.setTime(DATE_FORMAT.parse(DATE_FORMAT.format(startCal.getTime())));
            endCal.setTime(DATE_FORMAT.parse(DATE_FORMAT.format(endCal.getTime())));
            // The month loops stop before endCal's month, so adding two months carries the grid
            // through the month after the original end month: a start in January and an end in
            // March give four months, January to April.
            endCal.add(MONTH, 2);
        } catch (ParseException e) {
            // If parsing fails, the calendars keep their time of day and endCal is not extended.
            e.printStackTrace();
        }

        cells = new long[countCells(startCal, endCal)];
        // Read after countCells, which returns startCal to its saved time after each month, so
        // this is the truncated start.
        startMillis = startCal.getTimeInMillis();
        fillCells(startCal, endCal);
    }

    private int countCells(Calendar startCal, Calendar endCal) {
        int cellsCounter = 0;
        // Whole months from startCal's month up to, but not including, endCal's month; the days
        // within those months play no part.
        int monthCount =
                (endCal.get(YEAR) - startCal.get(YEAR)) * 12 + endCal.get(MONTH) - startCal.get(MONTH);

        // Counting months
        for (int m = 0; m < monthCount; ++m) {
            long monthOriginTime = startCal.getTimeInMillis();

            // Each pass adds m months to the restored start instead of stepping one month at a
            // time; moving to day one afterwards undoes the clamp to a shorter month's last day.
            startCal.add(MONTH, m);

            // Move calendar to first day of month, count blank cells.
            startCal.set(DAY_OF_MONTH, startCal.getActualMinimum(DAY_OF_MONTH));
            cellsCounter++; // Title added.
            cellsCounter += leadingBlanks(startCal.get(DAY_OF_WEEK));

            // Move to last day of month, count blank cells.
            startCal.set(DAY_OF_MONTH, startCal.getActualMaximum(DAY_OF_MONTH));
            // Example: a 31-day month that starts on a Wednesday and ends on a Friday counts 1
            // title + 2 leading + 31 days + 2 trailing = 36 cells.
            cellsCounter += startCal.getActualMaximum(DAY_OF_MONTH);
            cellsCounter += trailingBlanks(startCal.get(DAY_OF_WEEK));

            // Move calendar back to original time
            startCal.setTimeInMillis(monthOriginTime); // Return calendar to original.
        }

        return cellsCounter;
    }

    /**
     * Fills the cells month by month: a title cell (-1), leading blanks (-2),
     * the day timestamps and trailing blanks (-2).
     */
    private void fillCells(Calendar startCal, Calendar endCal) {
        // Starts at -1 because every write pre-increments, so the first title lands at index 0.
        int cellsCounter = -1;
        int monthCount =
                (endCal.get(YEAR) - startCal.get(YEAR)) * 12 + endCal.get(MONTH) - startCal.get(MONTH);

        // Filling months
        for (int m = 0; m < monthCount; ++m) {
            long monthOriginTime = startCal.getTimeInMillis();

            startCal.add(MONTH, m);

            startCal.set(DAY_OF_MONTH, startCal.getActualMinimum(DAY_OF_MONTH));
            cells[++cellsCounter] = -1;

            int leadingBlanks = leadingBlanks(startCal.get(DAY_OF_WEEK));
            startCal.set(DAY_OF_MONTH, startCal.getActualMaximum(DAY_OF_MONTH));
            // Both blank counts are taken from the first and last day of the month, before the day
            // loop moves DAY_OF_MONTH.
            int trailingBlanks = trailingBlanks(startCal.get(DAY_OF_WEEK));

            for (int leading = 0; leading < leadingBlanks; ++leading) {
                cells[++cellsCounter] = -2;
            }

            for (int i = 1; i <= startCal.getActualMaximum(DAY_OF_MONTH); ++i) {
                startCal.set(DAY_OF_MONTH, i);
                // Each day cell holds that day at the start calendar's time of day, which is
                // midnight after the constructor's truncation.
                cells[++cellsCounter] = startCal.getTimeInMillis();
            }

            for (int trailing = 0; trailing < trailingBlanks; ++trailing) {
                cells[++cellsCounter] = -2;
            }

            startCal.setTimeInMillis(monthOriginTime); // Return calendar to original.
        }
    }

    /**
     * Gives the blanks before day one in a week that starts on Monday: Wednesday gives 2. The
     * default case is reached only for a value outside Calendar's seven weekday constants.
     */
    private int leadingBlanks(int weekday) {
        // Blank cells (leading)
        switch (weekday) {
            case MONDAY:
                return 0;
            case TUESDAY:
                return 1;
            case WEDNESDAY:
                return 2;
            case THURSDAY:
                return 3;
            case FRIDAY:
                return 4;
            case SATURDAY:
                return 5;
            case SUNDAY:
                return 6;
            default:
                throw new IllegalStateException("unknown day of week");
        }
    }

    /**
     * Gives the blanks after the last day that finish a Monday-to-Sunday week: Friday gives 2 and
     * Sunday gives 0.
     */
    private int trailingBlanks(int weekday) {
        // Trailing blank cells
        switch (weekday) {
            case MONDAY:
                return 6;
            case TUESDAY:
                return 5;
            case WEDNESDAY:
                return 4;
            case THURSDAY:
                return 3;
            case FRIDAY:
                return 2;
            case SATURDAY:
                return 1;
            case SUNDAY:
                return 0;
            default:
                throw new IllegalStateException("unknown day of week");
        }
    }

    /**
     * Truncates the date to midnight as the constructor does and returns the first cell with
     * exactly that timestamp. The last cell is never compared, and when nothing matches, the last
     * index is returned.
     */
    int indexOfDate(Date date) {
        Calendar instance = GregorianCalendar.getInstance();
        try {
            instance.setTime(DATE_FORMAT.parse(DATE_FORMAT.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final long millis = instance.getTimeInMillis();

        for (int i = 0; i < cells.length - 1; i++) {
            if (cells[i] == millis) {
                return i;
            }
        }

        return cells.length - 1;
    }

    /**
     * Scans backward and returns the highest day cell whose timestamp is not after now. That is
     * today's cell when today is in the grid, or else the latest earlier day; index 0, a title
     * cell, is returned when no day qualifies.
     */
    int indexOfToday() {
        long today = Calendar.getInstance().getTimeInMillis();
        for (int i = cells.length - 1; i > 0; --i) {
            if (cells[i] != -2 && cells[i] != -1 && today >= cells[i]) {
                return i;
            }
        }
        return 0;
    }

    public int getDayAt(int index) {
        return (int) cells[index];
    }

    /**
     * Returns the internal array itself, so a caller that changes it changes this grid.
     */
    public long[] getCells() {
        return cells;
    }

    public long getStartMillis() {
        return startMillis;
    }

    /**
     * True when this cell is a day and its date is the current date.
     */
    boolean isTodayCell(int index) {
        long today = Calendar.getInstance().getTimeInMillis();
        return (cells[index] != -1 && cells[index] != -2)
                && DATE_FORMAT.format(new Date(cells[index])).equals(DATE_FORMAT.format(new Date(today)));
    }

    /**
     * Skips only blank cells after currentIndex and returns the value of the first other cell, not
     * its index. That value may be a title marker (-1) rather than a timestamp, and the loop runs
     * past the end of the array if only blanks follow.
     */
    long nextValidIndex(int currentIndex) {
        while (cells[++currentIndex] == -2) {
            // Keep searching through invalid cells.
        }
        return cells[currentIndex];
    }
}
