/*
 * Opens a payment through the module's method channel as the Dart side would, then picks Send from
 * the payment's more menu and confirms the dialog that follows. moduleScreen prepares the
 * signed-in activity with the module screen showing. callFlutter reaches the native channel
 * handler through the cached engine, and pick taps a row in a select dialog; all three are public
 * and static for other tests. The engine cached as module_engine is removed before the class and
 * after each test so none carries over.
 */
package zenverel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import app.common.actions.SelectDialog;
import app.screens3.CompaniesScreen;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import app.payment.inject.PaymentFragment;
import app.payment.inject.PaymentTest;
import app.payments.PaymentsTest;
import app.statements.accounts.StatementsAccountsTest;
import com.google.gson.Gson;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Discarding the signatures of a signed payment before sending it (jobs-ui 4), the payment opened from the Flutter "payments" module. */
@RunWith(RobolectricTestRunner.class)
public class ZenveRelDialogTest {

    /**
     * Parsed with Gson into Company, with a scheme and a role for each of two sign levels; public
     * so other tests can reuse it.
     */
    public static final String COMPANY = "{\"id\":\"77\",\"name\":\"Tov Romashka\",\"crf\":\"12345678\",\"Type\":\"jur\","
            + "\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"0200200\"},\"signLevelRole\":{\"1_sign_level\":\"0200200\",\"2_sign_level\":\"0200300\"}}";
    /**
     * Serves both as the info answer and as the open_module payload, so the screen and the fetched
     * info describe the same payment with its first sign level signed.
     */
    static final String PAYMENT = "{\"payment_ref\":\"R5\",\"document_number\":\"21\",\"payment_amount\":\"90.00\",\"payment_ccy\":\"UAH\","
            + "\"recipient_naming\":\"Tov Vesna\",\"payment_status_short\":\"s\",\"internal_type\":\"nbu\",\"level_sign\":{\"1_sign_level\":\"signed\"}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    @After
    public void dropEngine() {
        FlutterEngineCache.getInstance().remove("module_engine");
    }

    /** The signed-in app with the company chosen and the module screen shown, which serves the module's calls. */
    public static HomeActivity moduleScreen(Company company) {
        // A device has an ANDROID_ID (the device info is built from it); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        HomeActivity activity = StatementsAccountsTest.signedInWithCompany(company);
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("7", "c7", "Test User", false,
                "1234567890", null, null, null, "380500000000", "UA", null));
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompaniesScreen());
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FlutterModuleFragment.class, 5000));
        return activity;
    }

    /** Calls the native side of the module's method channel as the Dart side would. */
    public static void callFlutter(String method, Map<String, Object> arguments, Object[] reply) {
        // getDartSideMessenger sends as the Dart side does, so invokeMethod reaches the handler
        // registered on this channel. get() gives null when nothing is cached as module_engine, so
        // call this after moduleScreen.
        new MethodChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_method_channel").invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                // reply[0] receives the result, error:message or notImplemented; the array lets
                // the callback hand its value back to the caller.
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error:" + message;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        // The 300 ms idle gives the reply time to arrive; reply[0] keeps its old value if none
        // comes.
        Ui.idle(300);
    }

    /** Taps the row with the text in the select dialog shown in the manager. */
    public static void pick(FragmentManager manager, String text) {
        for (Fragment dialog : manager.getFragments()) {
            if (dialog instanceof SelectDialog) {
                RecyclerView list = PaymentsTest.find(dialog.requireView(), RecyclerView.class);
                // Measuring and laying out at 1080 by 1920 pixels makes the list create holders
                // for the rows that fit. Rows past that height have no holder, so
                // findViewHolderForAdapterPosition gives null for them.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    View row = list.findViewHolderForAdapterPosition(i).itemView;
                    // Clicks the first row whose texts include the given text, waits 500 ms and
                    // stops there.
                    if (PaymentTest.texts(row).contains(text)) {
                        row.performClick();
                        Ui.idle(500);
                        return;
                    }
                }
            }
        }
        // Reached when no select dialog in the manager has such a row.
        throw new AssertionError("no row " + text + " in " + manager.getFragments());
    }

    @Test
    public void signedPaymentHasItsSignaturesDiscardedBeforeSending() {
        Backend.answer("/api/payments/R5/info", PAYMENT);
        Backend.answer("/api/payments/R5/sign_discard", "{\"payment\":{\"payment_status_short\":\"n\",\"level_sign\":{}}}");
        Company company = new Gson().fromJson(COMPANY, Company.class);
        HomeActivity activity = moduleScreen(company);
        Map<String, Object> args = new HashMap<>();
        args.put("name", "payments");
        args.put("payload", PAYMENT);
        callFlutter("open_module", args, new Object[1]);
        PaymentFragment payment = Ui.await(activity.getSupportFragmentManager(), PaymentFragment.class, 5000);
        assertNotNull(payment);
        Ui.idle(2000);

        payment.requireView().findViewById(ua.renlalix.cb.R.id.moreButton).performClick();
        Ui.idle(500);
        // The select dialog opened by the more button lives in the payment's child fragment
        // manager; the dialog that follows is awaited in the activity's.
        pick(payment.getChildFragmentManager(), "Send");
        ZenveRelDialog dialog = Ui.await(activity.getSupportFragmentManager(), ZenveRelDialog.class, 3000);
        assertNotNull(dialog);
        PaymentsTest.find(dialog.requireView(), com.google.android.material.button.MaterialButton.class).performClick();
        Ui.idle(2000);

        // After the 2000 ms idle the discard request must have been sent and the dialog must be
        // gone by its TAG.
        assertFalse(Backend.requests("/api/payments/R5/sign_discard").isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ZenveRelDialog.TAG));
    }
}
