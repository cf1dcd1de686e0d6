package testsupport;

import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.screens3.CompaniesScreen;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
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
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /** Answers the Smart ID key check and certificates, on the host's path with and without /api. */
    public static void answerSigningKey() {
        for (String prefix : new String[]{"", "/api"}) {
            Backend.answer(prefix + "/check-key", "{\"iskey\":true,\"sourceNameKeyLabel\":\"label\"}");
            Backend.answer(prefix + "/get-certificates-p7b", "{\"certificates\":\"QUJD\"}");
            Backend.answer(prefix + "/get-certificates-ext", "{\"signedData\":\"QUJD\"}");
        }
    }

    public static HomeActivity start() {
        // A device has an ANDROID_ID (the device info is built from it); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Privat24App.getAppComponent().getFinanceLimits().setUser(new UserEntity("u1", "c1", "Test User", false,
                "1234567890", null, null, null, "380000000000", "ua", null));
        Privat24App.getAppComponent().getFlutterModule();
        Privat24App.getAppComponent().provideApi().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));
        Map<String, Object> change = new HashMap<>();
        change.put("company_payload", "{\"id\":\"42\",\"name\":\"TOV Test\",\"Type\":\"company\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}");
        change.put("companies_length", 1);
        dartCall("change_company", change);
        return activity;
    }

    public static void dartCall(String method, Map<String, Object> arguments) {
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod(method, arguments);
        Ui.idle(300);
    }
}
