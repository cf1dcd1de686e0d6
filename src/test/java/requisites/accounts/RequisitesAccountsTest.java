/*
 * Robolectric test of the requisites module. It signs in with a company, opens the module and
 * checks that the one answered account is listed. It taps that row to open the requisites sheet,
 * which looks up the bank by mfo. Then it presses share and reads the text inside the chooser
 * intent. The mocked account, mfo and balance paths are tied together by the account's mfo and
 * BSC_E_ACC values.
 */
package requisites.accounts;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.statements.accounts.StatementsAccountsTest;
import requisites.RequisitesFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentRequisitesBinding;
import ua.renlalix.cb.databinding.RequisiteAccountBinding;
import ua.renlalix.cb.databinding.RequisitesBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company requisites (jobs-ui 3): the "requisites" module lists the accounts; one account's requisites are shown and shared. */
@RunWith(RobolectricTestRunner.class)
public class RequisitesAccountsTest {

    /**
     * One account; its mfo 322313 and BSC_E_ACC value are the same strings used in the mfo and
     * balance answer paths below.
     */
    static final String ACCOUNTS = "{\"ACCOUNTS\":[{\"ACC\":\"26007233566001\",\"BSC_E_ACC\":\"UA213223130000026007233566001\","
            + "\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"CCY\":\"UAH\",\"Z_NAME\":\"Tov Romashka\",\"mfo\":\"322313\"}]}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void requisitesModuleListsTheAccountsAndAnAccountsRequisitesAreShared() {
        Backend.answer("/api/accounts/v2", ACCOUNTS);
        // The bank name "Bank Test" from this answer must appear in the shared text.
        Backend.answer("/api/payments/mfo/322313", "[{\"recipient_ifi_text_t\":\"Bank Test\"}]");
        Backend.answer("/api/balance/UA213223130000026007233566001", "{\"balance\":1500.25,\"ccy\":\"UAH\"}");
        Company company = StatementsAccountsTest.company();
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(company);

        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.REQUISITES, company);

        RequisitesAccountsFragment fragment = Ui.await(activity.getSupportFragmentManager(), RequisitesAccountsFragment.class, 5000);
        assertNotNull(fragment);
        Ui.idle(3000);
        // The list is reached through the fragment's data-binding object rather than by id.
        RecyclerView list = ((FragmentRequisitesBinding) DataBindingUtil.getBinding(fragment.requireView())).accountsList;
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) returns null. The 1080x1920 size is only enough room for the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        ((RequisiteAccountBinding) DataBindingUtil.getBinding(list.getChildAt(0))).layout.performClick();
        // The requisites sheet opens in the activity's fragment manager after the row click.
        RequisitesFragment sheet = Ui.await(activity.getSupportFragmentManager(), RequisitesFragment.class, 5000);
        assertNotNull(sheet);
        Ui.idle(2000);
        // The mfo lookup must carry company_id "77" as a query parameter; Backend matches answers
        // without the query, so this is checked on the recorded URL.
        assertEquals("77", Backend.requests("/api/payments/mfo/322313").get(0).getRequestUrl().queryParameter("company_id"));
        ((RequisitesBinding) DataBindingUtil.getBinding(sheet.requireView())).secondaryButton.performClick();
        // The share button starts a chooser, and the real share intent with the text sits inside
        // it under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("UA213223130000026007233566001"));
        assertTrue(text, text.contains("Bank Test"));
    }
}
