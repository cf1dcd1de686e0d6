/*
 * Maps an L4 credit deal through CreditContractMapper, using a CreditDealDetailsMapper3 built from
 * the graph's labels, and compares the contract name for VIP and standard clients. The other
 * mapper suppliers passed to CreditContractMapper return null, so the test depends on mapDeal
 * choosing the third supplier for this deal. Backend is started once so the app graph can supply
 * the labels.
 */
package ua.renlalix.cb.data.network.mappers;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.labels.CreditDetailsLabels;
import testsupport.Backend;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

import static org.junit.Assert.assertEquals;

/**
 * The title of a credit deal's details (jobs-ui 8 "View one credit deal"): VIP clients get the VIP
 * product name (CreditDealDetailsMapperBase.useAlternativeTitle), the others the standard one.
 * Mapped through CreditContractMapper as CreditDealsRepository does, with the graph's labels; the
 * currency table is an asset the source does not hold, so the currency mapper here answers UAH.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditDealDetailsTitleTest {

    /**
     * A fixed deal whose additionalInfo.creditType is L4; the amounts and dates fill the remaining
     * detail fields, but only the title is checked.
     */
    private static final String L4_DEAL = "{\"odbDealID\":\"D1\",\"contractNumber\":\"KR-15\",\"currency\":\"980\","
            + "\"dat_s\":\"01-02-2026\",\"contractEndDate\":\"01-02-2027\",\"interestRate\":18.5,"
            + "\"additionalInfo\":{\"creditType\":\"L4\",\"limitAmount\":50000,\"availableAmount\":25000,"
            + "\"normalBodyAmount\":25000,\"normalInterestAmount\":100,\"overdueBodyAmount\":0,"
            + "\"overdueInterestAmount\":0,\"fineAmount\":0,\"mandatoryPaymentAmount\":500,"
            + "\"bodyMandatoryPaymentAmount\":1000,\"mandatoryPaymentDate\":\"10-03-2026\","
            + "\"bodyMandatoryPaymentDate\":\"10-03-2026\",\"estimatedNormalInterestAmount\":120,"
            + "\"estimatedNormalInterestDate\":\"10-03-2026\"}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Builds the mapper chain anew on each call; mapDeal takes the VIP flag and returns the
     * details mapper, which is then applied to the same deal.
     */
    private static String title(boolean vipClient) throws Exception {
        AppComponent graph = Privat24App.getAppComponent();
        CreditDetailsLabels labels = graph.getCreditDetailsLabels();
        // Every currency code maps to UAH here, so the deal's currency field has no effect on the
        // result.
        CurrencyMapper currency = new CurrencyMapper(graph.getRateLabels()) {
            @Override
            public CurrencyEntity map(String code) {
                return CurrencyEntity.UAH;
            }
        };
        CreditContractMapper contracts = new CreditContractMapper(graph.getRateLabels(), () -> null, () -> null,
                () -> new CreditDealDetailsMapper3(labels, currency, new ShortDateMapper(), new AmountFormatMapper()), () -> null);
        CreditDealResponse deal = new Gson().fromJson(L4_DEAL, CreditDealResponse.class);
        return contracts.mapDeal(deal, vipClient).map(deal).getContractName();
    }

    @Test
    public void vipClientGetsTheVipProductName() throws Exception {
        // The expected names come from the labels the graph provides through
        // getCreditDetailsLabels.
        assertEquals("VIP credit product L4", title(true));
    }

    @Test
    public void otherClientGetsTheStandardProductName() throws Exception {
        assertEquals("Credit product L4", title(false));
    }
}
