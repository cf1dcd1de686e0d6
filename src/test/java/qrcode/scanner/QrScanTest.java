/*
 * Robolectric test of the QR scan flow. It gives the device an ANDROID_ID, grants the camera
 * permission, selects a company through the module bridge and opens the scan module. It then
 * passes a code straight to the activity's result method. Last, it checks that the scanner closed
 * and that exactly one processing request carried the code and the formatted device id.
 */
package qrcode.scanner;

import android.Manifest;
import android.provider.Settings;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a payment-receipt QR code (jobs-ui 16): the "scan_qr" module opens the scanner; the code
 * it reads (the camera's part: handed to the scanner's listener here) is sent to the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aReceiptCodeReadByTheScannerIsSentToTheBank() {
        Backend.answer("/api/qr/process", "{}");
        // A device always has an ANDROID_ID (sent formatted as the device id); Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The CAMERA permission is granted on Robolectric's shadow application before the scanner
        // module is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The activity is not signed in here; the login fragment appearing shows the activity has
        // started before the bridge is used.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        // The company is selected on the bridge before openModule, which receives the same
        // company.
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.SCAN_QR, company);
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), QrCodeScannerFragment.class, 3000));
        // Passes the code to the activity's result method, in place of a camera read.
        activity.onQrCodeResult("ap24new_0123456789");
        Ui.idle(1500);

        // Ui.find returns null once the scanner fragment has been removed after handling the
        // result.
        assertNull(Ui.find(activity.getSupportFragmentManager(), QrCodeScannerFragment.class));
        assertEquals(1, Backend.requests("/api/qr/process").size());
        String body = Backend.requests("/api/qr/process").get(0).getBody().readUtf8();
        // The expected imei is the 16-character ANDROID_ID written twice and grouped 8-4-4-4-12:
        // "a1b2c3d4" "e5f6" "0718" "a1b2" "c3d4e5f60718".
        assertTrue(body, body.contains("\"qrCode\":\"ap24new_0123456789\"") && body.contains("\"imei\":\"a1b2c3d4-e5f6-0718-a1b2-c3d4e5f60718\""));
    }
}
