/*
 * Robolectric test of creating a company Smart ID key from a Dart "open_module" call. The Smart ID
 * paths are answered both bare and with an "/api" prefix. The test types a password and waits
 * through the anti-fraud and SMS-confirm requests. It types the SMS code one digit per field and
 * then checks the submit, generate and success states. The signed-in engine is dropped before the
 * class and after each test, so every test starts from a new engine.
 */
package smartidcompany;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Create a Smart ID key for a company (jobs-ui 6): Flutter's open_module "create_smart_id" opens
 * the company key dialog; the password passes the anti-fraud check, the typed SMS code is sent,
 * and the key generation request goes to the Smart ID host.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdCompanyDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        // Drops any engine left by an earlier class before this class signs in.
        SignedInModule.dropEngine();
    }

    @After
    public void dropEngine() {
        // Dropped after each test so the next one starts from a fresh signed-in engine.
        SignedInModule.dropEngine();
    }

    /** Answers the Smart ID host's path, with and without the base URL's path. */
    private static void answer(String path, String json) {
        Backend.answer(path, json);
        // The same answer is also registered under "/api" + path, so it matches whether or not the
        // Smart ID base URL keeps an "/api" path.
        Backend.answer("/api" + path, json);
    }

    private static List<RecordedRequest> requests(String path) {
        // Smart ID requests are read through SignedInModule rather than Backend.requests.
        return SignedInModule.smartIdRequests(path);
    }

    @Test
    public void createSmartIdSendsTheAntiFraudDataTheTypedSmsCodeAndTheKeyGeneration() {
        SignedInModule.answerSigningKey();
        answer("/check-key", "{\"iskey\":false}");
        answer("/antifraud/send", "{\"status\":\"ok\",\"antifraudResult\":\"ACCEPT\"}");
        // otpLength 4 matches the four digits the loop below types; the test expects the submit
        // body to hold "1234".
        answer("/confirm/init", "{\"status\":\"ok\",\"dialogType\":\"sms\",\"otpLength\":4,\"phoneNumber\":\"+38050***0000\"}");
        answer("/confirm/submit", "{\"status\":\"ok\",\"confirmResult\":\"ACCEPT\"}");
        answer("/confirm/state", "{\"status\":\"ok\",\"confirmResult\":\"ACCEPT\"}");
        answer("/v2/generate", "{}");

        HomeActivity activity = SignedInModule.start();
        Map<String, Object> open = new HashMap<>();
        open.put("name", "create_smart_id");
        open.put("companies_length", 1);
        // The Dart side calls "open_module" with the module name and companies_length 1.
        SignedInModule.dartCall("open_module", open);

        SmartIdCompanyDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdCompanyDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());
        // Before any input, only the generate-key layout must be visible.
        assertEquals(View.VISIBLE, views.generateKeyLayout.getRoot().getVisibility());

        views.generateKeyLayout.passwordInput.setText("Abcdef12");
        views.generateKeyLayout.generateButton.performClick();
        Ui.idle(3000);

        List<RecordedRequest> antiFraud = requests("/antifraud/send");
        assertEquals(1, antiFraud.size());
        String body = antiFraud.get(0).getBody().readUtf8();
        // The anti-fraud body must carry the OS name, the running Build.VERSION.RELEASE and the
        // language "en".
        assertTrue(body, body.contains("\"osName\":\"Android\",\"osVersion\":\"" + Build.VERSION.RELEASE + "\"")
                && body.contains("\"language\":\"en\""));
        assertEquals(1, requests("/confirm/init").size());
        assertEquals(View.VISIBLE, views.confirmSmsLayout.getRoot().getVisibility());

        AuthOtvView otp = views.confirmSmsLayout.otpInput;
        // Field i gets the digit i + 1, so four fields give "1", "2", "3", "4". The short idle
        // after each field lets it take its input before the next one is filled.
        for (int i = 0; i < otp.getChildCount(); i++) {
            ((EditText) otp.getChildAt(i)).setText(String.valueOf(i + 1));
            Ui.idle(100);
        }
        // A long idle lets the chain of submit, state and generate requests finish.
        Ui.idle(4000);

        List<RecordedRequest> submits = requests("/confirm/submit");
        assertEquals(1, submits.size());
        assertTrue(submits.get(0).getBody().readUtf8().contains("\"value\":\"1234\""));
        List<RecordedRequest> generated = requests("/v2/generate");
        assertEquals(1, generated.size());
        // The generate request must carry company_id=42 in its query.
        assertTrue(generated.get(0).getPath(), generated.get(0).getPath().contains("company_id=42"));
        assertEquals(View.VISIBLE, views.successLayout.getRoot().getVisibility());
    }
}
