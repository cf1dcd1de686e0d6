/*
 * Drives the document signing dialog the way Flutter opens it and follows the signing through the
 * stubbed backend. Both tests open the dialog through openSigningDialog with the same request for
 * document 1001, type a password and press sign. The first test checks the fetch for signing and
 * the signed upload. The second checks that a failed upload shows the error view and answers
 * Flutter with false. The engine is dropped before the class and after every test, so no test
 * carries over the engine a previous test used.
 */
package documents;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;
import zenverel.ZenveRelDialogTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign electronic documents (jobs-ui 6): Flutter's showSignElectronicDocumentDialog opens the
 * documents signing dialog for the documents it names; the key is checked, each document is
 * fetched for signing with the EDRPOU given, signed on the Smart ID host, and uploaded signed.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsDialogTest {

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
    public void flutterDocumentsAreOpenedForSigningAndUploadedSigned() {
        SignedInModule.answerSigningKey();
        Backend.answer("/loader/v2/upload-signed-base64", "{\"status\":\"success\"}");

        DocumentsDialog dialog = openSigningDialog(sign -> SignedInModule.dartCall("showSignElectronicDocumentDialog", sign));
        // The dialog's arguments hold the documents as a list. The ref of its first item must
        // equal the id from the Flutter request.
        ElectronicDocumentsSignedData signed = (ElectronicDocumentsSignedData) ((List<?>) dialog.requireArguments()
                .getSerializable(SmartIdSignDialog.ArgsBuilder.ARG_SIGNED_DATA)).get(0);
        assertEquals("1001", signed.getRef());
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());
        // Either key-check path counts. The assertion fails only when neither path was requested.
        assertFalse(Backend.requests("/check-key").isEmpty() && Backend.requests("/api/check-key").isEmpty());

        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        Ui.idle(3000);

        List<RecordedRequest> prepared = Backend.requests("/journal/v2/base64_for_sign/1001");
        // Signing one document fetches its data for signing exactly once.
        assertEquals(1, prepared.size());
        // The EDRPOU from the Flutter request is sent as the okpo query parameter.
        assertTrue(prepared.get(0).getPath(), prepared.get(0).getPath().contains("okpo=12345678"));
        List<RecordedRequest> uploaded = Backend.requests("/loader/v2/upload-signed-base64");
        assertEquals(1, uploaded.size());
        String body = uploaded.get(0).getBody().readUtf8();
        // The upload body is form-encoded, so each '=' in the signature appears as %3D.
        assertTrue(body, body.contains("id=1001") && body.contains("file=" + SignedInModule.SIGNATURE.replace("=", "%3D")));
        assertEquals(View.VISIBLE, views.successLayout.getRoot().getVisibility());
    }

    @Test
    public void aFailedUploadAnswersFlutterWithFalse() {
        SignedInModule.answerSigningKey();
        // A 500 answer makes the upload fail, and that failure drives this test.
        Backend.answer("/loader/v2/upload-signed-base64", new MockResponse().setResponseCode(500));
        // Holds the value Flutter receives. It starts as a marker, so false can only come from a
        // real answer.
        Object[] reply = {"unanswered"};
        DocumentsDialog dialog = openSigningDialog(sign -> ZenveRelDialogTest.callFlutter("showSignElectronicDocumentDialog", sign, reply));
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());

        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        Ui.idle(3000);

        assertEquals(View.VISIBLE, views.errorLayout.getRoot().getVisibility());
        assertEquals(false, reply[0]);
    }

    /**
     * Answers document 1001's data for signing, starts the signed-in module, makes the call given
     * with Flutter's request to sign document 1001 (number 17) for EDRPOU 12345678 and returns the
     * documents dialog it opens, once shown.
     */
    private static DocumentsDialog openSigningDialog(Consumer<Map<String, Object>> call) {
        // Stubbed here, so the data for document 1001 is available when the sign button asks for
        // it.
        Backend.answer("/journal/v2/base64_for_sign/1001", "{\"originalDoc\":\"QUJD\"}");
        HomeActivity activity = SignedInModule.start();
        Map<String, Object> document = new HashMap<>();
        document.put("id", "1001");
        document.put("number", "17");
        Map<String, Object> sign = new HashMap<>();
        sign.put("edrpou", "12345678");
        // A single document, so only one fetch and one upload are expected.
        sign.put("documents", Collections.singletonList(document));
        sign.put("docsCookie", "docs-session");
        call.accept(sign);
        DocumentsDialog dialog = Ui.await(activity.getSupportFragmentManager(), DocumentsDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        return dialog;
    }
}
