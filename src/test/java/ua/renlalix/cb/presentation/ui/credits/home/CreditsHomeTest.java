package ua.renlalix.cb.presentation.ui.credits.home;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.BrowseDepositsTest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.ui.credits.deals.CreditDealsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Credits home (jobs-ui 8, jobs-core 3.5): the "credits" module opens on the company's credit deals. */
@RunWith(RobolectricTestRunner.class)
public class CreditsHomeTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void creditsModuleListsTheCompanysDeals() {
        Backend.answer("/api/v2/extauth/acr", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/acr/auth", "{\"client_segment\":1,\"vip\":\"N\"}");
        Backend.answer("/api/acr/deals", "[{\"odbDealID\":\"D1\",\"contractNumber\":\"KR-15\",\"amt_s\":25000,"
                + "\"balance\":25000.00,\"dat_s\":\"01-02-2026\",\"contractEndDate\":\"01-02-2027\","
                + "\"accIban\":\"UA213223130000026007233566001\",\"additionalInfo\":{\"creditType\":\"L4\"}}]");

        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREDITS, BrowseDepositsTest.company());
        assertNotNull(Ui.await(fm, CreditsHomeFragment.class, 5000));
        CreditDealsFragment deals = Ui.await(fm, CreditDealsFragment.class, 5000);
        assertNotNull(deals);
        Ui.idle(2000);

        RecyclerView list = BrowseDepositsTest.list(deals.requireView(), RecyclerView.Adapter.class);
        assertEquals(Backend.requests("/").toString(), 1, list.getAdapter().getItemCount());
        list.measure(1080 | 0x40000000, 1920 | 0x40000000);
        list.layout(0, 0, 1080, 1920);
        String row = BrowseDepositsTest.texts(list.getChildAt(0));
        assertTrue(row, row.contains("25"));
    }
}
