package ua.renlalix.cb.ui.smart_id.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The Smart ID dialog shows one step at a time: Flutter's showSignPaymentsDialog with two payments
 * opens it on the sign step (title, password, Sign) with the other steps hidden, and Sign with an
 * empty password shows the empty-password message.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdDialogStepsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        SignedInModule.dropEngine();
    }

    @After
    public void dropEngine() {
        SignedInModule.dropEngine();
    }

    private static String payment(String ref, String number) {
        return "{\"payment_ref\":\"" + ref + "\",\"document_number\":\"" + number + "\",\"payment_amount\":\"75.50\","
                + "\"payment_ccy\":\"UAH\",\"payment_status_short\":\"n\",\"recipient_naming\":\"Tov Vesna\"}";
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void paymentsOpenOnTheSignStepAloneAndAnEmptyPasswordIsRefused() {
        SignedInModule.answerSigningKey();
        HomeActivity activity = SignedInModule.start();
        Map<String, Object> args = new HashMap<>();
        args.put("payments", Arrays.asList(payment("R1", "11"), payment("R2", "12")));
        args.put("paymentSource", "{\"systemSource\":\"v3\",\"howCreate\":8}");
        SignedInModule.dartCall("showSignPaymentsDialog", args);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(2000);

        SmartIdBaseBinding views = dialog.binding;
        assertTrue(views.signContainer.isShown());
        assertEquals(dialog.getString(R.string.smart_id_sign_title), views.signTitle.getText().toString());
        assertTrue(views.passwordEdit.isShown());
        assertEquals(dialog.getString(R.string.btn_sing_text), views.signButton.getText().toString());
        for (View other : new View[]{views.generateKeyLayout.getRoot(), views.confirmSmsLayout.getRoot(),
                views.errorLayout.getRoot(), views.successLayout.getRoot(), views.loadingLayout.getRoot(),
                views.progressView}) {
            assertFalse(other.isShown());
        }

        views.signButton.performClick();
        Ui.idle(500);
        DialogFragment warning = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        assertNotNull(warning);
        assertTrue(showsText(warning.requireView(), dialog.getString(R.string.smart_id_password_empty_validation_message)));
        assertTrue(views.signContainer.isShown());
    }
}
