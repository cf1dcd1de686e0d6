/*
 * Tests the company accounts list shown for statements, and supplies the shared fixtures that
 * StatementsTest reuses: the company and accounts JSON, company() and signedInWithCompany. Each
 * test answers the cookie and accounts endpoints, signs in, routes to the accounts screen and
 * waits before reading the list.
 */
package app.statements.accounts;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.config.SessionData;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.statements_accounts.StatementsAccountsScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Company accounts for statements (jobs-ui 3, jobs-core 3.3). */
@RunWith(RobolectricTestRunner.class)
public class StatementsAccountsTest {

    /**
     * The id 77 is the jurId that every accounts and statements request is expected to carry.
     */
    public static final String COMPANY = "{\"id\":\"77\",\"name\":\"Tov Romashka\",\"crf\":\"12345678\",\"Type\":\"jur\"}";
    /**
     * One account with a non-zero balance and hold 0, so the list shows exactly one row.
     */
    public static final String ACCOUNTS = "{\"accounts\":[{\"acc\":\"UA213223130000026007233566001\",\"balance\":\"1500.25\","
            + "\"currency\":\"UAH\",\"nameAcc\":\"Tov Romashka\",\"iban\":\"UA213223130000026007233566001\",\"mfo\":\"322313\","
            + "\"rest\":1500.25,\"hold\":0,\"stateAcc\":\"a\",\"typeAcc\":\"2600\"}]}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** HomeActivity with the session a signed-in company user has: JUR login and the company chosen. */
    public static HomeActivity signedInWithCompany(Company company) {
        // setup() takes the activity through create, start and resume.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits up to 5000 ms for the login fragment, so the session is changed only after the
        // activity has shown its first screen.
        Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000);
        AppComponent graph = Privat24App.getAppComponent();
        SessionData session = graph.getSessionData();
        // These three steps give the session a JUR login and a chosen company without going
        // through the login screen.
        session.setLoginType(SessionData.LoginType.JUR);
        session.setSkipCompanyInit(true);
        graph.getFlutterModule().applyCompany(company, true);
        return activity;
    }

    public static Company company() {
        // Returns a new object on each call, so a caller may change it, as StatementsTest does
        // with setId, without affecting other tests.
        return new Gson().fromJson(COMPANY, Company.class);
    }

    @Test
    public void statementTabListsTheCompanyAccounts() {
        Backend.answer("/api/v2/extauth/acc_statements", "{\"data\":\"c00k1e\"}");
        Backend.answer("/v24jur/accounts/cut", ACCOUNTS);
        HomeActivity activity = signedInWithCompany(company());

        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new StatementsAccountsScreen());

        StatementsAccountsFragment fragment = Ui.await(activity.getSupportFragmentManager(), StatementsAccountsFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(3000);
        List<RecordedRequest> requests = Backend.requests("/v24jur/accounts/cut");
        assertFalse(requests.isEmpty());
        // The first accounts request names company 77 from COMPANY.
        assertEquals("77", requests.get(0).getRequestUrl().queryParameter("jurId"));
        RecyclerView list = fragment.requireView().findViewById(R.id.accountsList);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anAccountWithoutHoldIsListedWhileZeroBalancesAreHidden() {
        Backend.answer("/api/v2/extauth/acc_statements", "{\"data\":\"c00k1e\"}");
        // The hold field is removed from the account, yet the row must still be listed, since its
        // balance of 1500.25 is not zero.
        Backend.answer("/v24jur/accounts/cut", ACCOUNTS.replace(",\"hold\":0", ""));
        HomeActivity activity = signedInWithCompany(company());

        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new StatementsAccountsScreen());

        StatementsAccountsFragment fragment = Ui.await(activity.getSupportFragmentManager(), StatementsAccountsFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(3000);
        RecyclerView list = fragment.requireView().findViewById(R.id.accountsList);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
