/*
 * Brings the app to a signed-in user on the Flutter module screen and talks to that screen the way
 * the Dart side does. start sets an ANDROID_ID, launches HomeActivity, waits for the login screen,
 * puts a user into the session and routes to CompaniesScreen. Once FlutterModuleFragment shows, it
 * sends change_company over the method channel. dropEngine and dartCall both use the engine cached
 * under "module_engine", so dropEngine belongs before the app starts and dartCall only after an
 * engine is cached. answerSigningKey and smartIdRequests set up and inspect the Smart ID host,
 * whose PKCS#7 bodies signedData builds.
 */
package testsupport;

import android.provider.Settings;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.screens3.CompaniesScreen;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.mockwebserver.RecordedRequest;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertNotNull;

/**
 * The started app with a signed-in user on the Flutter module screen, one company applied as the
 * Dart side applies it, and the Dart side's calls to the module's method channel.
 */
public final class SignedInModule {

    private SignedInModule() {
    }

    /** The module engine is cached for the process; each test starts with a new one. */
    public static void dropEngine() {
        // Once the entry is removed, dartCall finds no engine under this id and fails on the null
        // until something caches a new one.
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /** The signature the Smart ID host returns for every document signed in a test. */
    public static final String SIGNATURE = "c2lnbmVkLWRvYw==";

    /**
     * Answers the Smart ID key check, the certificates (the signed list names the HSM's
     * certificate) and a signing round (login, sign, approve, status with SIGNATURE), on the
     * host's path with and without /api.
     */
    public static void answerSigningKey() {
        // The extauth token answer is set once, outside the loop, because its path is on the main
        // backend rather than on the Smart ID host.
        Backend.answer("/api/v2/extauth/smartid", "{\"data\":\"token-42\"}");
        // Each host answer is set twice, for example "/check-key" and "/api/check-key", so the
        // tests pass whichever base path the host client uses.
        for (String prefix : new String[]{"", "/api"}) {
            Backend.answer(prefix + "/check-key", "{\"iskey\":true,\"sourceNameKeyLabel\":\"label\"}");
            Backend.answer(prefix + "/get-certificates-p7b", "{\"certificates\":\"QUJD\"}");
            // The certificate list is itself wrapped by signedData, so the app sees the JSON with
            // the "hsm" certificate only after it takes the content out of the PKCS#7 structure.
            Backend.answer(prefix + "/get-certificates-ext", "{\"signedData\":\""
                    + signedData("{\"certificates\":[{\"cert\":\"SFNNLWNlcnQ=\",\"service\":\"hsm\"}]}") + "\"}");
            Backend.answer(prefix + "/auth", "{}");
            Backend.answer(prefix + "/external/sign", "{\"clientId\":\"c1\",\"operationId\":\"op-7\",\"status\":\"ok\"}");
            Backend.answer(prefix + "/approve", "{}");
            // The only signedDocument in the status answer is SIGNATURE, the value tests compare
            // signed documents against.
            Backend.answer(prefix + "/external/sign-status", "{\"status\":\"ok\",\"signatures\":[{\"signedDocument\":\"" + SIGNATURE + "\"}]}");
        }
    }

    /** Internally signed data as the Smart ID host sends it: Base64 PKCS#7 SignedData carrying the content. */
    public static String signedData(String content) {
        // The content travels as UTF-8 bytes inside a PKCS#7 "data" ContentInfo, the inner part of
        // the SignedData built next.
        ContentInfo data = new ContentInfo(PKCSObjectIdentifiers.data, new DEROctetString(content.getBytes(StandardCharsets.UTF_8)));
        try {
            // The SignedData has version 1, an empty digest-algorithm set, no certificates and no
            // CRLs (the two nulls), and an empty signer set, so it carries the content with no
            // signature to verify; the DER encoding is then Base64-encoded.
            return Base64.getEncoder().encodeToString(new ContentInfo(PKCSObjectIdentifiers.signedData,
                    new SignedData(new ASN1Integer(1), new DERSet(), data, null, null, new DERSet())).getEncoded());
        } catch (IOException e) {
            // getEncoded declares IOException, and rethrowing it unchecked lets callers embed the
            // result in answer strings without a throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** The requests the Smart ID host received on exactly this path (query aside), with and without /api. */
    public static List<RecordedRequest> smartIdRequests(String path) {
        // The list from Backend.requests is added to and filtered in place, so this code needs it
        // to be a modifiable list.
        List<RecordedRequest> found = Backend.requests(path);
        found.addAll(Backend.requests("/api" + path));
        // The query is cut off before the suffix test: for "/external/sign",
        // "/api/external/sign?id=1" is kept, while "/external/sign-status" does not end with the
        // path and is dropped.
        found.removeIf(request -> !request.getPath().split("\\?")[0].endsWith(path));
        return found;
    }

    public static HomeActivity start() {
        // A device has an ANDROID_ID (the device info is built from it); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The login screen is awaited first, so the user is set only after the splash has handed
        // over.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false,
                "1234567890", null, null, null, "380000000000", "ua", null));
        // getFlutterModule is called only for its effect before the router opens CompaniesScreen;
        // its return value is ignored.
        Privat24App.getAppComponent().getFlutterModule();
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));
        // company_payload is a JSON string and companies_length is a number, the same shapes the
        // Dart side sends for one company.
        Map<String, Object> change = new HashMap<>();
        change.put("company_payload", "{\"id\":\"42\",\"name\":\"TOV Test\",\"Type\":\"company\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}");
        change.put("companies_length", 1);
        dartCall("change_company", change);
        return activity;
    }

    /**
     * Invoking on the Dart-side messenger makes the app's handler for
     * "privat24business_method_channel" receive the call as if it came from Dart; no result
     * callback is passed, and the 300 ms idle lets the handler's posted work run.
     */
    public static void dartCall(String method, Map<String, Object> arguments) {
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod(method, arguments);
        Ui.idle(300);
    }
}
