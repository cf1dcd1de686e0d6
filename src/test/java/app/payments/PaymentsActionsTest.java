/*
 * Drives one payment from the list through signing. The fake backend answers the prepare, signing
 * and info calls, and PaymentsTest.openPayments shows the one-payment journal. A long click
 * selects the row, and the sign action opens SmartIdSignDialog. The test then types a password
 * into the dialog, presses sign, and checks three things: that prepare was called, that the
 * signature was posted as JSON, and that the dialog's success layout shows.
 */
package app.payments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Acting on payments chosen in the list (jobs-ui 4), here signing them with Smart ID (jobs-ui 6). */
@RunWith(RobolectricTestRunner.class)
public class PaymentsActionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the shared fake backend once for the class; each test registers its own answers
        // before it opens the screen.
        Backend.start();
    }

    @Test
    public void chosenPaymentIsSignedWithSmartIdAndSentWithTheSignature() throws Exception {
        // The last assertion expects the posted signature to equal SignedInModule.SIGNATURE, so
        // this answer must be in place before signing starts.
        SignedInModule.answerSigningKey();
        Backend.answer("/api/payments/R1/prepare", "{}");
        Backend.answer("/api/payments/R1/smartid_noqr", "{}");
        Backend.answer("/api/payments/R1/info", "{\"payment_ref\":\"R1\",\"document_number\":\"17\",\"payment_amount\":\"250.00\","
                + "\"payment_status_short\":\"n\",\"internal_type\":\"nbu\",\"level_sign\":{}}");
        PaymentsFragment payments = PaymentsTest.openPayments();
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        RecyclerView list = payments.requireView().findViewById(R.id.recyclerView);
        // Laying the list out at 1080x1920 creates the row views; without this,
        // findViewHolderForAdapterPosition(0) below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Ui.idle(1000);
        ArrayList<View> sign = new ArrayList<>();
        // The text lookup finds the action's label rather than the action itself, so the label's
        // parent is the view that receives the click.
        payments.requireView().findViewsWithText(sign, payments.getString(R.string.btn_sing_text), View.FIND_VIEWS_WITH_TEXT);
        ((View) sign.get(0).getParent()).performClick();
        SmartIdSignDialog dialog = Ui.await(payments.getParentFragmentManager(), SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        // The dialog does not expose its binding, so the test reads the field by reflection to
        // reach the password field, the sign button and the success layout.
        java.lang.reflect.Field field = SmartIdSignDialog.class.getDeclaredField("binding");
        field.setAccessible(true);
        SmartIdBaseBinding binding = (SmartIdBaseBinding) field.get(dialog);
        binding.passwordEdit.setText("Abcdef12");
        binding.signButton.performClick();
        Ui.idle(3000);

        assertFalse(Backend.requests("/api/payments/R1/prepare").isEmpty());
        assertEquals("{\"sign\":\"" + SignedInModule.SIGNATURE + "\"}",
                Backend.requests("/api/payments/R1/smartid_noqr").get(0).getBody().readUtf8());
        assertEquals(View.VISIBLE, binding.successLayout.getRoot().getVisibility());
    }
}
