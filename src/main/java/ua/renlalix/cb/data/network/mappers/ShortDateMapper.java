/*
 * Passes dashed and dotted day-month-year patterns to the base converter, returning "-" for the
 * fixed sentinel value and whenever conversion throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.DateStringConverter;

public class ShortDateMapper extends DateStringConverter {
    public ShortDateMapper() {
        super("dd-MM-yyyy", "dd.MM.yyyy");
    }

    @Override
    public String convert(String s) {
        if ("01-01-1900".equals(s)) {
            return "-";
        }
        try {
            return super.convert(s);
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }
}
