/*
 * Covers the payment tabs settings. Opening payments shows a tooltip over the tabs; its layout is
 * checked, and a tap on its close icon closes it. A long press on the tabs then opens
 * `PaymentsTabFragment`, and its save button posts the tab order. Touches are built with
 * `MotionEvent.obtain` from one `now` taken at the start, so each event carries a consistent down
 * time.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.payments.PaymentsFragment;
import app.payments.PaymentsTest;
import com.google.android.material.button.MaterialButton;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing which payment tabs are shown (jobs-ui 4): a long press on the tabs opens the settings, save sends the order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics, so the tooltip's widths and line breaks are the device's
public class PaymentsTabTest {

    /**
     * Starts the shared backend once for the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void longPressOnTheTabsOpensTheSettingsAndSaveSendsTheShownTabs() {
        PaymentsFragment payments = PaymentsTest.openPayments();
        AppTabLayout tabs = PaymentsTest.find(payments.requireView(), AppTabLayout.class);
        // The down time for every touch below; the tap's up event is stamped 50 ms after it.
        long now = SystemClock.uptimeMillis();

        // The tooltip over the tabs reads whole, and a tap on its close icon closes it.
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        ArrayList<View> found = new ArrayList<>();
        tooltip.getContentView().findViewsWithText(found, payments.getString(R.string.payment_tab_settings_tooltip_header), View.FIND_VIEWS_WITH_TEXT);
        TextView title = (TextView) found.get(0);
        ViewGroup column = (ViewGroup) title.getParent();
        // The close icon and the message are read by position in the title's column: index 1 and
        // index 2.
        View close = column.getChildAt(1);
        TextView message = (TextView) column.getChildAt(2);
        // The 48 is converted to pixels through the display density, so the check holds on any
        // screen.
        assertTrue(column.getWidth() > 48 * payments.getResources().getDisplayMetrics().density);
        assertEquals(1, title.getLineCount());
        // The message's view must be at least as tall as its text layout, otherwise the last lines
        // are cut off.
        assertTrue(message.getHeight() > 0 && message.getHeight() >= message.getLayout().getHeight());
        int[] at = new int[2];
        close.getLocationInWindow(at);
        // Taps the centre of the close icon, in the window coordinates `getLocationInWindow`
        // returns.
        float x = at[0] + close.getWidth() / 2f;
        float y = at[1] + close.getHeight() / 2f;
        // Down and up are sent to the popup's root view at the same point, so it sees one complete
        // tap.
        close.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        close.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle(500);
        assertFalse(tooltip.isShowing());

        // Only a down is sent, with no up, so the press stays held while the idle lets the
        // long-press delay pass.
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Ui.idle(1000);
        // The settings fragment is added to the payments fragment's parent manager.
        PaymentsTabFragment settings = Ui.await(payments.getParentFragmentManager(), PaymentsTabFragment.class, 5000);
        assertNotNull(settings);
        Ui.idle(1500);
        // This answer is registered only now, when the settings screen is open, to serve the save
        // request.
        Backend.answer("/api/tabs/settings", "{\"pmnt\":{\"tabs\":[\"for_sign\",\"saved\"]}}");
        PaymentsTest.find(settings.requireView(), MaterialButton.class).performClick();
        Ui.idle(2000);

        RecordedRequest saved = null;
        // The settings path may have been requested more than once, and not only by POST. The last
        // POST is the save.
        for (RecordedRequest request : Backend.requests("/api/tabs/settings")) {
            if ("POST".equals(request.getMethod())) {
                saved = request;
            }
        }
        assertNotNull(saved);
        // The saved order lists `all` first and `errors_not_marked` last, around the `for_sign`
        // and `saved` answered above.
        assertEquals("{\"tabs\":[\"all\",\"for_sign\",\"saved\",\"errors_not_marked\"]}", saved.getBody().readUtf8());
        // Saving must also close the settings screen.
        assertFalse(settings.isAdded());
    }
}
