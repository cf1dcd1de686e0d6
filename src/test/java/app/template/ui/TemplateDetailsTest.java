/*
 * Opens the first template of a templates list and exercises the details screen: marking it
 * favourite, creating a payment from it, and refusing to create one when the recipient account is
 * not an IBAN. openFirstTemplate() answers the token, auth and list paths, signs in with the
 * shared company, opens the templates module and clicks the first row after a fixed layout. Each
 * test answers the path its own action calls before opening the template. The no-argument form
 * uses the shared TEMPLATES list; the other takes any list text.
 */
package app.template.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.statement.view.StatementViewTest;
import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.RecordedRequest;
import templates.TemplatesFragment;
import templates.TemplatesListTest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One payment template (jobs-ui 5): opened from the templates list, made a favourite. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDetailsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Opens the templates module and taps the first template. */
    private static TemplateDetailsFragment openFirstTemplate() {
        return openFirstTemplate(TemplatesListTest.TEMPLATES);
    }

    private static TemplateDetailsFragment openFirstTemplate(String templates) {
        Backend.answer("/api/v2/extauth/tpm", "{\"data\":\"c00k1e\"}");
        Backend.answer("/tpm/auth", "{\"client_id\":\"cl1\"}");
        Backend.answer("/tpm/list/all", templates);
        Company company = StatementsAccountsTest.company();
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(company);
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.TEMPLATES, company);
        TemplatesFragment list = Ui.await(activity.getSupportFragmentManager(), TemplatesFragment.class, 5000);
        Ui.idle(3000);
        RecyclerView recycler = list.requireView().findViewById(R.id.recyclerView);
        // Laying out at a fixed size is what makes the first row's view holder exist before it is
        // clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);

        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        return Ui.await(activity.getSupportFragmentManager(), TemplateDetailsFragment.class, 5000);
    }

    @Test
    public void aTemplateOpensAndIsAddedToFavourites() {
        Backend.answer("/tpm/templates", "{\"response\":{\"resultData\":{\"tmp_id\":\"t1\"}}}");
        TemplateDetailsFragment details = openFirstTemplate();
        assertNotNull(details);
        Ui.idle(1000);
        // The name Tov Vesna must be among the details screen's texts.
        String shown = StatementViewTest.texts(details.requireView());
        assertTrue(shown, shown.contains("Tov Vesna"));
        // Clicking secondContainer must send a PUT whose body sets is_favorite to true.
        details.binding.secondContainer.performClick();
        Ui.idle(2000);
        List<RecordedRequest> updates = Backend.requests("/tpm/templates");
        assertEquals("PUT", updates.get(0).getMethod());
        assertTrue(updates.get(0).getBody().readUtf8().contains("\"is_favorite\":true"));
    }

    @Test
    public void creatingAPaymentFromATemplateShowsTheResult() {
        Backend.answer("/api/payments/create_with_pred", "{\"ref\":\"P100\"}");
        TemplateDetailsFragment details = openFirstTemplate();
        // The parent manager is captured while the details fragment is still attached. After the
        // click, the templates list is found through it, and the result dialog is then looked up
        // in that list's child manager.
        androidx.fragment.app.FragmentManager screens = details.getParentFragmentManager();
        Ui.idle(1000);

        details.binding.secondaryButton.performClick();
        Ui.idle(2000);

        // Exactly one create request is expected, and the message dialog must report one payment
        // created.
        assertEquals(1, Backend.requests("/api/payments/create_with_pred").size());
        TemplatesFragment list = Ui.find(screens, TemplatesFragment.class);
        Ui.idle(500);
        MessageDialogFragment dialog = (MessageDialogFragment) list.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        assertNotNull(dialog);
        String shown = StatementViewTest.texts(dialog.requireView());
        assertTrue(shown, shown.contains("1 payment created from template"));
    }

    @Test
    public void aTemplateWithANonIbanRecipientAccountCreatesNoPayment() {
        Backend.answer("/api/payments/create_with_pred", "{\"ref\":\"P100\"}");
        // Only the recipient IBAN is swapped for a bare account number, so the refusal can come
        // only from the account's form.
        TemplateDetailsFragment details = openFirstTemplate(TemplatesListTest.TEMPLATES
                .replace("UA903052992990004149123456789", "26007233566001"));
        Ui.idle(1000);

        details.binding.secondaryButton.performClick();
        Ui.idle(2000);

        // No create request at all may reach the stub for a non-IBAN recipient.
        assertEquals(0, Backend.requests("/api/payments/create_with_pred").size());
    }
}
