/*
 * Checks the recipient search that opens from the payment-by-requisites form. The stub answers the
 * cards request with an empty list and the agent search with one record. The test signs in, opens
 * the form through the flutter module, and taps the recipient name to open SearchAgentsFragment.
 * It types a query, checks the text sent, and clicks the row holding the record's code. It then
 * expects the search to close and the form to hold the record's name and code.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.payment.inject.PaymentTest;
import app.payment.injection.NewPaymentByRequisitesFragment;
import app.payment.injection.NewPaymentByRequisitesTest;
import app.payments.PaymentsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentNewPaymentBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Finding a payment recipient from the payment form (jobs-ui 4). */
@RunWith(RobolectricTestRunner.class)
public class SearchAgentsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void recipientFoundByNameFillsThePaymentForm() throws Exception {
        Backend.answer("/api/cards/", "[]");
        // One record, with name TOV VESNA, code 87654321, an account, MFO and currency.
        Backend.answer("/api/v2/agentsearch/77", "{\"O\":[{\"NAM_B_MOD\":\"TOV VESNA\",\"NAM_B_LAST\":\"TOV VESNA\",\"OKPO_B\":\"87654321\","
                + "\"ACC_B\":\"UA903052992990004149123456789\",\"MFO_B\":\"305299\",\"BPL_CCY\":\"UAH\"}]}");
        HomeActivity activity = NewPaymentByRequisitesTest.signedIn(false);
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.CREATE_PAYMENT_BY_REQUISITES, NewPaymentByRequisitesTest.company());
        NewPaymentByRequisitesFragment form = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        Ui.idle(2000);
        FragmentNewPaymentBinding binding = NewPaymentByRequisitesTest.binding(form);

        binding.destinationLayout.recipientNameInput.performClick();
        SearchAgentsFragment search = Ui.await(activity.getSupportFragmentManager(), SearchAgentsFragment.class, 5000);
        assertNotNull(search);
        Ui.idle(500);
        EditText query = search.requireView().findViewById(androidx.appcompat.R.id.search_src_text);
        query.setText("Vesna");
        // Three seconds let the typed text reach the search request and its results bind.
        Ui.idle(3000);

        List<RecordedRequest> requests = Backend.requests("/api/v2/agentsearch/77");
        // The last request is checked; the typed "Vesna" is sent upper-cased as "VESNA".
        assertEquals("VESNA", requests.get(requests.size() - 1).getRequestUrl().queryParameter("payment_naming"));
        RecyclerView list = PaymentsTest.find(search.requireView(), RecyclerView.class);
        // Without layout, findViewHolderForAdapterPosition returns null for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The row is chosen by the code 87654321, and the loop stops at the first match.
            if (PaymentTest.texts(row).contains("87654321")) {
                row.performClick();
                break;
            }
        }
        Ui.idle(2000);
        // The binding is read again from the form after the search has closed.
        binding = NewPaymentByRequisitesTest.binding(form);
        // A recipient found by name gives the form its name and code; the account is chosen next.
        assertFalse(search.isAdded());
        assertEquals("TOV VESNA", binding.destinationLayout.recipientNameInput.getText());
        assertEquals("87654321", binding.destinationLayout.recipientEdrpouInput.getText());
    }
}
