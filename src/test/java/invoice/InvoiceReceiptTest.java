/*
 * Opens a statement line, downloads its payment receipt, shows it and shares it as a PDF, all
 * against stubbed answers. The print endpoint answers with a link, and that link serves the PDF
 * bytes. The statement screen is reached through the router with a Statement parsed from the JSON
 * below. The test checks three things: the print request names the statement's ref, the file was
 * fetched, and the receipt's action button starts a chooser for an application/pdf share.
 */
package invoice;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.screens3.StatementScreen;
import app.statement.view.StatementFragment;
import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.InvoiceBinding;
import ua.renlalix.cb.databinding.StatementBinding;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A payment receipt (jobs-ui 3): downloaded from a statement line, shown as a PDF and shared. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceReceiptTest {

    /**
     * ref R1 is the value the print request must carry.
     */
    static final String STATEMENT = "{\"dateTime\":\"01.12.2026 10:15:00\",\"docNum\":\"15\",\"sum\":\"250.00\",\"dc\":\"C\","
            + "\"ref\":\"R1\",\"refN\":\"1\",\"details\":\"oplata za tovar\",\"currency\":\"UAH\",\"partner\":{\"name\":\"Tov Vesna\","
            + "\"okpo\":\"87654321\",\"acc\":\"UA903052992990004149123456789\",\"mfo\":\"305299\"},\"payer\":{\"name\":\"Tov Romashka\","
            + "\"okpo\":\"12345678\",\"acc\":\"UA213223130000026007233566001\",\"mfo\":\"322313\"}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aStatementReceiptIsDownloadedShownAndShared() {
        Backend.answer("/api/v2/extauth/acc_statements", "{\"data\":\"c00k1e\"}");
        // The link in this answer is the path the next stub serves the file from.
        Backend.answer("/v24jur/print/paymentOrder/multiple", "{\"status\":\"complete\",\"link\":\"/files/receipt.pdf\"}");
        // The Content-Type header marks the served body as a PDF.
        Backend.answer("/files/receipt.pdf", new MockResponse().setHeader("Content-Type", "application/pdf").setBody("%PDF-1.4 receipt"));
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());
        // Opens the statement screen directly through the router, passing the company and the
        // parsed statement.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new StatementScreen(
                StatementsAccountsTest.company(), new Gson().fromJson(STATEMENT, Statement.class)));
        StatementFragment statement = Ui.await(activity.getSupportFragmentManager(), StatementFragment.class, 5000);
        Ui.idle(1000);

        ((StatementBinding) DataBindingUtil.getBinding(statement.requireView())).backButton.performClick();

        // On this screen the binding's backButton opens the receipt, and the fragment awaited here
        // appears only after that click.
        InvoiceFragment receipt = Ui.await(activity.getSupportFragmentManager(), InvoiceFragment.class, 5000);
        assertNotNull(receipt);
        List<RecordedRequest> requests = Backend.requests("/v24jur/print/paymentOrder/multiple");
        // The print request body must name the statement's ref.
        assertTrue(requests.get(0).getBody().readUtf8().contains("R1"));
        assertFalse(Backend.requests("/files/receipt.pdf").isEmpty());
        Ui.idle(500);

        ((InvoiceBinding) DataBindingUtil.getBinding(receipt.requireView())).actionButton.performClick();

        // Robolectric records started activities instead of launching them, so the next one
        // recorded is the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT, and its type is what the
        // receipt sets.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
    }
}
