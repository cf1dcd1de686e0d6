/*
 * Takes a payment template from the templates list, through its actions dialog, into the payment
 * form in template mode, changes it and saves it, then checks the PUT sent to the templates path.
 * Navigation rests on three view helpers. tapFirstRow() lays out a list and clicks its first row;
 * find() returns the first view of a type; withText() returns the first shown TextView with an
 * exact text. The form's binding field is private and is read by reflection.
 */
package app.template.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.accountselect.AccountSelectDialog;
import app.common.actions.SelectDialog;
import app.payment.injection.NewPaymentByRequisitesFragment;
import app.statements.accounts.StatementsAccountsTest;
import okhttp3.mockwebserver.RecordedRequest;
import templates.TemplatesFragment;
import templates.TemplatesListTest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentNewPaymentBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Editing a payment template (jobs-ui 5): from the template's actions to the payment form in template mode, saved. */
@RunWith(RobolectricTestRunner.class)
public class EditTemplateTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * A fixed 1080 by 1920 layout creates the view holders; without it the holder for position 0
     * is null. The closing idle lets the click take effect before the caller looks for the next
     * screen.
     */
    private static void tapFirstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.idle(1000);
    }

    /**
     * The view itself is checked before its children, so a matching root comes back as is; the
     * result is null when nothing in the tree matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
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

    private static View withText(View view, String text) {
        // contentEquals compares the CharSequence from getText() by content. isShown() skips a
        // hidden view that carries the same text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static FragmentNewPaymentBinding form(NewPaymentByRequisitesFragment fragment) throws ReflectiveOperationException {
        // getDeclaredField looks only at this class's own fields, so renaming or moving the
        // binding field fails with NoSuchFieldException.
        java.lang.reflect.Field field = NewPaymentByRequisitesFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (FragmentNewPaymentBinding) field.get(fragment);
    }

    @Test
    public void anEditedTemplateIsSaved() throws Exception {
        Backend.answer("/api/v2/extauth/tpm", "{\"data\":\"c00k1e\"}");
        Backend.answer("/tpm/auth", "{\"client_id\":\"cl1\"}");
        Backend.answer("/tpm/list/all", TemplatesListTest.TEMPLATES);
        // One account is answered, so the account selector opened later offers it as its first
        // row.
        Backend.answer("/api/accounts/v2", "{\"ACCOUNTS\":[{\"ACC\":\"26007233566001\",\"BSC_E_ACC\":\"UA213223130000026007233566001\","
                + "\"CCY\":\"UAH\",\"mfo\":\"322313\",\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"Z_NAME\":\"Tov Romashka\"}]}");
        Backend.answer("/api/payments/pred", "{}");
        Backend.answer("/tpm/templates", "{\"response\":{\"resultData\":{\"tmp_id\":\"t1\"}}}");
        // Same id 77 as the shared company, with a scheme block added.
        Company company = new Gson().fromJson("{\"id\":\"77\",\"name\":\"Tov Romashka\",\"crf\":\"12345678\",\"Type\":\"jur\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}", Company.class);
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(company);
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.TEMPLATES, company);
        TemplatesFragment list = Ui.await(activity.getSupportFragmentManager(), TemplatesFragment.class, 5000);
        Ui.idle(3000);
        tapFirstRow(list.requireView().findViewById(R.id.recyclerView));
        TemplateDetailsFragment details = Ui.await(activity.getSupportFragmentManager(), TemplateDetailsFragment.class, 5000);
        Ui.idle(1000);

        // The back-button click is followed by looking up the actions dialog under SelectDialog's
        // tag in the details' child fragment manager.
        details.binding.backButton.performClick();
        Ui.idle(500);
        Fragment actions = details.getChildFragmentManager().findFragmentByTag(SelectDialog.TAG);
        tapFirstRow(find(actions.requireView(), RecyclerView.class));

        NewPaymentByRequisitesFragment edit = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        assertNotNull(edit);
        Ui.idle(2000);
        FragmentNewPaymentBinding form = form(edit);
        form.recipientHint.performClick();
        Ui.idle(500);
        // The account selector is a child of the form fragment; its first row is the single
        // account answered above.
        tapFirstRow(find(edit.getChildFragmentManager().findFragmentByTag(AccountSelectDialog.TAG).requireView(), RecyclerView.class));
        Ui.idle(1000);
        // The text typed here must come back as payment_destination in the saved body.
        form.amountLayout.structEditText.setText("orenda za hruden");
        Ui.idle(500);
        View save = withText(form.buttonsContainer, "Save template");
        assertNotNull(save);
        save.performClick();
        Ui.idle(3000);

        List<RecordedRequest> saved = Backend.requests("/tpm/templates");
        // Saving an existing template must be a PUT that carries tmp_id t1 and the typed
        // destination.
        assertEquals("PUT", saved.get(0).getMethod());
        String body = saved.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"payment_destination\":\"orenda za hruden\""));
        assertTrue(body, body.contains("\"tmp_id\":\"t1\""));
    }
}
