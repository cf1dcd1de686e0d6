package ua.renlalix.cb.presentation.ui.payments.tabs;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.payments.PaymentsFragment;
import app.payments.PaymentsTest;
import com.google.android.material.button.MaterialButton;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Choosing which payment tabs are shown (jobs-ui 4): a long press on the tabs opens the settings, save sends the order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTabTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void longPressOnTheTabsOpensTheSettingsAndSaveSendsTheShownTabs() {
        PaymentsFragment payments = PaymentsTest.openPayments();
        AppTabLayout tabs = PaymentsTest.find(payments.requireView(), AppTabLayout.class);
        long now = SystemClock.uptimeMillis();

        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Ui.idle(1000);
        PaymentsTabFragment settings = Ui.await(payments.getParentFragmentManager(), PaymentsTabFragment.class, 5000);
        assertNotNull(settings);
        Ui.idle(1500);
        Backend.answer("/api/tabs/settings", "{\"pmnt\":{\"tabs\":[\"for_sign\",\"saved\"]}}");
        PaymentsTest.find(settings.requireView(), MaterialButton.class).performClick();
        Ui.idle(2000);

        RecordedRequest saved = null;
        for (RecordedRequest request : Backend.requests("/api/tabs/settings")) {
            if ("POST".equals(request.getMethod())) {
                saved = request;
            }
        }
        assertNotNull(saved);
        assertEquals("{\"tabs\":[\"all\",\"for_sign\",\"saved\",\"errors_not_marked\"]}", saved.getBody().readUtf8());
        assertFalse(settings.isAdded());
    }
}
