/*
 * Runs the Smart ID revoke dialog end to end under Robolectric against a mock backend started once
 * for the class. The test registers the cancel path's answer and hands a built dialog to
 * signedAndReported, which signs in, shows the dialog, signs and checks, then returns the success
 * text for comparison. Any SmartIdSignDialog can go through the helper if the caller first
 * registers its send path's answer and builds the dialog with the request key it passes.
 */
package ui.smartidrevoke;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Signing a payment revocation with Smart ID (jobs-ui 6, jobs-core 3.8): the revoke dialog checks
 * the key, signs on the Smart ID host, sends the revocation with the signature, and closing it
 * answers the caller's key with the approval code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdPaymentRevokeDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The dialog's views (the binding field is the base dialog's own). */
    private static SmartIdBaseBinding binding(SmartIdSignDialog dialog) {
        // getDeclaredField searches only the class it is called on, so the lookup names
        // SmartIdSignDialog rather than dialog.getClass(). With a subclass such as the revoke
        // dialog, the subclass does not declare the field and the call would throw.
        try {
            Field field = SmartIdSignDialog.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (SmartIdBaseBinding) field.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void revokeIsSignedSentAndReportedToTheCaller() {
        Backend.answer("/api/payments/ref-1/cancel", "{}");
        // The same key goes to the builder and to the helper, so the listener the helper registers
        // hears the dialog's answer; with different keys the single-result check fails.
        String success = signedAndReported(new SmartIdPaymentRevokeDialog.Builder()
                .setRequestKey("req_revoke")
                .setSignedData(new PaymentRevokeSignedData("ref-1", "revoke ref-1"))
                .build(), "req_revoke", "/api/payments/ref-1/cancel");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.payment_revoke_success_text), success);
    }

    /**
     * Shows the sign dialog for a signed-in company user, signs, and checks that the signed
     * document went to the path with the Smart ID host's signature, the dialog shows its success,
     * and closing it answers the caller's key with the approval code. Returns the success step's text.
     */
    public static String signedAndReported(SmartIdSignDialog shown, String requestKey, String sentPath) {
        SignedInModule.answerSigningKey();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The login fragment must appear within 5000 ms; the session user and company are then set
        // directly rather than through that screen.
        assertNotNull(Ui.await(fm, AuthLoginFragment.class, 5000));
        AppComponent graph = Privat24App.getAppComponent();
        graph.getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        graph.getFlutterModule().changeCompany(new Gson().fromJson("{\"id\":\"42\",\"Type\":\"company\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}", Company.class));
        List<Bundle> results = new ArrayList<>();
        // Collects each Bundle delivered under requestKey while the activity is at least started;
        // the list must end with exactly one entry.
        fm.setFragmentResultListener(requestKey, activity, (key, result) -> results.add(result));

        shown.show(fm, SmartIdSignDialog.TAG);
        // Awaits the runtime class of the passed dialog, so a subclass is found.
        SmartIdSignDialog dialog = Ui.await(fm, shown.getClass(), 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        // Fails only when neither key-check path was requested during the 1500 ms idle; either
        // path counts.
        assertFalse(Backend.requests("/check-key").isEmpty() && Backend.requests("/api/check-key").isEmpty());

        binding(dialog).passwordEdit.setText("Abcdef12");
        binding(dialog).signButton.performClick();
        Ui.idle(3000);

        List<RecordedRequest> sent = Backend.requests(sentPath);
        // Exactly one request must reach the send path, and its UTF-8 body must contain
        // SignedInModule.SIGNATURE; the body is the failure message, so a mismatch shows what was
        // sent.
        assertEquals(1, sent.size());
        String body = sent.get(0).getBody().readUtf8();
        assertTrue(body, body.contains(SignedInModule.SIGNATURE));
        assertEquals(View.VISIBLE, binding(dialog).successLayout.getRoot().getVisibility());
        String successText = binding(dialog).successLayout.successText.getText().toString();

        binding(dialog).successLayout.doneButton.performClick();
        Ui.idle(500);

        assertFalse(dialog.isAdded());
        assertEquals(1, results.size());
        assertEquals(SmartIdSignDialog.RESULT_APPROVE_OK, results.get(0).getInt(SmartIdSignDialog.RESULT_CODE));
        return successText;
    }
}
