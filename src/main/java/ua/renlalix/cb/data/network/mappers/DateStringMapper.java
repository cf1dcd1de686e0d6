/*
 * Parses and formats dates with one SimpleDateFormat, dashed day-month-year in the US locale
 * unless setPattern replaces it for both directions. A bad or null string maps to null, and a
 * failed format gives an empty string.
 */
package ua.renlalix.cb.data.network.mappers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.Converter;

public class DateStringMapper extends Converter<String, Date> {

  private final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

  public void setPattern(String pattern){
    formatter.applyPattern(pattern);
  }

  @Override public Date map(String s) {
    try {
      return formatter.parse(s);
    } catch (Exception ignored) {
      return null;
    }
  }

  @Override public String reverseMap(Date o) {
    try {
      return formatter.format(o);
    } catch (Exception ignored) {
      return "";
    }
  }
}
