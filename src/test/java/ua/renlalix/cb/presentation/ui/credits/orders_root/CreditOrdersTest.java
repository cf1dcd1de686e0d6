package ua.renlalix.cb.presentation.ui.credits.orders_root;

import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeFragment;
import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeTest;
import ua.renlalix.cb.presentation.ui.credits.orders.RenviNorFragment;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Credit orders (jobs-ui 8): the credits home's create button opens the orders, which load the
 * company's credit conditions. The app's product catalogue (credit_conditions.json) ships empty,
 * so no product is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditOrdersTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void createButtonOpensTheOrdersWithTheCompanysConditions() {
        Backend.answer("/api/acr/conditions", "{\"r\":[{\"LoansConditionsVIPv2\":[{\"res_data\":[]}]}]}");
        CreditsHomeFragment home = CreditsHomeTest.openTab(0);
        FragmentManager fm = home.requireActivity().getSupportFragmentManager();

        DepositDetailsTest.find(home.requireView(), ExtendedFloatingActionCreateButton.class).performClick();
        RenviNorRootFragment root = Ui.await(fm, RenviNorRootFragment.class, 3000);
        assertNotNull(root);
        Ui.idle(1500);

        RenviNorFragment orders = Ui.find(root.getChildFragmentManager(), RenviNorFragment.class);
        assertNotNull(orders);
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/acr/conditions").size());
        assertTrue(Backend.requests("/api/acr/conditions").get(0).getBody().readUtf8().contains("700"));
        // No product matches, so the empty state is shown.
        assertEquals(android.view.View.VISIBLE, orders.requireView().findViewById(R.id.topPanel).getVisibility());
    }
}
