/*
 * Checks that the deposits screen's title search narrows the list to the deposit whose account
 * contains the typed digits. It reuses BrowseDepositsTest to answer login and open the deposits
 * module, and DepositDetailsTest to find and lay out views. The test stubs two active deposits,
 * opens the search through the view described as menu_search, and types part of the second
 * account. It then checks that exactly that deposit's amount is shown.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.deposits.DepositsAdapter;
import app.di.BrowseDepositsTest;
import app.di.DepositsFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Search deposits (jobs-ui 7): the deposits title's search finds a deposit by its account. */
@RunWith(RobolectricTestRunner.class)
public class SearchDepositsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Returns the first view, in depth-first order, whose content description equals the given
     * text, or null. The description argument is the receiver of equals, so a view without a
     * description never matches and causes no NullPointerException.
     */
    private static View withDescription(View view, CharSequence description) {
        if (description.equals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchFindsTheDepositByItsAccount() {
        BrowseDepositsTest.answerDepositsLogin();
        // The two deposits differ in account, 26001… against 26005…, and in amount, 1500.50
        // against 700. The typed "26005" therefore matches only the second.
        Backend.answer("/api/deposit/v2/deals/active", "{\"deals\":{\"DTP\":[{\"dlr\":\"REF1\",\"brnm\":\"300\","
                + "\"acc_d\":\"26001000000001\",\"acc_d_iban\":\"UA943223130000026001000000001\",\"dlp\":\"DTP\",\"pr_s\":\"a\",\"ccy\":\"UAH\",\"bal\":10,\"okv_d\":1500.50,"
                + "\"rat\":12.5},{\"dlr\":\"REF2\",\"brnm\":\"300\",\"acc_d\":\"26005000000005\",\"acc_d_iban\":\"UA313223130000026005000000005\",\"dlp\":\"DTP\",\"pr_s\":\"a\","
                + "\"ccy\":\"UAH\",\"bal\":10,\"okv_d\":700,\"rat\":11}]}}");
        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.DEPOSITS, BrowseDepositsTest.company());
        DepositsFragment deposits = Ui.await(fm, DepositsFragment.class, 5000);
        Ui.idle(1500);

        // The search action is found by its content description, because it is clicked as a view
        // rather than through a menu item.
        View search = withDescription(deposits.requireView(), deposits.getString(R.string.menu_search));
        assertNotNull(search);
        search.performClick();
        SearchDepositsFragment found = Ui.await(fm, SearchDepositsFragment.class, 3000);
        assertNotNull(found);
        Ui.idle(500);
        // The first EditText in the search screen is the query field, and five digits are enough
        // to tell the two accounts apart.
        DepositDetailsTest.find(found.requireView(), EditText.class).setText("26005");
        Ui.idle(1500);

        RecyclerView list = BrowseDepositsTest.list(found.requireView(), DepositsAdapter.class);
        // Exactly one item must remain after filtering the two deposits.
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is laid out before its first row is read, because children exist only after
        // layout.
        DepositDetailsTest.laidOut(list);
        String row = BrowseDepositsTest.texts(list.getChildAt(0));
        // The row shows the amount with two decimals, so the deposit's 700 is expected to read as
        // "700.00".
        assertTrue(row, row.contains("700.00"));
    }
}
