/*
 * Opens the credit limits tab with a stubbed limits reply of two values. It then chooses another
 * company whose reply is empty and re-attaches the limits fragment. The test checks that the
 * limits are fetched again and the list is emptied instead of keeping the first company's rows.
 * Backend.answer sets the reply for a path and Backend.requests lists the calls made, so exactly
 * two limits requests can be counted.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.BrowseDepositsTest;
import raldevio.RaldeVioFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;

import static org.junit.Assert.assertEquals;

/** Credit limits (jobs-ui 8) of the chosen company: kept apart from CreditsHomeTest, whose limits test counts the limits calls. */
@RunWith(RobolectricTestRunner.class)
public class CreditLimitsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Another company without credit limits: the first company's limits are not shown for it. */
    @Test
    public void limitsTabDropsTheLimitsOfThePreviousCompany() {
        // Two keys in the reply give two rows in the list.
        Backend.answer("/api/acr/limits", "{\"LOK_180\":150000,\"AMT_GP_LIMIT\":25000.50}");
        CreditsHomeFragment home = CreditsHomeTest.openTab(1);
        RaldeVioFragment limits = Ui.find(home.getChildFragmentManager(), RaldeVioFragment.class);
        assertEquals(2, BrowseDepositsTest.list(limits.requireView(), RecyclerView.Adapter.class).getAdapter().getItemCount());

        // The limits screen comes back with another company chosen, whose reply has no limits.
        Backend.answer("/api/acr/limits", "{}");
        // The company id is changed before the detach and attach, so the recreated view loads for
        // company 800.
        Privat24App.getAppComponent().getCompanySession().setCompanyId("800");
        // Detaching and re-attaching with commitNow tears down and recreates the fragment's view
        // synchronously, as when the screen comes back.
        limits.getParentFragmentManager().beginTransaction().detach(limits).commitNow();
        limits.getParentFragmentManager().beginTransaction().attach(limits).commitNow();
        // Idling 2000 ms gives the new request and the list update time to finish.
        Ui.idle(2000);
        // The failure message lists every request for diagnosis; exactly two limits calls means
        // the re-attached view fetched once more.
        assertEquals(Backend.requests("/").toString(), 2, Backend.requests("/api/acr/limits").size());
        assertEquals(0, BrowseDepositsTest.list(limits.requireView(), RecyclerView.Adapter.class).getAdapter().getItemCount());
    }
}
