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
 * the key, its signing stops at the certificate library (absent here), the error is shown, and
 * closing it answers the caller's key with the sign-error code without sending the document.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdCloseAccountDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void closeAccountSigningFailureIsShownAndReportedToTheCaller() {
        SmartIdPaymentRevokeDialogTest.signingFailsAndIsReported(new SmartIdCloseAccountDialog.Builder()
                .setRequestKey("req_close_account")
                .setSignedData(new CloseAccountDocumentSignedData("doc-1", "close account UA21"))
                .build(), "req_close_account", "/api/order/close");
    }
}
