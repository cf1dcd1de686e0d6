/*
 * Checks which part of the Smart ID sign dialog is visible at each step, and what happens after
 * signing. The backend is stubbed through SignedInModule. A showSignPaymentsDialog call, sent the
 * way the Dart side sends it, opens SmartIdSignDialog. assertAlone then checks the six step
 * containers of its binding, which must show exactly one at a time. The biometrics test reuses one
 * activity and reopens the dialog through openR1, which first closes any earlier dialog. The
 * cached engine is dropped before the class and after each test, so runs do not share module
 * state.
 */
package ua.renlalix.cb.ui.smart_id.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import java.util.concurrent.TimeUnit;

import hosts.ShadowBiometricPrompt;
import okhttp3.mockwebserver.MockResponse;

import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Smart ID dialog shows one step at a time: Flutter's showSignPaymentsDialog with two payments
 * opens it on the sign step (title, password, Sign) with the other steps hidden, and Sign with an
 * empty password shows the empty-password message; without a key it creates one, the password,
 * anti-fraud check, SMS code and result each alone. After signing with the password the dialog
 * offers biometrics: NO keeps nothing, YES opens the prompt and a finger keeps the password.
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

    /**
     * Builds one payment as the JSON string the Dart side passes. Only the reference and the
     * document number vary.
     */
    private static String payment(String ref, String number) {
        return "{\"payment_ref\":\"" + ref + "\",\"document_number\":\"" + number + "\",\"payment_amount\":\"75.50\","
                + "\"payment_ccy\":\"UAH\",\"payment_status_short\":\"n\",\"recipient_naming\":\"Tov Vesna\"}";
    }

    /**
     * Returns true when a visible TextView under the view shows exactly the text. It searches
     * depth first, and isShown also requires every parent to be visible.
     */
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

    /** The step's view is the only one of the dialog's steps on screen. */
    private static void assertAlone(View step, SmartIdBaseBinding views) {
        // The sign container, the key-generation, SMS, error and success layouts, and the loading
        // layout are all checked. Each must be shown exactly when it is the expected step, and the
        // container's name is the failure message.
        for (View other : new View[]{views.signContainer, views.generateKeyLayout.getRoot(), views.confirmSmsLayout.getRoot(),
                views.errorLayout.getRoot(), views.successLayout.getRoot(), views.loadingLayout.getRoot()}) {
            assertEquals(String.valueOf(other), other == step, other.isShown());
        }
    }

    /** Starts the app and opens the sign dialog for two payments, as the Dart side does. */
    private static SmartIdSignDialog openTwoPayments() {
        HomeActivity activity = SignedInModule.start();
        Map<String, Object> args = new HashMap<>();
        args.put("payments", Arrays.asList(payment("R1", "11"), payment("R2", "12")));
        args.put("paymentSource", "{\"systemSource\":\"v3\",\"howCreate\":8}");
        // Two payments with the v3 source open the dialog for signing several payments at once.
        SignedInModule.dartCall("showSignPaymentsDialog", args);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(2000);
        return dialog;
    }

    @Test
    public void paymentsOpenOnTheSignStepAloneAndAnEmptyPasswordIsRefused() {
        // answerSigningKey stubs the key answers, so the dialog opens on the sign step with the
        // other steps hidden.
        SignedInModule.answerSigningKey();
        SmartIdSignDialog dialog = openTwoPayments();

        SmartIdBaseBinding views = dialog.binding;
        assertTrue(views.signContainer.isShown());
        assertEquals(dialog.getString(R.string.smart_id_sign_title), views.signTitle.getText().toString());
        assertTrue(views.passwordEdit.isShown());
        assertEquals(dialog.getString(R.string.btn_sing_text), views.signButton.getText().toString());
        assertAlone(views.signContainer, views);

        // Sign is pressed with the password field still empty.
        views.signButton.performClick();
        Ui.idle(500);
        // The empty-password message comes as a MessageDialogFragment on the activity's fragment
        // manager, not inside the sign dialog. The sign step must stay on screen behind it.
        DialogFragment warning = (DialogFragment) dialog.requireActivity().getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        assertNotNull(warning);
        assertTrue(showsText(warning.requireView(), dialog.getString(R.string.smart_id_password_empty_validation_message)));
        assertTrue(views.signContainer.isShown());
    }

    @Test
    public void withoutAKeyEachKeyCreationStepShowsAlone() {
        SignedInModule.answerSigningKey();
        // Each stub is registered both bare and under /api, so the test passes whichever prefix
        // the client uses.
        for (String prefix : new String[]{"", "/api"}) {
            // A check-key answer of iskey false makes the dialog start on key generation instead
            // of signing.
            Backend.answer(prefix + "/check-key", "{\"iskey\":false}");
            // The one-second delay on the anti-fraud reply keeps the loading step on screen long
            // enough for the check after 300 ms to see it.
            Backend.answer(prefix + "/antifraud/send", new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"status\":\"ok\",\"antifraudResult\":\"ACCEPT\"}").setBodyDelay(1, TimeUnit.SECONDS));
            // An otpLength of 4 makes the SMS step show four single-digit boxes, which the loop
            // below fills.
            Backend.answer(prefix + "/confirm/init", "{\"status\":\"ok\",\"dialogType\":\"sms\",\"otpLength\":4}");
            Backend.answer(prefix + "/confirm/submit", "{\"status\":\"ok\",\"confirmResult\":\"ACCEPT\"}");
            Backend.answer(prefix + "/confirm/state", "{\"status\":\"ok\",\"confirmResult\":\"ACCEPT\"}");
            Backend.answer(prefix + "/v2/generate", "{}");
        }
        SmartIdSignDialog dialog = openTwoPayments();
        SmartIdBaseBinding views = dialog.binding;
        assertAlone(views.generateKeyLayout.getRoot(), views);

        views.generateKeyLayout.passwordInput.setText("Abcdef12");
        views.generateKeyLayout.generateButton.performClick();
        Ui.idle(300);
        // At 300 ms the delayed anti-fraud reply has not arrived, so only the loading layout may
        // be shown. The SMS step is expected after the further three seconds.
        assertAlone(views.loadingLayout.getRoot(), views);
        Ui.idle(3000);
        assertAlone(views.confirmSmsLayout.getRoot(), views);

        AuthOtvView otp = views.confirmSmsLayout.otpInput;
        // Each box of the code input is an EditText child and gets the digits 1, 2, 3 and so on. A
        // short idle between them lets each entry be handled before the next.
        for (int i = 0; i < otp.getChildCount(); i++) {
            ((EditText) otp.getChildAt(i)).setText(String.valueOf(i + 1));
            Ui.idle(100);
        }
        Ui.idle(3000);
        assertAlone(views.successLayout.getRoot(), views);
        // Success after key creation shows the generate-complete message, not a signing message.
        assertEquals(dialog.getString(R.string.smart_id_generate_complete_message), views.successLayout.successText.getText().toString());
    }

    /** Opens the sign dialog for payment R1 as the Dart side does, closing the earlier one. */
    private static SmartIdSignDialog openR1(HomeActivity activity) {
        // Any dialog still open from the previous round is dismissed first, so the await below
        // finds the new dialog, not the old one.
        SmartIdSignDialog earlier = Ui.find(activity.getSupportFragmentManager(), SmartIdSignDialog.class);
        if (earlier != null) {
            earlier.dismiss();
            Ui.idle(300);
        }
        Map<String, Object> args = new HashMap<>();
        args.put("payments", Arrays.asList(payment("R1", "17")));
        args.put("paymentSource", "{\"systemSource\":\"p24\",\"howCreate\":1}");
        SignedInModule.dartCall("showSignPaymentsDialog", args);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        return dialog;
    }

    @Test
    public void theBiometricsOfferKeepsThePasswordBehindAFingerOnYesAndNothingOnNo() {
        SignedInModule.answerSigningKey();
        Backend.answer("/api/payments/R1/info", "{\"payment_ref\":\"R1\",\"document_number\":\"17\","
                + "\"payment_amount\":\"75.50\",\"payment_status_short\":\"a\",\"base64ForSign\":\"ZG9j\",\"level_sign\":{}}");
        Backend.answer("/api/payments/R1/prepare", "{}");
        Backend.answer("/api/payments/R1/smartid_noqr", "{}");
        HomeActivity activity = SignedInModule.start();

        // The offer is answered NO first, then YES, on the same activity. Each round signs R1 with
        // the password and waits for the biometrics offer.
        for (int word : new int[]{R.string.no, R.string.yes}) {
            SmartIdSignDialog dialog = openR1(activity);
            // The biometric button stays hidden in both rounds, because no password has yet been
            // kept behind a finger.
            assertFalse(dialog.binding.biometricButton.isShown());
            dialog.binding.passwordEdit.setText("Abcdef12");
            dialog.binding.signButton.performClick();
            Ui.idle(3000);
            MessageDialogFragment offer = Ui.await(activity.getSupportFragmentManager(), MessageDialogFragment.class, 3000);
            assertNotNull(offer);
            assertTrue(showsText(offer.requireView(), dialog.getString(R.string.use_biometric_for_sign_prompt)));
            // Tapping YES must open the biometric prompt and tapping NO must not. In both rounds
            // the password stays unsaved until a finger confirms.
            DepositDetailsTest.click(offer.requireView(), dialog.getString(word));
            Ui.idle(800);
            assertEquals(word == R.string.yes, ShadowBiometricPrompt.isShowing());
            assertNull(Privat24App.getAppComponent().getSessionData().getEncryptedPassword(dialog.viewModel.getKeyAlias().getValue()));
        }
        // Touching the sensor answers the prompt opened by YES. After that, a freshly opened
        // dialog must show the biometric button, so the password was kept.
        ShadowBiometricPrompt.touchSensor();
        Ui.idle(500);

        assertTrue(openR1(activity).binding.biometricButton.isShown());
    }
}
