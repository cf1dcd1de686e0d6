/*
 * Feeds JSON objects to CurrencyRateMapper and checks the CurrencyRate it builds for two shapes of
 * input. Bank rates carry operationCode, exchangeRate and a dd-MM-yyyy operDay; official rates
 * carry a currency code, rate and a yyyy-MM-dd HH:mm:ss date. Missing or malformed fields are also
 * fed in.
 */
package app.rest.mapping;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import com.google.gson.JsonParser;

import org.junit.Test;

import ua.renlalix.cb.utils.rest.models.CurrencyRate;

public class CurrencyRateMapperTest {

    private final CurrencyRateMapper mapper = new CurrencyRateMapper();

    private CurrencyRate map(String json) {
        // Gson parses the text, and the mapper receives the top-level object.
        return mapper.map(new JsonParser().parse(json).getAsJsonObject());
    }

    @Test
    public void bankRateHasOperationTypeRoundedRateAndDay() throws Exception {
        CurrencyRate rate = map("{\"operationCode\":\"S\",\"literalCode\":\"USD\",\"currencyCode\":\"840\","
                + "\"exchangeRate\":27.12345,\"operDay\":\"05-03-2024\",\"nbuRate\":27.1}");
        assertEquals(CurrencyRate.Type.SALE, rate.getType());
        assertEquals("USD", rate.getName());
        // 27.12345 is expected as 27.1235, rounded to four decimals; a delta of 0 demands an exact
        // float match.
        assertEquals(27.1235f, rate.getRate(), 0f);
        assertEquals(27.1f, rate.getNbuRate(), 0f);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").parse("05-03-2024").getTime(), rate.getTime());
        // "B" maps to BUY even when every other field is missing.
        assertEquals(CurrencyRate.Type.BUY, map("{\"operationCode\":\"B\"}").getType());
    }

    @Test
    public void officialRateUsesCurrencyCodeAndTimestamp() throws Exception {
        CurrencyRate rate = map("{\"currencyCode\":\"978\",\"rate\":41.5,\"date\":\"2024-03-05 10:15:00\",\"nbuRate\":{}}");
        assertEquals(CurrencyRate.Type.NBU, rate.getType());
        assertEquals("978", rate.getName());
        assertEquals(41.5f, rate.getRate(), 0f);
        // An nbuRate given as an empty object yields 0.
        assertEquals(0f, rate.getNbuRate(), 0f);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 10:15:00").getTime(), rate.getTime());
        // A date that cannot be parsed yields a time of 0 instead of an exception.
        assertEquals(0L, map("{\"date\":\"bad\"}").getTime());
    }
}
