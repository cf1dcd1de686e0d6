package zenlelin;

import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserLibrary;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.screens3.CompaniesScreen;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.QuariViaSignData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign salary packets (jobs-ui 6): Flutter's showSignDialog opens the salary packets dialog for the
 * packet it names; the key is checked, and signing stops at the certificate library (absent here),
 * whose error is shown, with nothing sent to the salary service.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenleLinPacketsDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    private static void dartCall(String method, Map<String, Object> arguments) {
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod(method, arguments);
        Ui.idle(300);
    }

    @Test
    public void flutterSalaryPacketIsOpenedForSigningAndTheCertificateLibraryErrorIsShown() {
        for (String prefix : new String[]{"", "/api"}) {
            Backend.answer(prefix + "/check-key", "{\"iskey\":true,\"sourceNameKeyLabel\":\"label\"}");
            Backend.answer(prefix + "/get-certificates-p7b", "{\"certificates\":\"QUJD\"}");
            Backend.answer(prefix + "/get-certificates-ext", "{\"signedData\":\"QUJD\"}");
        }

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

        Map<String, Object> sign = new HashMap<>();
        sign.put("ref", "PK-501");
        sign.put("dataToSign", Collections.singletonMap("packet-501", "c2FsYXJ5"));
        sign.put("wrmCookie", "wrm-session");
        dartCall("showSignDialog", sign);

        ZenleLinPacketsDialog dialog = Ui.await(activity.getSupportFragmentManager(), ZenleLinPacketsDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        QuariViaSignData signed = (QuariViaSignData) ((List<?>) dialog.requireArguments()
                .getSerializable(SmartIdSignDialog.ArgsBuilder.ARG_SIGNED_DATA)).get(0);
        assertEquals("PK-501", signed.getRef());
        assertEquals("c2FsYXJ5", signed.getDataToSign().get("packet-501"));
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());
        assertFalse(Backend.requests("/check-key").isEmpty() && Backend.requests("/api/check-key").isEmpty());

        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        Ui.idle(3000);

        assertEquals(View.VISIBLE, views.errorLayout.getRoot().getVisibility());
        assertTrue(views.errorLayout.errorText.getText().toString(),
                views.errorLayout.errorText.getText().toString().contains(new EndUserLibrary().GetLibraryLoadErrorDescription()));
        assertTrue(Backend.requests("/api/wrm_proxy/pass_request").isEmpty());
    }
}
