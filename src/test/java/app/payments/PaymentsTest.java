/*
 * Covers the payments list and supplies openPayments, which PaymentsActionsTest reuses.
 * openPayments answers the journal, tab settings and incoming-payments calls on the fake backend.
 * It then signs in with the parsed COMPANY through StatementsAccountsTest.signedInWithCompany,
 * opens the payments module for that company and waits for PaymentsFragment. Tests read the
 * recorded journal request, the list adapter or the tab layout, or select rows with long clicks
 * and act on them. Any extra answer, such as the delete reply, must be registered before the
 * action that calls it.
 */
package app.payments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.PaymentsTabName;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Company payments by tab and period (jobs-ui 4). */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * Parsed with Gson into the Company used both for sign-in and for opening the module; its id
     * 77 is expected back as the journal's company_id.
     */
    static final String COMPANY = "{\"id\":\"77\",\"name\":\"Tov Romashka\",\"crf\":\"12345678\",\"Type\":\"jur\","
            + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}";
    /**
     * One payment, R1, whose recipient account is an IBAN. Other tests derive their journals from
     * this text, so its two closing braces at the end and its level_sign fragment must stay
     * exactly as written.
     */
    public static final String JOURNAL = "{\"meta\":{\"archive\":false,\"source\":\"oper\",\"more_pmnts\":false},"
            + "\"pagination\":{\"exist_next_page\":false},\"payments\":{\"R1\":{\"payment_ref\":\"R1\",\"document_number\":\"17\","
            + "\"payment_amount\":\"250.00\",\"payment_ccy\":\"UAH\",\"recipient_naming\":\"Tov Vesna\","
            + "\"recipient_account\":\"UA903052992990004149123456789\",\"payment_destination\":\"oplata za tovar\","
            + "\"payment_status_short\":\"n\",\"internal_type\":\"nbu\",\"service_update_utime\":\"1796601600\",\"level_sign\":{}}}}";
    /**
     * Same meta and pagination as JOURNAL but with no payments; it answers the reload after a
     * delete, so the list ends up empty.
     */
    public static final String EMPTY_JOURNAL = "{\"meta\":{\"archive\":false,\"source\":\"oper\",\"more_pmnts\":false},"
            + "\"pagination\":{\"exist_next_page\":false},\"payments\":{}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Signs in, answers the journal with one new payment and opens the "payments" module. */
    public static PaymentsFragment openPayments() {
        return openPayments(JOURNAL);
    }

    static PaymentsFragment openPayments(String journal) {
        // The answers go in before the module opens, so that its first loads find them.
        Backend.answer("/api/journal/v3", journal);
        Backend.answer("/api/tabs/settings", "{\"pmnt\":{\"tabs\":[\"all\",\"for_sign\",\"saved\",\"errors_not_marked\"]}}");
        Backend.answer("/api/payments/income/", "{\"pagination\":{\"exist_next_page\":false},\"payments\":{}}");
        Company company = new Gson().fromJson(COMPANY, Company.class);
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(company);
        // Opens the module directly through the app component for the parsed company, rather than
        // by navigating from the home screen.
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.PAYMENTS, company);
        PaymentsFragment fragment = Ui.await(activity.getSupportFragmentManager(), PaymentsFragment.class, 5000);
        assertNotNull(fragment);
        // Leaves idle time for the journal load to reach the list before callers count its rows.
        Ui.idle(3000);
        return fragment;
    }

    @Test
    public void paymentsModuleLoadsTheJournalAndShowsThePayments() {
        PaymentsFragment fragment = openPayments();

        List<RecordedRequest> requests = Backend.requests("/api/journal/v3");
        assertFalse(requests.isEmpty());
        // The first journal request asks for the "all" tab and for COMPANY's id.
        assertEquals("all", requests.get(0).getRequestUrl().queryParameter("tab"));
        assertEquals("77", requests.get(0).getRequestUrl().queryParameter("company_id"));
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The server's tab list names the fixed tabs too; each is shown once.
        AppTabLayout tabs = find(fragment.requireView(), AppTabLayout.class);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getTag());
        }
        assertEquals(Arrays.asList(PaymentsTabName.ALL, PaymentsTabName.ON_SIGN, PaymentsTabName.SAVED, PaymentsTabName.ERRORS), names);
    }

    @Test
    public void aNewPaymentWithoutSignLevelsIsShown() {
        // Removing the level_sign entry leaves R1 with no sign levels at all; the row must still
        // appear.
        PaymentsFragment fragment = openPayments(JOURNAL.replace(",\"level_sign\":{}", ""));

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void removingChosenPaymentsDeletesThemAndTheRowsGo() {
        Backend.answer("/api/payments/R1", "");
        PaymentsFragment fragment = openPayments();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row was laid out just above, so its holder exists; the long click selects it for the
        // list's actions.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Ui.idle(1000);
        ArrayList<View> remove = new ArrayList<>();
        // The text lookup finds the remove label, so the click below goes to its parent, the
        // clickable action.
        fragment.requireView().findViewsWithText(remove, fragment.getString(R.string.remove), View.FIND_VIEWS_WITH_TEXT);
        ((View) remove.get(0).getParent()).performClick();
        MessageDialogFragment confirm = Ui.await(fragment.getParentFragmentManager(), MessageDialogFragment.class, 3000);
        // Swapped in before confirming, so the journal reload after the delete returns no payments
        // and the row count drops to 0.
        Backend.answer("/api/journal/v3", EMPTY_JOURNAL);
        ArrayList<View> yes = new ArrayList<>();
        confirm.requireView().findViewsWithText(yes, fragment.getString(R.string.yes), View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();
        Ui.idle(3000);

        List<RecordedRequest> deleted = Backend.requests("/api/payments/R1");
        // Only DELETE requests count; any other requests to the same path are dropped from the
        // list before counting.
        deleted.removeIf(request -> !"DELETE".equals(request.getMethod()));
        assertEquals(1, deleted.size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aChosenPaymentToANonIbanAccountLeavesGroupSigningOff() {
        String second = ",\"R2\":{\"payment_ref\":\"R2\",\"document_number\":\"18\",\"payment_amount\":\"100.00\","
                + "\"payment_ccy\":\"UAH\",\"recipient_naming\":\"Tov Osin\",\"recipient_account\":\"26007233566001\","
                + "\"payment_destination\":\"oplata\",\"payment_status_short\":\"n\",\"internal_type\":\"nbu\","
                + "\"service_update_utime\":\"1796601600\",\"level_sign\":{}}}}";
        // Cutting the last two characters removes the closing braces of payments and of the root.
        // second then adds R2 and three braces that close R2, payments and the root, giving a
        // journal with two payments.
        PaymentsFragment fragment = openPayments(JOURNAL.substring(0, JOURNAL.length() - 2) + second);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Both rows are selected: R1, whose recipient is an IBAN, and R2, whose recipient account
        // is not.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Ui.idle(1000);

        ArrayList<View> sign = new ArrayList<>();
        fragment.requireView().findViewsWithText(sign, fragment.getString(R.string.btn_sing_text), View.FIND_VIEWS_WITH_TEXT);
        // With R2 among the chosen rows, the sign action's clickable parent has no click listener,
        // so group signing cannot start.
        assertFalse(((View) sign.get(0).getParent()).hasOnClickListeners());
    }

    /**
     * Depth-first search that starts at view itself and checks each node before its children. It
     * returns the first match of type in that order, or null when none exists. For example, if the
     * tab layout sits in a layout's second child, the first child's whole subtree is searched
     * before it.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
