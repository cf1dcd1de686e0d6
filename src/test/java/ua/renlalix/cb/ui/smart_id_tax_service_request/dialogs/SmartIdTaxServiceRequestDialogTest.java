/*
 * Checks the tax service request dialog that the Dart call showTaxServiceRequestDialog opens. One
 * case checks the dialog's arguments, the key check, the signed request sent to
 * pull_data_from_cabinet and the success title. The other case checks the error message and the OK
 * button shown when that endpoint answers 500. Both cases use openForYear2023, which starts the
 * app, sends the Dart arguments and waits for the dialog to appear and settle.
 * SignedInModule.answerSigningKey must run before the dialog opens, because opening it already
 * triggers the key check.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.dialogs;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsTaxServiceRequestSignedData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign a request to the tax service (jobs-ui 6): Flutter's showTaxServiceRequestDialog opens the
 * tax service request dialog for the EDRPOU and year it names; the key is checked, the encoded
 * EDRPOU is signed on the Smart ID host, and the signed request goes to the documents service;
 * when that service fails, the dialog says so with its own message and an OK that closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartIdTaxServiceRequestDialogTest {

    /**
     * The backend starts once for the class, and dropEngine runs here and after each test, so
     * every case begins after the same reset.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        SignedInModule.dropEngine();
    }

    @After
    public void dropEngine() {
        SignedInModule.dropEngine();
    }

    /** Starts the app and opens the tax service request dialog for 2023, as the Dart side does. */
    private static SmartIdTaxServiceRequestDialog openForYear2023() {
        HomeActivity activity = SignedInModule.start();
        Map<String, Object> sign = new HashMap<>();
        // The map keys and the Integer year match the arguments that showTaxServiceRequestDialog
        // reads on the Dart side.
        sign.put("docsCookie", "docs-session");
        sign.put("edrpou", "12345678");
        sign.put("year", 2023);
        SignedInModule.dartCall("showTaxServiceRequestDialog", sign);
        SmartIdTaxServiceRequestDialog dialog = Ui.await(activity.getSupportFragmentManager(), SmartIdTaxServiceRequestDialog.class, 5000);
        assertNotNull(dialog);
        // This pause lets the key check finish before the caller reads the views or the request
        // log.
        Ui.idle(1500);
        return dialog;
    }

    @Test
    public void flutterTaxServiceRequestIsOpenedForSigningAndSentSigned() {
        SignedInModule.answerSigningKey();
        Backend.answer("/journal/v2/budget/pull_data_from_cabinet", "{\"status\":\"success\"}");


        SmartIdTaxServiceRequestDialog dialog = openForYear2023();
        // ARG_SIGNED_DATA holds a list, and its first element is the request data built from the
        // Dart arguments.
        ElectronicDocumentsTaxServiceRequestSignedData signed = (ElectronicDocumentsTaxServiceRequestSignedData) ((List<?>) dialog
                .requireArguments().getSerializable(SmartIdSignDialog.ArgsBuilder.ARG_SIGNED_DATA)).get(0);
        assertEquals("12345678", signed.getEdrpou());
        assertEquals(2023, signed.getYear());
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());
        // This passes if either check-key path was called, so the test does not depend on which
        // path the app uses.
        assertFalse(Backend.requests("/check-key").isEmpty() && Backend.requests("/api/check-key").isEmpty());

        // The baseline count lets the test read the new request as sent.get(before), even with
        // requests left over from the other case.
        int before = Backend.requests("/journal/v2/budget/pull_data_from_cabinet").size();
        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        Ui.idle(3000);

        List<RecordedRequest> sent = Backend.requests("/journal/v2/budget/pull_data_from_cabinet");
        assertEquals(before + 1, sent.size());
        // The body sends the year as a number and the Smart ID signature as signBase64.
        assertEquals("{\"year\":2023,\"signBase64\":\"" + SignedInModule.SIGNATURE + "\"}", sent.get(before).getBody().readUtf8());
        assertEquals(View.VISIBLE, views.successLayout.getRoot().getVisibility());
        // The success title must be the budget-data text, not the generic success text.
        assertEquals(dialog.getString(R.string.data_on_settlements_with_the_budget_received), views.successLayout.titleText.getText().toString());
    }

    @Test
    public void aFailedTaxServiceRequestShowsItsOwnMessage() {
        SignedInModule.answerSigningKey();
        // A 500 from the documents service is what leads to the tax-specific error below.
        Backend.answer("/journal/v2/budget/pull_data_from_cabinet", new MockResponse().setResponseCode(500));
        SmartIdTaxServiceRequestDialog dialog = openForYear2023();
        SmartIdBaseBinding views = DataBindingUtil.getBinding(dialog.requireView());
        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        Ui.idle(3000);

        // The error layout shows the tax service message, and its retry button is relabelled OK.
        assertTrue(views.errorLayout.errorText.isShown());
        assertEquals(dialog.getString(R.string.the_tax_service_is_not_responsible_try_again_later), views.errorLayout.errorText.getText().toString());
        assertEquals(dialog.getString(R.string.ok), views.errorLayout.retryButton.getText().toString());
    }
}
