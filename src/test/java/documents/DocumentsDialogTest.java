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

import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserLibrary;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign electronic documents (jobs-ui 6): Flutter's showSignElectronicDocumentDialog opens the
 * documents signing dialog for the documents it names; the key is checked, each document is
 * fetched for signing with the EDRPOU given, and signing stops at the certificate library (absent here), whose error is shown, with nothing uploaded.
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
    public void flutterDocumentsAreOpenedForSigningAndTheCertificateLibraryErrorIsShown() {
        SignedInModule.answerSigningKey();
        Backend.answer("/journal/v2/base64_for_sign/1001", "{\"originalDoc\":\"QUJD\"}");

        HomeActivity activity = SignedInModule.start();

        Map<String, Object> document = new HashMap<>();
        document.put("id", "1001");
        document.put("number", "17");
        Map<String, Object> sign = new HashMap<>();
        sign.put("edrpou", "12345678");
        sign.put("documents", Collections.singletonList(document));
        sign.put("docsCookie", "docs-session");
        SignedInModule.dartCall("showSignElectronicDocumentDialog", sign);

        DocumentsDialog dialog = Ui.await(activity.getSupportFragmentManager(), DocumentsDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        ElectronicDocumentsSignedData signed = (ElectronicDocumentsSignedData) ((List<?>) dialog.requireArguments()
                .getSerializable(SmartIdSignDialog.ArgsBuilder.ARG_SIGNED_DATA)).get(0);
        assertEquals("1001", signed.getRef());
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());
        assertFalse(Backend.requests("/check-key").isEmpty() && Backend.requests("/api/check-key").isEmpty());

        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        Ui.idle(3000);

        List<RecordedRequest> prepared = Backend.requests("/journal/v2/base64_for_sign/1001");
        assertEquals(1, prepared.size());
        assertTrue(prepared.get(0).getPath(), prepared.get(0).getPath().contains("okpo=12345678"));
        assertEquals(View.VISIBLE, views.errorLayout.getRoot().getVisibility());
        assertTrue(views.errorLayout.errorText.getText().toString(),
                views.errorLayout.errorText.getText().toString().contains(new EndUserLibrary().GetLibraryLoadErrorDescription()));
        assertTrue(Backend.requests("/loader/v2/upload-signed-base64").isEmpty());
    }
}
