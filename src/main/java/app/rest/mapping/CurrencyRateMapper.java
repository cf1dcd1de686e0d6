/*
 * Builds a CurrencyRate from a JsonObject in either of two shapes, picking each field from
 * whichever key is present. Keys that are absent leave the matching setter uncalled. Date parse
 * failures are printed and skipped rather than thrown.
 */
package app.rest.mapping;

import android.annotation.SuppressLint;

import app.util.Converter;

import com.google.gson.JsonObject;

import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import ua.renlalix.cb.utils.rest.models.CurrencyRate;

public class CurrencyRateMapper extends Converter<JsonObject, CurrencyRate> {

    /**
     * Both formatters are instance fields, so all map calls on one mapper share them.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy");

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public CurrencyRate map(JsonObject sourceObject) {
        CurrencyRate currencyRate = new CurrencyRate();
        if (sourceObject.has("operationCode")) {
            // An operationCode of exactly "S" gives SALE, and any other value gives BUY. With no
            // operationCode the rate is typed NBU.
            currencyRate.setType("S".equals(sourceObject.get("operationCode").getAsString()) ? CurrencyRate.Type.SALE : CurrencyRate.Type.BUY);
        } else {
            currencyRate.setType(CurrencyRate.Type.NBU);
        }
        // literalCode wins over currencyCode when both are present.
        if (sourceObject.has("literalCode")) {
            currencyRate.setName(sourceObject.get("literalCode").getAsString());
        } else if (sourceObject.has("currencyCode")) {
            currencyRate.setName(sourceObject.get("currencyCode").getAsString());
        }
        if (sourceObject.has("exchangeRate")) {
            // exchangeRate is rounded half-up to four decimals before the float conversion, e.g.
            // 27.12345 becomes 27.1235. The rate key is taken as a float without rounding.
            currencyRate.setRate(sourceObject.get("exchangeRate").getAsBigDecimal().setScale(4, RoundingMode.HALF_UP).floatValue());
        } else if (sourceObject.has("rate")) {
            currencyRate.setRate(sourceObject.get("rate").getAsFloat());
        }
        if (sourceObject.has("operDay")) {
            String operDay = sourceObject.get("operDay").getAsString();
            try {
                // operDay is read as day-month-year with dashes. On failure the time stays unset.
                currencyRate.setTime(dayFormat.parse(operDay).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (sourceObject.has("date")) {
            String date = sourceObject.get("date").getAsString();
            try {
                // date is read as year-month-day with a 24-hour time of day.
                currencyRate.setTime(timestampFormat.parse(date).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (sourceObject.has("nbuRate")) {
            // nbuRate is read only when it is a primitive, so a JSON null or a nested object is
            // ignored.
            if (sourceObject.get("nbuRate").isJsonPrimitive()) {
                currencyRate.setNbuRate(sourceObject.get("nbuRate").getAsFloat());
            }
        }
        return currencyRate;
    }

    @Override
    public JsonObject reverseMap(CurrencyRate targetObject) {
        throw new UnsupportedOperationException("reverseMap not supported");
    }
}
