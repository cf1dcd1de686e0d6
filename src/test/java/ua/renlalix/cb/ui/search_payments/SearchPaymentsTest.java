/*
 * Checks the payments search opened from the payments list. It checks the query sent to the
 * full-text journal search and, for the first test, that the one stubbed payment is listed.
 * searchFor answers the journal endpoint with PaymentsTest's JOURNAL, opens the payments screen,
 * and taps the action described by menu_search. It then types into the SearchView's text field and
 * waits for the request. Both tests read the newest recorded request, so earlier calls to the same
 * path do not affect them.
 */
package ua.renlalix.cb.ui.search_payments;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.payments.PaymentsFragment;
import app.payments.PaymentsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Searching the company's payments of a period (jobs-ui 4). */
@RunWith(RobolectricTestRunner.class)
public class SearchPaymentsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void searchFromThePaymentsListSendsTheQueryAndShowsTheFoundPayment() {
        SearchPaymentsFragment search = searchFor("Vesna");

        List<RecordedRequest> requests = Backend.requests("/api/journal/ftsearch/v3");
        assertFalse(requests.isEmpty());
        // The typed text must arrive unchanged as the search_data query parameter of the newest
        // journal search.
        assertEquals("Vesna", requests.get(requests.size() - 1).getRequestUrl().queryParameter("search_data"));
        RecyclerView list = PaymentsTest.find(search.requireView(), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aDecimalCommaInTheQueryIsSentAsAPoint() {
        searchFor("250,00");

        List<RecordedRequest> requests = Backend.requests("/api/journal/ftsearch/v3");
        assertFalse(requests.isEmpty());
        // The typed "250,00" must be sent as "250.00", so an amount written with a decimal comma
        // still matches.
        assertEquals("250.00", requests.get(requests.size() - 1).getRequestUrl().queryParameter("search_data"));
    }

    /** Opens the search from the payments list (journal search answered) and types the query. */
    private static SearchPaymentsFragment searchFor(String text) {
        // The answer is registered before the screen opens, so every journal search, including
        // ones sent while opening, gets the same reply.
        Backend.answer("/api/journal/ftsearch/v3", PaymentsTest.JOURNAL);
        PaymentsFragment payments = PaymentsTest.openPayments();
        ArrayList<View> found = new ArrayList<>();
        // The search action is found by content description, and the first match is assumed to be
        // the one to tap.
        payments.requireView().findViewsWithText(found, payments.getString(R.string.menu_search), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        found.get(0).performClick();
        SearchPaymentsFragment search = Ui.await(payments.getParentFragmentManager(), SearchPaymentsFragment.class, 5000);
        assertNotNull(search);
        Ui.idle(500);
        EditText query = search.requireView().findViewById(androidx.appcompat.R.id.search_src_text);
        query.setText(text);
        // The three-second idle lets the typed query trigger its request and the results fill the
        // list before the caller checks them.
        Ui.idle(3000);
        return search;
    }
}
