/*
 * Robolectric test of the negative-review path. It starts the home activity and selects a company
 * on the bridge. It then invokes reviewNegative on the in_app_review channel from the Dart side of
 * the cached module engine, as the Flutter module would. The reason sheet that opens is filled
 * through its data binding and submitted. The test then checks that the sheet is gone and reads
 * the body of the single leavecomment request the backend recorded.
 */
package app.feedback.dialog;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.LeaveFeedbackDialogBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A low rating (jobs-ui 16): the module's "reviewNegative" opens the reason sheet; the chosen cause
 * and the comment are sent to the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackReasonTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The engine cache outlives a test (it is static); each test's app caches its own module engine. */
    @Before
    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @Test
    public void aLowRatingSendsTheChosenCauseAndTheComment() {
        // Registered before start-up, so the submit call gets a 200 with an empty JSON object.
        Backend.answer("/api/v2/leavecomment", "{}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        bridge.selectCompany(new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class));

        // Sending through the Dart-side messenger delivers the call to the Android handler
        // registered under the same channel name, just as a call from the module would arrive.
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business/in_app_review").invokeMethod("reviewNegative", null);
        FeedbackReasonDialog sheet = Ui.await(activity.getSupportFragmentManager(), FeedbackReasonDialog.class, 3000);
        // DataBindingUtil.getBinding returns the binding attached to the sheet's root view, giving
        // direct access to its chip group, text field and button.
        LeaveFeedbackDialogBinding form = DataBindingUtil.getBinding(sheet.requireView());
        form.chipGroup.check(R.id.feedback_cause_slow);
        form.editText.setText("Statements load for a minute");
        form.button.performClick();
        Ui.idle(1500);

        // After a submit the sheet must have removed itself from the fragment manager.
        assertNull(Ui.find(activity.getSupportFragmentManager(), FeedbackReasonDialog.class));
        assertEquals(1, Backend.requests("/api/v2/leavecomment").size());
        String body = Backend.requests("/api/v2/leavecomment").get(0).getBody().readUtf8();
        // The cause is sent as its label. The comment is that label, a colon and the typed text:
        // "Slow" plus the text gives "Slow: Statements load for a minute".
        assertTrue(body, body.contains("\"cause\":\"Slow\"") && body.contains("\"comment\":\"Slow: Statements load for a minute\""));
    }
}
