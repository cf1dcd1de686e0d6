/*
 * Drives the salary packets dialog from a simulated Dart call under Robolectric, against a mock
 * backend started once for the class. The Flutter engine is dropped before the class and after
 * each test, so none survives from one test into the next. The test answers the key and
 * pass_request paths, calls showSignDialog, checks the dialog's arguments, signs with a password
 * and inspects the one request sent.
 */
package zenlelin;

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

import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.QuariViaSignData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign salary packets (jobs-ui 6): Flutter's showSignDialog opens the salary packets dialog for the
 * packet it names; the key is checked, each packet entry is signed on the Smart ID host, and the
 * signatures go to the salary service.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenleLinPacketsDialogTest {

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
    public void flutterSalaryPacketIsOpenedForSigningAndItsSignatureSent() {
        SignedInModule.answerSigningKey();
        Backend.answer("/api/wrm_proxy/pass_request", "{\"status\":\"ok\"}");

        HomeActivity activity = SignedInModule.start();

        Map<String, Object> sign = new HashMap<>();
        sign.put("ref", "PK-501");
        // One packet key mapped to its data; the body check below expects that same key to carry
        // the signature.
        sign.put("dataToSign", Collections.singletonMap("packet-501", "c2FsYXJ5"));
        sign.put("wrmCookie", "wrm-session");
        SignedInModule.dartCall("showSignDialog", sign);

        ZenleLinPacketsDialog dialog = Ui.await(activity.getSupportFragmentManager(), ZenleLinPacketsDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        // The signed-data argument is a Serializable List; its first element must hold the ref and
        // the data map from the Dart call.
        QuariViaSignData signed = (QuariViaSignData) ((List<?>) dialog.requireArguments()
                .getSerializable(SmartIdSignDialog.ArgsBuilder.ARG_SIGNED_DATA)).get(0);
        assertEquals("PK-501", signed.getRef());
        assertEquals("c2FsYXJ5", signed.getDataToSign().get("packet-501"));
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());
        assertFalse(Backend.requests("/check-key").isEmpty() && Backend.requests("/api/check-key").isEmpty());

        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        Ui.idle(3000);

        List<RecordedRequest> sent = Backend.requests("/api/wrm_proxy/pass_request");
        assertEquals(1, sent.size());
        // %3D is the percent-encoded equals sign, so the ref travels as ref=PK-501 inside an
        // encoded query value.
        assertTrue(sent.get(0).getPath(), sent.get(0).getPath().contains("ref%3DPK-501"));
        String body = sent.get(0).getBody().readUtf8();
        // The body must pair the packet key with SignedInModule.SIGNATURE in JSON form.
        assertTrue(body, body.contains("\"packet-501\":\"" + SignedInModule.SIGNATURE + "\""));
        assertEquals(View.VISIBLE, views.successLayout.getRoot().getVisibility());
    }
}
