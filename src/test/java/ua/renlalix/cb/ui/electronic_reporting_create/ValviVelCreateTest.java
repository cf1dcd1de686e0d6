/*
 * Covers the create_e_report flow against a stubbed backend. openTypes starts a fresh
 * HomeActivity, selects a company on the module bridge, opens CREATE_E_REPORT and waits for the
 * list holding the single stubbed type 501. Tapping that type calls check_settings. A non-empty
 * needed_settings list leaves a settings dialog in the type fragment's child manager; an empty one
 * opens SelectPeriodFragment. There the year is picked from a select dialog, and create sends the
 * type and year, after which ValviVelEditFragment must appear. clickRow lays a list out and
 * optionally taps a row, and chooseInDialog and hasText find a dialog option by its text.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import app.common.actions.SelectDialog;
import com.google.android.material.button.MaterialButton;

import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.ValviVelSelectPeriodBinding;
import ua.renlalix.cb.databinding.ValviVelSelectTypeFragmentBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.databinding.BottomSheetSelectBinding;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.electronic_reporting_create.select_period.SelectPeriodFragment;
import ua.renlalix.cb.ui.electronic_reporting_create.select_type.ValviVelSelectTypeFragment;
import ua.renlalix.cb.ui.electronic_reporting_edit.ValviVelEditFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Creating a report (jobs-ui 12): "create_e_report" lists the report types, the chosen type asks for
 * its period, and the created document opens in the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ValviVelCreateTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aTypeThatNeedsASettingOpensTheSettingsDialog() {
        // Naming one needed setting is what makes the type tap show the settings dialog instead of
        // moving on to the period screen.
        Backend.answer("/api/v2/document_type/check_settings", "{\"result\":\"ok\",\"needed_settings\":[\"Tax office\"]}");
        ValviVelSelectTypeFragment types = openTypes();
        // The retry button's accent-coloured word does not sit on an accent-filled button.
        MaterialButton retry = ((ValviVelSelectTypeFragmentBinding) DataBindingUtil.getBinding(types.requireView())).retryButton;
        // The retry button's text colour must differ from its background tint's default colour.
        assertNotEquals(retry.getCurrentTextColor(), retry.getBackgroundTintList().getDefaultColor());

        // Row 0 is the only type in the stub, id 501.
        clickRow(types.requireView().findViewById(ua.renlalix.cb.R.id.recyclerView), 0);
        Ui.idle(1500);

        // The settings dialog is looked up by its tag in the type fragment's child manager, not in
        // the activity's manager.
        assertNotNull(types.getChildFragmentManager().findFragmentByTag("req_key_show_needed_settings"));
    }

    @Test
    public void theChosenTypeAndYearCreateTheDocumentWhichOpensInTheEditor() {
        // The year picked is one less than Calendar's current year, so the assertion follows the
        // clock rather than a fixed value.
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        Backend.answer("/api/v2/document_type/check_settings", "{\"result\":\"ok\",\"needed_settings\":[]}");
        // Offers only a yearly period type, so the period screen shows the year selector used
        // below.
        Backend.answer("/api/v2/document_type/get_period_types", "{\"result\":\"ok\",\"period_types\":[{\"period_type\":\"Y\","
                + "\"cumulative\":\"N\",\"defaults\":{\"year\":\"0\"}}]}");
        // The token stub is answered for the editor that opens after the document is created.
        Backend.answer("/api/v2/document/create", "{\"result\":\"ok\",\"document_id\":\"77\",\"document_type_id\":\"501\"}");
        Backend.answer("/api/v2/token/get", "{\"result\":\"ok\",\"temporary_token\":\"t1\"}");
        ValviVelSelectTypeFragment types = openTypes();
        HomeActivity activity = (HomeActivity) types.requireActivity();
        clickRow(types.requireView().findViewById(ua.renlalix.cb.R.id.recyclerView), 0);
        Ui.idle(1500);

        SelectPeriodFragment period = Ui.await(activity.getSupportFragmentManager(), SelectPeriodFragment.class, 5000);
        assertNotNull(period);
        Ui.idle(500);
        ValviVelSelectPeriodBinding binding = DataBindingUtil.getBinding(period.requireView());
        binding.yearSelector.performClick();
        Ui.idle(500);
        chooseInDialog(period, lastYear);
        // The selector must show the chosen year before create is pressed.
        assertEquals(lastYear, binding.yearSelector.getText().toString());
        binding.createButton.performClick();
        Ui.idle(2000);

        List<RecordedRequest> created = Backend.requests("/api/v2/document/create");
        assertEquals(1, created.size());
        String body = created.get(0).getBody().readUtf8();
        // The create body must carry the type id from the list and the year chosen in the dialog.
        assertTrue(body, body.contains("\"document_type_id\":\"501\"") && body.contains("\"year\":\"" + lastYear + "\""));
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), ValviVelEditFragment.class, 5000));
    }

    /** Signs in to e-reporting through the bridge and opens "create_e_report", which lists one report type. */
    private static ValviVelSelectTypeFragment openTypes() {
        // Stubs the external-auth and login calls the module makes when it starts, and a
        // document-type list with one type, 501.
        Backend.answer("/api/v2/extauth/112", "{\"data\":\"session-key\"}");
        Backend.answer("/api/v2/user/login", "{\"result\":\"ok\"}");
        Backend.answer("/api/v2/document_types/get", "{\"result\":\"ok\",\"document_types\":[{\"type_id\":\"501\","
                + "\"type_name\":\"Single tax return\",\"main_form_code\":\"F0103\",\"service_code\":\"1\",\"forms\":[]}]}");
        // The activity is built signed out, and the AuthLoginFragment wait only confirms it
        // finished starting.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        // The company is parsed from JSON with Gson. It is selected on the bridge first and then
        // passed again when the module is opened.
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        bridge.selectCompany(company);

        bridge.openModule(NativeModule.CREATE_E_REPORT, company);
        ValviVelSelectTypeFragment types = Ui.await(activity.getSupportFragmentManager(), ValviVelSelectTypeFragment.class, 5000);
        assertNotNull(types);
        Ui.idle(1500);
        return types;
    }

    /** Taps the row at the position of a list on the screen. */
    private static void clickRow(RecyclerView list, int position) {
        // A layout pass at 1080x1920 is needed before view holders exist. A negative position only
        // lays the list out: clickRow(list, -1) binds rows and taps nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        if (position >= 0) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /** Picks the option with the text in the select dialog the fragment shows. */
    private static void chooseInDialog(Fragment host, String text) {
        // The select dialog is a child of the given fragment and is found by SelectDialog.TAG.
        SelectDialog dialog = (SelectDialog) host.getChildFragmentManager().findFragmentByTag(SelectDialog.TAG);
        assertNotNull(dialog);
        BottomSheetSelectBinding sheet = DataBindingUtil.getBinding(dialog.requireView());
        for (int i = 0; i < sheet.list.getAdapter().getItemCount(); i++) {
            // Each pass lays the list out again before reading row i, then taps the first row
            // whose view tree shows the text exactly.
            clickRow(sheet.list, -1);
            View row = sheet.list.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(row, text)) {
                row.performClick();
                Ui.idle(500);
                return;
            }
        }
        // Reaching here means no row in the adapter showed the text.
        throw new AssertionError("no option " + text);
    }

    private static boolean hasText(View view, String text) {
        // True when the view or any descendant is a TextView whose characters equal the text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
