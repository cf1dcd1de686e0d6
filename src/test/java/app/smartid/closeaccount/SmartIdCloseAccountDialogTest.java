/*
 * Runs the account-closing signing dialog against the shared backend stub. Canned answers for the
 * token, auth and send-file paths are set first. The dialog, built with a request key and signed
 * data, is then handed to a routine shared with the payment-revoke test, along with the key the
 * caller listens on and the path the signed document is sent to.
 */
package app.smartid.closeaccount;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import ui.smartidrevoke.SmartIdPaymentRevokeDialogTest;
import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;

/**
 * Signing an account-closing document with Smart ID (jobs-ui 6, jobs-core 3.8): the dialog checks
 * the key, signs on the Smart ID host, sends the signed document, and closing it answers the
 * caller's key with the approval code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdCloseAccountDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void closeAccountDocumentIsSignedSentAndReportedToTheCaller() {
        Backend.answer("/api/v2/extauth/amm", "{\"data\":\"token-7\"}");
        Backend.answer("/api/auth", "{}");
        // The send-file answer reports success, so the dialog can reach its approval result.
        Backend.answer("/api/order/close/sendfile", "{\"status\":\"success\"}");
        SmartIdPaymentRevokeDialogTest.signedAndReported(new SmartIdCloseAccountDialog.Builder()
                .setRequestKey("req_close_account")
                .setSignedData(new CloseAccountDocumentSignedData("501", "close account UA21"))
                .build(), "req_close_account", "/api/order/close/sendfile");
    }
}
