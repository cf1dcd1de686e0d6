/*
 * Drives the app from the statements account list to the requisites sheet of a USD account,
 * against stubbed backend answers. The stubbed account list supplies the currency. The statements
 * screen's requisites button opens the sheet, and the sheet asks the SWIFT requisites endpoint for
 * that currency. The test then checks the currency query parameter of that request and looks for
 * the returned SWIFT code on screen.
 */
package currencyrequisites;

import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.statement.view.StatementViewTest;
import app.statements.StatementsFragment;
import app.statements.accounts.StatementsAccountsFragment;
import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentStatementsBinding;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.statements_accounts.StatementsAccountsScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Requisites of a foreign-currency account (jobs-ui 3), opened from its statements screen. */
@RunWith(RobolectricTestRunner.class)
public class AlternativeRequisitesTest {

    /**
     * There is only one account, and it is in USD, so row 0 of the list is the account whose
     * currency must reach the requisites request.
     */
    static final String ACCOUNTS = "{\"accounts\":[{\"acc\":\"UA553223130000026009233566002\",\"balance\":\"100.00\",\"currency\":\"USD\","
            + "\"nameAcc\":\"Tov Romashka\",\"iban\":\"UA553223130000026009233566002\",\"mfo\":\"322313\",\"rest\":100,\"hold\":0,\"stateAcc\":\"a\",\"typeAcc\":\"2600\"}]}";

    @BeforeClass
    public static void backend() throws Exception {
        // The backend starts once for the class, and each test registers its own answers with
        // Backend.answer.
        Backend.start();
    }

    @Test
    public void aDollarAccountShowsItsSwiftRequisites() {
        // Every endpoint the flow calls is answered before navigation starts, so the answers are
        // in place when each screen loads.
        Backend.answer("/stub/requisites/swift.json", "{\"bankName\":\"Bank Test\",\"swiftCode\":\"BTSTUA2X\",\"currency\":{\"USD\":"
                + "[{\"swift\":\"CORRUS33\",\"intermidBank\":\"Corr Bank NY\",\"acc\":\"0001\"}]}}");
        Backend.answer("/api/v2/extauth/fea", "{\"data\":\"f3a\"}");
        Backend.answer("/api/order/swift/auth", "{}");
        Backend.answer("/api/order/swift/requisites", "{\"data\":{\"requisites\":{\"acc\":\"26009233566002\",\"companyName\":\"TOV ROMASHKA\","
                + "\"ibanCode\":\"UA553223130000026009233566002\",\"swiftCode\":\"BTSTUA2X\"}}}");
        Backend.answer("/api/v2/extauth/acc_statements", "{\"data\":\"c00k1e\"}");
        Backend.answer("/v24jur/accounts/cut", ACCOUNTS);
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(StatementsAccountsTest.company());
        // Opens the account list through the router instead of tapping through the UI.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new StatementsAccountsScreen());
        StatementsAccountsFragment accounts = Ui.await(activity.getSupportFragmentManager(), StatementsAccountsFragment.class, 5000);
        Ui.idle(2000);
        RecyclerView accountsList = accounts.requireView().findViewById(R.id.accountsList);
        // The list is measured and laid out by hand at 1080 by 1920 so that row 0 has a view
        // holder. Without a layout, findViewHolderForAdapterPosition returns null and the click
        // below fails.
        accountsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        accountsList.layout(0, 0, 1080, 1920);
        accountsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the account row opens its statements screen.
        StatementsFragment statements = Ui.await(activity.getSupportFragmentManager(), StatementsFragment.class, 5000);
        Ui.idle(1000);

        ((FragmentStatementsBinding) DataBindingUtil.getBinding(statements.requireView())).requisitesButton.performClick();

        AlternativeRequisitesFragment sheet = Ui.await(activity.getSupportFragmentManager(), AlternativeRequisitesFragment.class, 5000);
        assertNotNull(sheet);
        Ui.idle(2000);
        String shown = StatementViewTest.texts(sheet.requireView());
        // The first recorded requisites request must carry the account's currency as its query
        // parameter.
        List<RecordedRequest> requests = Backend.requests("/api/order/swift/requisites");
        assertEquals("USD", requests.get(0).getRequestUrl().queryParameter("currency"));
        // The shown text doubles as the failure message, so a failed check prints what the sheet
        // displayed.
        assertTrue(shown, shown.contains("BTSTUA2X"));
    }
}
