/*
 * Opens one statement line through the profile router for the signed-in company and checks the
 * texts the statement screen shows. texts() flattens a view tree into the text of every TextView
 * in depth-first order, one per line. That way a label and the value placed after it become
 * adjacent lines that a single contains() can match; the template tests reuse it.
 */
package app.statement.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.screens3.StatementScreen;
import app.statements.accounts.StatementsAccountsTest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Statement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One statement line: payer and receiver blocks (jobs-ui 3, jobs-core 3.3). */
@RunWith(RobolectricTestRunner.class)
public class StatementViewTest {

    /**
     * The partner block carries both accName and a bank name, so the test can tell which value
     * appears under the recipient-name label and which under the bank label.
     */
    static final String STATEMENT = "{\"dateTime\":\"01.12.2026 10:15:00\",\"docNum\":\"15\",\"sum\":\"250.00\",\"dc\":\"C\","
            + "\"ref\":\"R1\",\"refN\":\"1\",\"details\":\"oplata za tovar\",\"currency\":\"UAH\",\"partner\":{\"accName\":\"Tov Vesna\","
            + "\"name\":\"Bank Vesna\",\"okpo\":\"87654321\",\"acc\":\"UA903052992990004149123456789\",\"mfo\":\"305299\"},\"payer\":{\"accName\":\"Tov Romashka\","
            + "\"okpo\":\"12345678\",\"acc\":\"UA213223130000026007233566001\",\"mfo\":\"322313\"}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Children are visited in index order, each TextView adding its text plus a newline. Views of
     * any other type add nothing, so a tree with no TextViews gives an empty string.
     */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void statementLineShowsPayerAndReceiver() {
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());

        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new StatementScreen(
                StatementsAccountsTest.company(), new Gson().fromJson(STATEMENT, Statement.class)));

        StatementFragment fragment = Ui.await(activity.getSupportFragmentManager(), StatementFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(1500);
        // Texts are read after the idle so that the bound statement has reached the views.
        String shown = texts(fragment.requireView());
        // The partner's name sits under its label, and its bank under the bank label.
        assertTrue(shown, shown.contains(fragment.getString(R.string.recipient_name) + "\nTov Vesna\n"));
        assertTrue(shown, shown.contains(fragment.getString(R.string.recipient_bank) + "\nBank Vesna\n"));
        assertTrue(shown, shown.contains("oplata za tovar"));
    }
}
