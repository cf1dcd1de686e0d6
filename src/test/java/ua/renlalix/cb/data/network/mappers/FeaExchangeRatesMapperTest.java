/*
 * Feeds FeaExchangeRatesMapper Gson-parsed rate replies. The first test checks that rates are
 * split into sale, purchase and NBU maps keyed by currency, each formatted. The second checks the
 * trade-session flags and operation possibilities, which come from the reply and from a
 * payments-auth reply set beforehand. The mapper keeps that payments-auth state between calls, so
 * the order of calls inside a test matters.
 */
package ua.renlalix.cb.data.network.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import com.google.gson.Gson;

import org.junit.Test;

import app.config.SessionData;
import testsupport.Fakes;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.data.network.response.FeaExchangeRatesResponse;
import ua.renlalix.cb.data.network.response.FeaPaymentsAuthResponse;

public class FeaExchangeRatesMapperTest {

    /**
     * Session data backed by an empty map.
     */
    private final FeaExchangeRatesMapper mapper = new FeaExchangeRatesMapper(Fakes.of(SessionData.class, new HashMap<>()));

    private FeaExchangeRatesEntity map(String json) throws Exception {
        return mapper.map(new Gson().fromJson(json, FeaExchangeRatesResponse.class));
    }

    @Test
    public void splitsRatesByOperationAndFormatsThem() throws Exception {
        FeaExchangeRatesEntity entity = map("{\"data\":{\"isTradeSessionOpen\":true,\"exchangeRates\":["
                + "{\"currency\":\"USD\",\"operationType\":\"sale\",\"commerceRate\":41.5,\"nbuRate\":41.123456},"
                + "{\"currency\":\"USD\",\"operationType\":\"purchase\",\"commerceRate\":40.75,\"nbuRate\":41.123456},"
                + "{\"currency\":\"EUR\",\"operationType\":\"other\",\"commerceRate\":45,\"nbuRate\":44.1}]}}");
        // Commercial rates are padded to two decimals, so 41.5 becomes "41.50".
        assertEquals("41.50", entity.getSaleRates().get("USD").getFormattedRate());
        assertEquals("40.75", entity.getPurchaseRates().get("USD").getFormattedRate());
        // The NBU rate keeps up to five decimals, and 41.123456 becomes "41.12346" rather than
        // "41.12345".
        assertEquals("41.12346", entity.getNbuRates().get("USD").getFormattedRate());
        assertEquals("44.10", entity.getNbuRates().get("EUR").getFormattedRate());
        // An operation type other than sale or purchase contributes only the NBU rate, so EUR is
        // missing from the sale map but has "44.10" among the NBU rates.
        assertFalse(entity.getSaleRates().containsKey("EUR"));
        assertTrue(entity.getFeaSessionState().isTradeSessionOpen());
        // A flag absent from the reply reads as false.
        assertFalse(entity.getFeaSessionState().isTradeSessionExtended());
    }

    @Test
    public void onlyAnExplicitFalseBlocksAnOperation() throws Exception {
        // With no payments-auth set, every possibility defaults to true.
        FeaSessionState open = map("{}").getFeaSessionState();
        assertTrue(open.isSalePossibility() && open.isConversionPossibility() && open.isPurchaseContractPossibility());
        // Only salePossibility is false in this reply, so only sale is blocked, and
        // purchaseNoContractPossibility, which is absent, stays true.
        mapper.setPaymentsAuth(new Gson().fromJson("{\"salePossibility\":false,\"conversionPossibility\":true}",
                FeaPaymentsAuthResponse.class));
        FeaSessionState state = map("{}").getFeaSessionState();
        assertFalse(state.isSalePossibility());
        assertTrue(state.isConversionPossibility());
        assertTrue(state.isPurchaseNoContractPossibility());
    }
}
