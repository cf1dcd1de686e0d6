/*
 * Runs the charity flow end to end under Robolectric. The stub backend answers the programme list
 * and the home activity starts at its login screen. The test then listens on the module engine's
 * event channel and asks the bridge to open the charity module. It lays out the programme list,
 * taps the only open programme, and reads the last event sent to the Dart side, which carries the
 * payment deeplink. The shared state is the engine cached under "module_engine", removed around
 * every test so that each app instance registers its own.
 */
package ua.renlalix.cb.ui.good_dialog;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.EventChannel;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.databinding.CharityProgramsBinding;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Donating to a charity programme (jobs-ui 16): the "charity" module lists the bank's programmes;
 * the chosen one opens the module's new payment filled with its requisites.
 */
@RunWith(RobolectricTestRunner.class)
public class CharityProgramsTest {

    /**
     * Starts the stub backend once for the class; every answer and every request lookup in the
     * test goes through it.
     */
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
    @SuppressWarnings("unchecked")
    public void theChosenProgrammeOpensAPaymentWithItsRequisites() {
        // A closed programme is not offered.
        Backend.answer("/api/v2/charity", "[{\"name_ua\":\"Old fund\",\"acct_u\":\"UA1\",\"okpo_u\":\"1\",\"mfo_u\":\"1\",\"closed\":\"1\"},"
                + "{\"name_ua\":\"Help the\\nhospital\",\"acct_u\":\"UA213223130000026007233566001\","
                + "\"okpo_u\":\"12345678\",\"mfo_u\":\"322313\",\"closed\":\"0\"}]");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The login screen is awaited first, so the app has finished starting before its cached
        // module engine is looked up below.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        List<Object> events = new ArrayList<>();
        // The listener is attached before the module is opened, so the deeplink sent on the tap is
        // captured; the sink keeps every event and only the last one is checked.
        new EventChannel(FlutterEngineCache.getInstance().get("module_engine").getDartExecutor().getDartSideMessenger(),
                "privat24business_event_channel").receiveBroadcastStream(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void endOfStream() {
            }
        });

        // The company is selected on the bridge first, then the module is opened for that same
        // company.
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.CHARITY, company);
        CharityProgramsDialogFragment sheet = Ui.await(activity.getSupportFragmentManager(), CharityProgramsDialogFragment.class, 3000);
        // Gives the programme request time to finish and the list time to bind.
        Ui.idle(1500);
        RecyclerView list = ((CharityProgramsBinding) DataBindingUtil.getBinding(sheet.requireView())).programList;
        assertEquals(View.VISIBLE, list.getVisibility());
        // A RecyclerView creates no row views until it is measured and laid out, so it is laid out
        // at 1000×1000 pixels before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // Two programmes were answered; a count of 1 shows that the one with "closed":"1" is left
        // out.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Ui.idle(500);

        // One request in total: choosing a programme does not fetch the list again.
        assertEquals(1, Backend.requests("/api/v2/charity").size());
        assertNull(Ui.find(activity.getSupportFragmentManager(), CharityProgramsDialogFragment.class));
        Map<String, Object> deeplink = (Map<String, Object>) events.get(events.size() - 1);
        assertEquals("open_deeplink", deeplink.get("action"));
        Map<String, Object> payment = (Map<String, Object>) deeplink.get("queryParams");
        assertEquals("paymentCreate", payment.get("destination"));
        assertEquals("UA213223130000026007233566001", payment.get("recipient_account"));
        assertEquals("12345678", payment.get("recipient_nceo"));
        assertEquals("322313", payment.get("recipient_ifi"));
        // The "\n" inside the answered name comes back as a space: "Help the\nhospital" becomes
        // "Help the hospital".
        assertEquals("Help the hospital", payment.get("payment_naming"));
    }
}
