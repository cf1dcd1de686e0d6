/*
 * Opens the budget payment form through the module's CREATE_PAYMENT_TO_BUDGET entry and fills in
 * the recipient and the amount. The purpose is then built on PaymentBudgetDestinationFragment by
 * picking options in select dialogs, and the payment is saved. The check is on the body of the
 * create request, which must carry the purpose assembled from those picks together with the
 * recipient account. pick is the helper for this: it lays out a SelectDialog's list and taps a row
 * by index.
 */
package app.payment.injection;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import app.common.actions.SelectDialog;
import app.payments.PaymentsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.FragmentNewPaymentBinding;
import ua.renlalix.cb.databinding.PaymentBudgetDestinationBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.payment_budget_destination.PaymentBudgetDestinationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A budget payment whose purpose is built on the budget destination screen (jobs-ui 4). */
@RunWith(RobolectricTestRunner.class)
public class BudgetPaymentTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Taps the row at the index in the select dialog shown in the manager. */
    static void pick(FragmentManager manager, int index) {
        // The first SelectDialog among the manager's fragments is used; with none, the failure
        // lists the fragments the manager holds.
        for (Fragment dialog : manager.getFragments()) {
            if (dialog instanceof SelectDialog) {
                RecyclerView list = PaymentsTest.find(dialog.requireView(), RecyclerView.class);
                // Laid out by hand at 1080 by 1920 so that the row at index has a view holder; an
                // index beyond what fits in that height would give null.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                list.findViewHolderForAdapterPosition(index).itemView.performClick();
                Ui.idle(500);
                return;
            }
        }
        throw new AssertionError("no select dialog in " + manager.getFragments());
    }

    @Test
    public void budgetPaymentCarriesThePurposeBuiltFromTheTemplate() throws Exception {
        Backend.answer("/api/payments/pred", "{}");
        Backend.answer("/api/payments/create/v2", "{\"payment_ref\":\"R7\"}");
        Backend.answer("/api/payments/R7/info", "{\"payment_ref\":\"R7\",\"document_number\":\"18\",\"payment_status_short\":\"n\","
                + "\"internal_type\":\"budg\",\"level_sign\":{}}");
        HomeActivity activity = NewPaymentByRequisitesTest.signedIn(true);
        // The server's settings put the structured budget form off to a later date.
        Privat24App.getAppComponent().getSessionData().setBudgetStructuralAvailableFrom(new Date(System.currentTimeMillis() + 86_400_000L));
        Privat24App.getAppComponent().getFlutterModule().openModule(NativeModule.CREATE_PAYMENT_TO_BUDGET, NewPaymentByRequisitesTest.company());
        NewPaymentByRequisitesFragment form = Ui.await(activity.getSupportFragmentManager(), NewPaymentByRequisitesFragment.class, 5000);
        assertNotNull(form);
        Ui.idle(2000);
        FragmentNewPaymentBinding binding = NewPaymentByRequisitesTest.binding(form);
        // The hidden full-name and passport fields share the places of the recipient and EDRPOU rows, so they leave no gaps.
        assertEquals(binding.destinationLayout.recipientNameInput.getTop(), binding.destinationLayout.recipientDocumentInput.getTop());
        assertEquals(binding.destinationLayout.recipientEdrpouInput.getTop(), binding.destinationLayout.recipientPassportInput.getTop());
        binding.destinationLayout.recipientNameInput.getEditText().setText("Tax office");
        binding.destinationLayout.recipientEdrpouInput.getEditText().setText("44116011");
        binding.destinationLayout.recipientAccountInput.getEditText().setText("UA318999980333129350000026001");
        binding.amountLayout.amountEditText.setText("1200.00");

        binding.budgetDestinationText.performClick();
        PaymentBudgetDestinationFragment destination = Ui.await(activity.getSupportFragmentManager(), PaymentBudgetDestinationFragment.class, 5000);
        assertNotNull(destination);
        Ui.idle(500);
        // The destination screen keeps its binding in a private field, so it is read by
        // reflection; renaming the field breaks this lookup.
        java.lang.reflect.Field field = PaymentBudgetDestinationFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        PaymentBudgetDestinationBinding screen = (PaymentBudgetDestinationBinding) field.get(destination);
        // The Confirm button is on the screen, under the form.
        assertTrue(screen.applyButton.getGlobalVisibleRect(new Rect()));
        screen.budgetCode.performClick();
        Ui.idle(500);
        // Row 3 of the budget code dialog is chosen, then the field with view id 3 opens a second
        // dialog where row 0 is taken; the expected purpose below follows from these two picks.
        pick(destination.getChildFragmentManager(), 3);
        screen.fieldsContainer.findViewById(3).performClick();
        Ui.idle(500);
        pick(destination.getChildFragmentManager(), 0);
        screen.applyButton.performClick();
        Ui.idle(1000);
        // Applying closes the destination screen, and the form it returns to must be resumed
        // again.
        assertTrue(form.isResumed());

        NewPaymentByRequisitesTest.payFromFirstAccountAndPress(form, "Save");

        List<RecordedRequest> created = Backend.requests("/api/payments/create/v2");
        assertEquals(1, created.size());
        String body = created.get(0).getBody().readUtf8();
        // The purpose must appear exactly as built, separators and the trailing semicolon
        // included.
        assertTrue(body, body.contains("\"payment_destination\":\"*;149;12345678;Code 149, option 1;\""));
        assertTrue(body, body.contains("UA318999980333129350000026001"));
    }
}
