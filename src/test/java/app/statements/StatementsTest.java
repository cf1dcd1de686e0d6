/*
 * Drives the statements flow end to end under Robolectric against the Backend test server.
 * openStatements signs in a company through StatementsAccountsTest's helpers, opens the accounts
 * list and taps its first row. The tests then check the statements request, the error display,
 * export polling and per-company cookie handling. Each test registers its answers on Backend
 * before the screens load, because the fragments request data as soon as they appear. The last
 * test skips the UI and calls AccountStatementRepository directly, so it can control the order of
 * cookie loads.
 */
package app.statements;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.account.AccountStatementRepository;
import network.api.StatementsApi;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.utils.rest.models.Company;

import app.statements.accounts.StatementsAccountsFragment;
import ua.renlalix.cb.ui.statements_accounts.StatementsAccountsScreen;
import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentStatementsBinding;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Statements of one account for a period (jobs-ui 3, jobs-core 3.3). */
@RunWith(RobolectricTestRunner.class)
public class StatementsTest {

    /**
     * One statement line for the same account number that StatementsAccountsTest.ACCOUNTS lists,
     * so the account tapped in openStatements is the one this answer belongs to.
     */
    static final String STATEMENTS = "{\"listAccStmt\":[{\"acc\":\"UA213223130000026007233566001\",\"listStmt\":["
            + "{\"dateTime\":\"01.12.2026 10:15:00\",\"docNum\":\"15\",\"sum\":\"250.00\",\"dc\":\"C\",\"ref\":\"R1\",\"refN\":\"1\","
            + "\"details\":\"oplata za tovar\",\"currency\":\"UAH\",\"partner\":{\"name\":\"Tov Vesna\",\"okpo\":\"87654321\","
            + "\"acc\":\"UA903052992990004149123456789\",\"mfo\":\"305299\"}}]}]}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Signs in with the company, opens its accounts and the first account's statements. */
    private static StatementsFragment openStatements() {
        // The cookie answered here comes back as the X-CSRF-Token header value
        // acc_statements=c00k1e, which the first test checks.
        Backend.answer("/api/v2/extauth/acc_statements", "{\"data\":\"c00k1e\"}");
        Backend.answer("/v24jur/accounts/cut", StatementsAccountsTest.ACCOUNTS);
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new StatementsAccountsScreen());
        StatementsAccountsFragment accounts = Ui.await(activity.getSupportFragmentManager(), StatementsAccountsFragment.class, 5000);
        Ui.idle(2000);
        RecyclerView accountsList = accounts.requireView().findViewById(R.id.accountsList);
        // The list is measured and laid out by hand at 1080 by 1920 so that position 0 has a view
        // holder. Without a layout, findViewHolderForAdapterPosition returns null and the click
        // below fails.
        accountsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        accountsList.layout(0, 0, 1080, 1920);

        accountsList.findViewHolderForAdapterPosition(0).itemView.performClick();

