/*
 * Drives one payment's screen from the payments list: openFirstPayment lays out the list, taps its
 * first row and waits for PaymentFragment. The backend is told what to answer for the payment's
 * info, history and delete paths, and the tests then check the requests it recorded and the texts
 * on screen. tap and texts are helpers the other payment tests share: tap sends a real down and up
 * event through the window, and texts gathers the text of every TextView in a view tree.
 */
package app.payment.inject;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.payments.PaymentsFragment;
import app.payments.PaymentsTest;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.dialogs.ConfirmationDialog;
import zenverel.ZenveRelDialogTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One payment: its details and history (jobs-ui 4). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * The info the backend answers for R1; its document_number 17 comes back later in the delete
     * confirmation message.
     */
    static final String INFO = "{\"payment_ref\":\"R1\",\"document_number\":\"17\",\"payment_amount\":\"250.00\",\"payment_ccy\":\"UAH\","
            + "\"recipient_naming\":\"Tov Vesna\",\"recipient_account\":\"UA903052992990004149123456789\","
            + "\"payment_destination\":\"oplata za tovar\",\"payment_status_short\":\"n\",\"internal_type\":\"nbu\",\"level_sign\":{}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Opens the payments list and taps its first row. */
    private static PaymentFragment openFirstPayment() {
        PaymentsFragment payments = PaymentsTest.openPayments();
        RecyclerView list = payments.requireView().findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 by 1920 so that
        // findViewHolderForAdapterPosition(0) finds a bound row to click; before layout it returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits up to 5000 ms for the details fragment in the same manager as the list; the result
        // may be null, which callers assert against.
        return Ui.await(payments.getParentFragmentManager(), PaymentFragment.class, 5000);
    }

    @Test
    public void tappingAPaymentOpensItsDetailsAndHistory() {
        Backend.answer("/api/payments/R1/info", INFO);
        // One history entry; its date text is what the test looks for in the history list once it
        // is open.
        Backend.answer("/api/payments/history/R1", "[{\"date\":\"01.12.2026\",\"time\":\"10:15\",\"unix_time\":1796119200,\"op_code\":\"n\",\"fio\":\"Test User\"}]");
        PaymentFragment fragment = openFirstPayment();
        assertNotNull(fragment);
        Ui.idle(3000);
        // Both the info and the history endpoints must have been called while the screen loaded.
        assertFalse(Backend.requests("/api/payments/R1/info").isEmpty());
        assertFalse(Backend.requests("/api/payments/history/R1").isEmpty());
        assertTrue(texts(fragment.requireView()).contains("Tov Vesna"));

        // The history opens by a tap on its arrow and shows its entry.
        tap(fragment.requireView().findViewById(R.id.historyIcon));
        assertTrue(fragment.requireView().findViewById(R.id.history_rv).isShown());
        assertTrue(texts(fragment.requireView().findViewById(R.id.history_rv)).contains("01.12.2026"));
    }

    /** Scrolls the view into the window and taps its middle through the window, as a finger does. */
    public static void tap(View view) {
        // Asks the parents to bring the whole view into sight at once, then lets the main looper
        // run so the scroll is applied before the location is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Ui.idle(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is the window position plus half the size: a 100 by 40 view at (20, 300) is
        // touched at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The events go to the root view so the touch is routed by hit testing like a finger's;
        // the up event comes 10 ms after the down, both at the same point, so it reads as a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle(1000);
    }

    @Test
    public void removingAPaymentFromItsDetailsDeletesItAndTheRowGoes() {
        Backend.answer("/api/payments/R1/info", INFO);
        // The empty answer serves the DELETE that removal sends to this path.
        Backend.answer("/api/payments/R1", "");
        PaymentFragment fragment = openFirstPayment();
        // The manager is kept before removal because the details fragment may be gone afterwards,
        // while the list stays in this manager.
        androidx.fragment.app.FragmentManager screens = fragment.getParentFragmentManager();
        Ui.idle(2000);

        fragment.requireView().findViewById(R.id.moreButton).performClick();
        Ui.idle(500);
        // Picks the remove entry in the more menu, which opens the confirmation sheet in the
        // fragment's child manager.
        ZenveRelDialogTest.pick(fragment.getChildFragmentManager(), fragment.getString(R.string.remove));
        View sheet = fragment.getChildFragmentManager().findFragmentByTag(ConfirmationDialog.TAG).requireView();
        // The message comes first; the button with the remove word removes.
        assertTrue(texts(sheet).startsWith(fragment.getString(R.string.payment_delete_confirm, "17")));
        // Answered only now, so the list that reloads after the deletion comes back empty.
        Backend.answer("/api/journal/v3", PaymentsTest.EMPTY_JOURNAL);
        ArrayList<View> remove = new ArrayList<>();
        sheet.findViewsWithText(remove, fragment.getString(R.string.remove), View.FIND_VIEWS_WITH_TEXT);
        // Only buttons are kept, since other text in the sheet may also contain the remove word.
        remove.removeIf(view -> !(view instanceof android.widget.Button));
        remove.get(0).performClick();
        Ui.idle(3000);

        List<RecordedRequest> deleted = Backend.requests("/api/payments/R1");
        // Only DELETE requests are counted, whatever else was recorded for the path.
        deleted.removeIf(request -> !"DELETE".equals(request.getMethod()));
        assertEquals(1, deleted.size());
        RecyclerView list = Ui.find(screens, PaymentsFragment.class)
                .requireView().findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Walks the tree depth first, parent before children, adding each TextView's text and a
     * newline; a Button is a TextView, so labels are included, and a view that is neither adds
     * nothing.
     */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
