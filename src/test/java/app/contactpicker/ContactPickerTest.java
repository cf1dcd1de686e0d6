/*
 * Robolectric tests that sign in through the login screen against the test backend, reach the
 * module screen, and call the contact-picker channel from the Dart side of the module engine. Each
 * call records its reply in a one-slot array. Each test then answers the picker or settings
 * activity the app started, or the permission request, and checks the recorded reply. The picker
 * tests grant or deny READ_CONTACTS before they invoke the channel.
 */
package app.contactpicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The module's contact picker (native_contact_picker channel): once the module screen shows after
 * sign-in, "selectContact" answers the phone number picked in the system picker and "openSettings" the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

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

    private HomeActivity activity;

    /** Signs in through the login screen, which opens the module screen; returns the Dart end of the picker channel. */
    private MethodChannel signIn() {
        // The login and session replies are stubbed before HomeActivity is built, so the sign-in
        // below gets a successful login and a session.
        Backend.answer("/api/auth/login", "{\"state\":true,\"user\":\"Ivan\"}");
        Backend.answer("/api/auth/session", "{\"session_time\":1700000000,\"user\":{\"id\":\"u1\",\"StrClientID\":\"c1\"}}");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View login = Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000).requireView();
        // Buttons and fields are used in this fixed order, ending with a click on tenthButton
        // after both fields hold text.
        login.findViewById(R.id.seventhButton).performClick();
        ((EditText) login.findViewById(R.id.firstEditText)).setText("ivan");
        login.findViewById(R.id.eighthButton).performClick();
        ((EditText) login.findViewById(R.id.secondEditText)).setText("secret");
        login.findViewById(R.id.tenthButton).performClick();
        // Sign-in counts as done once FlutterModuleFragment shows within 6000 ms; the module
        // engine is read from the cache only after this wait.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 6000));
        // Channel on the Dart-side messenger of the cached module engine, so calls on it reach the
        // Android picker handler as if the module made them.
        return new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "ua.liqpay/native_contact_picker");
    }

    /** The next activity the app started with the action, skipping others (the start-up permission request). */
    private ShadowActivity.IntentForResult started(String action) {
        // Walks the queue of activities started for result. If a permission request comes first,
        // for example, it is skipped and the next intent is examined. Running out gives null and
        // fails the assertion, with the action as the message.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (started != null && !action.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull(action, started);
        return started;
    }

    @Test
    public void selectContactAnswersThePickedPhoneNumber() {
        MethodChannel picker = signIn();
        // Granted first, so the test reaches the system picker without answering a permission
        // request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Object[] reply = invoke(picker, "selectContact");

        // The pick must be a phone-number pick, so its type has to be the phone content type.
        ShadowActivity.IntentForResult pick = started(Intent.ACTION_PICK);
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pick.intent.getType());
        // Returns the result the picker would, with the number under the "phone" extra; the reply
        // then holds that number under "phoneNumber".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("phone", "+380501234567"));
        Ui.idle(300);

        assertEquals(java.util.Collections.singletonMap("phoneNumber", "+380501234567"), reply[0]);
    }

    @Test
    public void openSettingsOpensTheAppsSettingsAndAnswersTrue() {
        MethodChannel picker = signIn();
        // The reply is checked before the intent, and both must already hold after the wait inside
        // invoke.
        Object[] reply = invoke(picker, "openSettings");

        assertEquals(true, reply[0]);
        Intent settings = started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).intent;
        // The data URI uses the package: scheme with this app's package name, so settings open on
        // this app's details page.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    /** Invokes the method; the returned array holds the reply once answered ("unanswered" until then). */
    private Object[] invoke(MethodChannel picker, String method) {
        // The placeholder tells "no reply yet" apart from a null reply, which the
        // denied-permission test expects.
        Object[] reply = {"unanswered"};
        picker.invokeMethod(method, null, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                // Errors and notImplemented are recorded as strings, so a failed assertion shows
                // which of them happened instead of the expected value.
                reply[0] = "error:" + message;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        // The array is returned after this wait but is still updated later, so tests that answer
        // an activity afterwards read the reply after that answer.
        Ui.idle(300);
        return reply;
    }

    @Test
    public void deniedContactsPermissionAnswersNull() {
        MethodChannel picker = signIn();
        // Denied, so selectContact has to ask for the permission; the request is answered as
        // denied below.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);

        Object[] reply = invoke(picker, "selectContact");
        // Passes the denied result straight to the engine's activity plugins, in place of the
        // system dialog's answer.
        FlutterEngineCache.getInstance().get("module_engine").getActivityControlSurface().onRequestPermissionsResult(28,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        Ui.idle(300);

        // A denial gives a null reply, not the placeholder, which shows the call was answered.
        assertNull(reply[0]);
    }

    @Test
    public void secondPickKeepsTheFirstAnswer() {
        MethodChannel picker = signIn();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        // Each pick is answered before the next call starts. The first reply must keep its number
        // after the second pick, so a later answer never overwrites an earlier call's result.
        Object[] first = invoke(picker, "selectContact");
        shadowOf(activity).receiveResult(started(Intent.ACTION_PICK).intent, Activity.RESULT_OK, new Intent().putExtra("phone", "+380501234567"));
        Ui.idle(300);
        Object[] second = invoke(picker, "selectContact");
        shadowOf(activity).receiveResult(started(Intent.ACTION_PICK).intent, Activity.RESULT_OK, new Intent().putExtra("phone", "+380671112233"));
        Ui.idle(300);

        assertEquals(java.util.Collections.singletonMap("phoneNumber", "+380501234567"), first[0]);
        assertEquals(java.util.Collections.singletonMap("phoneNumber", "+380671112233"), second[0]);
    }
}
