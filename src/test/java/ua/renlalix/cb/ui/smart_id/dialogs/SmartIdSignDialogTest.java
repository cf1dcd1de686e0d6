package ua.renlalix.cb.ui.smart_id.dialogs;

import android.view.View;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Smart ID signing (jobs-ui 6, jobs-core 3.8): a QR approval request opened through HomeActivity
 * checks the key on the Smart ID host, then the approval stops at the certificate library (absent
 * here), which the dialog shows as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdSignDialogTest {

    private static String qr(String keyType) {
        return "{\"company_id\":\"42\",\"clientId\":\"c1\",\"operationId\":\"op-1\","
                + "\"action\":\"login\",\"keyType\":\"" + keyType + "\",\"redirectUrl\":\"https://example.org/done\"}";
    }

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    private static void answer(String path, String json) {
        Backend.answer(path, json);
        Backend.answer("/api" + path, json);
    }

    /** Opens the QR approval for company 42 as HomeNavigator's openCompanyData does. */
    private static SmartIdSignDialog openQrApproval(String qr, boolean hasKey) {
        answer("/check-key", "{\"iskey\":" + hasKey + ",\"sourceNameKeyLabel\":\"label\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The start-up flow ends at the login screen, which clears the session: sign in after it.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        AppComponent graph = Privat24App.getAppComponent();
        graph.getFinanceLimits().setUser(new UserEntity("u1", "c1", "Test User", false, "1234567890",
                null, null, null, "380000000000", "ua", null));
        Company company = new Gson().fromJson("{\"id\":\"42\",\"Type\":\"company\","
                + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}", Company.class);
        graph.getFlutterModule().changeCompany(company);
        activity.openCompanyData(company, qr);
        SmartIdSignDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdSignDialog.class, 5000);
        assertNotNull(dialog);
        Ui.idle(1500);
        return dialog;
    }

    private static List<RecordedRequest> keyChecks() {
        List<RecordedRequest> checks = Backend.requests("/check-key");
        checks.addAll(Backend.requests("/api/check-key"));
        return checks;
    }

    @Test
    public void qrApprovalChecksTheKeyThenShowsTheCertificateLibraryErrorInsteadOfCrashing() {
        answer("/get-certificates-p7b", "{\"certificates\":\"QUJD\"}");
        answer("/get-certificates-ext", "{\"signedData\":\"QUJD\"}");
        int before = keyChecks().size();
        SmartIdSignDialog dialog = openQrApproval(qr("0"), true);

        List<RecordedRequest> checks = keyChecks();
        assertEquals(before + 1, checks.size());
        String body = checks.get(checks.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("1.0.1234567890.") && body.contains(".42"));
        assertEquals(View.VISIBLE, dialog.binding.signContainer.getVisibility());

        dialog.binding.passwordEdit.setText("Abcdef12");
        dialog.binding.signButton.performClick();
        Ui.idle(3000);

        assertTrue(dialog.isAdded());
        assertEquals(View.VISIBLE, dialog.binding.errorLayout.getRoot().getVisibility());
        assertEquals(new EndUserLibrary().GetLibraryLoadErrorDescription(),
                dialog.binding.errorLayout.errorText.getText().toString());
    }

    @Test
    public void aStampQrWithoutAStampKeyOffersToGenerateTheStamp() {
        int before = keyChecks().size();
        SmartIdSignDialog dialog = openQrApproval(qr("1"), false);

        List<RecordedRequest> checks = keyChecks();
        assertEquals(before + 1, checks.size());
        String body = checks.get(checks.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("1.1.1234567890."));
        assertTrue(dialog.requireArguments().getBoolean(SmartIdSignDialog.ArgsBuilder.ARG_STAMP));
        assertEquals(View.VISIBLE, dialog.binding.generateKeyLayout.getRoot().getVisibility());
        assertEquals(dialog.getString(ua.renlalix.cb.R.string.smart_id_generate_stamp_dialog_title),
                dialog.binding.title.getText().toString());
        assertFalse(dialog.binding.errorLayout.getRoot().getVisibility() == View.VISIBLE);
    }
}
