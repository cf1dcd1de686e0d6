/*
 * Parses strings to Date and formats Date back to strings with two SimpleDateFormat instances
 * fixed at construction, both in Locale.US. Failures are swallowed: map yields null and reverseMap
 * yields an empty string.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateStringConverter extends Converter<String, Date> {

    /**
     * SimpleDateFormat keeps parse state inside the instance and is not thread-safe, so one
     * converter must not be used from several threads at once.
     */
    private final SimpleDateFormat parser;
    private final SimpleDateFormat formatter;

    public DateStringConverter(String parsePattern) {
        parser = new SimpleDateFormat(parsePattern, Locale.US);
        // Output defaults to day.month.four-digit-year when no format pattern is given.
        formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    }

    public DateStringConverter(String parsePattern, String formatPattern) {
        parser = new SimpleDateFormat(parsePattern, Locale.US);
        formatter = new SimpleDateFormat(formatPattern, Locale.US);
    }

    @Override
    public Date map(String s) {
        Date date = null;
        try {
            date = parser.parse(s);
        } catch (Exception e) {
            // ignore
        }
        return date;
    }

    @Override
    public String reverseMap(Date date) {
        String string = "";
        try {
           string = formatter.format(date);
        } catch (Exception e){
            // ignore
        }
        return string;
    }

}
