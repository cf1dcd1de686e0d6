/*
 * Checks that Smart ID signing of one module payment keeps polling the sign-status endpoint while
 * its answers carry no signatures, and submits once they do. The test answers the payment's info,
 * prepare and sign endpoints and a status without signatures. It opens the sign dialog through the
 * Dart channel, enters a password and counts status requests. It then swaps in a status with a
 * signature and checks that exactly one sign request carries it and that the success layout shows.
 */
package ua.renlalix.cb.ui.smart_id.dialogs;

import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;

/** Smart ID signing of a module payment whose signatures the host is slow to produce. */
@RunWith(RobolectricTestRunner.class)
public class SmartIdSignPollingTest {

    /**
     * The backend starts once for the class, and SignedInModule.dropEngine runs here and after
     * every test, so each test begins after the same reset.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        SignedInModule.dropEngine();
    }

    @After
    public void dropEngine() {
        SignedInModule.dropEngine();
    }

    @Test
    public void signaturesNotReadyAtTheSecondStatusAreAskedForAgain() {
        SignedInModule.answerSigningKey();
        Backend.answer("/api/payments/R4/info", "{\"payment_ref\":\"R4\",\"document_number\":\"17\","
                + "\"payment_amount\":\"250.00\",\"payment_status_short\":\"a\",\"base64ForSign\":\"ZG9j\",\"level_sign\":{}}");
        Backend.answer("/api/payments/R4/prepare", "{}");
        Backend.answer("/api/payments/R4/smartid_noqr", "{}");
        // This answer has no signatures, and it stays in place until it is replaced after the
        // first count.
        SmartIdSignDialogTest.answer("/external/sign-status", "{\"status\":\"ok\"}");
        HomeActivity activity = SignedInModule.start();
        Map<String, Object> args = new HashMap<>();
        args.put("payments", Arrays.asList(SmartIdSignDialogTest.payment("R4")));
        args.put("paymentSource", "{\"systemSource\":\"p24\",\"howCreate\":1}");
        SignedInModule.dartCall("showSignPaymentsDialog", args);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        // Waiting here keeps status requests made while the dialog opens out of the baseline taken
        // next.
        Ui.idle(1500);
        int before = SignedInModule.smartIdRequests("/external/sign-status").size();
        dialog.binding.passwordEdit.setText("Abcdef12");
        dialog.binding.signButton.performClick();
        Ui.idle(3000);
        // Exactly two more status requests in three seconds means polling went on even though no
        // answer had signatures.
        assertEquals(before + 2, SignedInModule.smartIdRequests("/external/sign-status").size());
        // Two status answers without signatures have come; the signatures are ready from now on.
        SmartIdSignDialogTest.answer("/external/sign-status", "{\"status\":\"ok\",\"signatures\":[{\"signedDocument\":\"" + SignedInModule.SIGNATURE + "\"}]}");
        // The next poll finds the signature, and this pause lets the dialog submit it before the
        // assertions.
        Ui.idle(3000);

        List<RecordedRequest> signs = Backend.requests("/api/payments/R4/smartid_noqr");
        // One sign request proves the signature was sent once, not once per poll, and its body is
        // the signedDocument value from the status answer.
        assertEquals(1, signs.size());
        assertEquals("{\"sign\":\"" + SignedInModule.SIGNATURE + "\"}", signs.get(0).getBody().readUtf8());
        assertEquals(View.VISIBLE, dialog.binding.successLayout.getRoot().getVisibility());
    }
}