        StatementsFragment fragment = Ui.await(activity.getSupportFragmentManager(), StatementsFragment.class, 5000);
        assertNotNull(fragment);
        // Gives the statements request time to run before the caller inspects the server log or
        // the list.
        Ui.idle(3000);
        return fragment;
    }

    @Test
    public void accountStatementsLoadForTheAccountAndShowTheLines() {
        Backend.answer("/v24jur/statements/new/safe", STATEMENTS);
        StatementsFragment fragment = openStatements();
        List<RecordedRequest> requests = Backend.requests("/v24jur/statements/new/safe");
        assertFalse(requests.isEmpty());
        // num is the tapped account's number, and jurId is the company id 77 from
        // StatementsAccountsTest.COMPANY.
        assertEquals("UA213223130000026007233566001", requests.get(0).getRequestUrl().queryParameter("num"));
        assertEquals("77", requests.get(0).getRequestUrl().queryParameter("jurId"));
        assertEquals("acc_statements=c00k1e", requests.get(0).getHeader("X-CSRF-Token"));
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    private static TextView errorView(StatementsFragment fragment) {
        return ((FragmentStatementsBinding) DataBindingUtil.getBinding(fragment.requireView())).errorView;
    }

    @Test
    public void aRefusedStatementShowsTheServersMessageAndAnUnknownBodyNoParserFault() {
        // A 400 carrying a code and a message must show the message text as it is.
        Backend.answer("/v24jur/statements/new/safe", new MockResponse().setResponseCode(400)
                .setBody("{\"code\":\"ST01\",\"message\":\"The statement is not ready\"}"));
        TextView error = errorView(openStatements());
        assertEquals("The statement is not ready", error.getText().toString());

        // A 400 whose body has neither field. The screen is opened again, and its text must not
        // contain "Exception"; that text is also the failure message, so a failure shows what was
        // displayed.
        Backend.answer("/v24jur/statements/new/safe", new MockResponse().setResponseCode(400).setBody("{\"error\":\"text\"}"));
        error = errorView(openStatements());
        assertFalse(error.getText().toString(), error.getText().toString().contains("Exception"));
    }

    @Test
    public void aStatementExportWhoseCheckFailsStopsAskingAgain() {
        Backend.answer("/v24jur/statements/new/safe", STATEMENTS);
        // Export answers "wait", and the check endpoint then fails with 500.
        Backend.answer("/v24jur/print/account", "{\"status\":\"wait\"}");
        Backend.answer("/v24jur/print/check", new MockResponse().setResponseCode(500).setBody("{}"));
        StatementsFragment fragment = openStatements();
        FragmentStatementsBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // Checks made while the screen opened are counted first, so only those caused by
        // getStatementPdf are compared.
        int checks = Backend.requests("/v24jur/print/check").size();

        binding.getViewModel().getStatementPdf();
        Ui.idle(5000);

        // Exactly one new check within five seconds means the failed check is not repeated, and
        // progress must end as FALSE rather than staying on.
        assertEquals(checks + 1, Backend.requests("/v24jur/print/check").size());
        assertEquals(Boolean.FALSE, binding.getViewModel().getProgress().getValue());
    }

    @Test
    public void aFailedCookieLoadForAnotherCompanyIsNotAnsweredWithThePreviousCookie() {
        Backend.answer("/api/v2/extauth/acc_statements", "{\"data\":\"c00k1e\"}");
        Backend.answer("/v24jur/accounts/cut", StatementsAccountsTest.ACCOUNTS);
        AppComponent app = Privat24App.getAppComponent();
        AccountStatementRepository repository = new AccountStatementRepository(
                app.getClientRetrofit().create(StatementsApi.class), app.getPaymentsApi(), app.provideErrorTransformers());
        Company other = StatementsAccountsTest.company();
        // A second company with id 88 instead of 77, so the repository has to load a cookie for it
        // rather than reuse the first one.
        other.setId("88");
        repository.getAccounts(StatementsAccountsTest.company()).blockingFirst();

        Backend.answer("/api/v2/extauth/acc_statements", new MockResponse().setResponseCode(400).setBody("{}"));
        // The cookie load for 88 fails with 400; the error is swallowed, so the test waits for the
        // call to finish and then goes on.
        repository.getAccounts(other).ignoreElements().onErrorComplete().blockingAwait();
        Backend.answer("/api/v2/extauth/acc_statements", "{\"data\":\"n3w\"}");
        repository.getAccounts(other).blockingFirst();

        List<RecordedRequest> requests = Backend.requests("/v24jur/accounts/cut");
        // The newest accounts request, made for company 88 after its cookie load succeeded, must
        // carry n3w and not the c00k1e loaded for company 77.
        assertEquals("acc_statements=n3w", requests.get(requests.size() - 1).getHeader("X-CSRF-Token"));
    }
}
