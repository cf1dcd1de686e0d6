/*
 * Extends a deposit from its details screen and checks the end date sent. The extend action opens
 * the form, and the first picker on the form opens the period picker dialog. The test checks that
 * the dialog's Apply button is fully visible. It then gives the form a chosen date through the
 * fragment result API instead of tapping the calendar, and submits. Exactly one renew request must
 * carry that date in dd-MM-yyyy form, and then the deposits list must return.
 */
package deposit2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.di.DepositsFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.databinding.PeriodPickerDialogBinding;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;
import ua.renlalix.cb.ui.deposit_details.info.DepositInfoFragment;
import ui.deposit_withdraw.WithdrawDepositTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Extend a deposit (jobs-ui 7): the details' extend action opens the form; the chosen end date is sent. */
@RunWith(RobolectricTestRunner.class)
public class LongateDepositTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void extensionSendsTheChosenEndDate() {
        Backend.answer("/api/deposit/v2/renew", "{\"id\":95,\"rc\":0}");
        DepositDetailsFragment details = DepositDetailsTest.openDeposit();
        FragmentManager fm = details.requireActivity().getSupportFragmentManager();
        DepositInfoFragment info = Ui.find(details.getChildFragmentManager(), DepositInfoFragment.class);
        DepositDetailsTest.click(info.requireView(), info.getString(R.string.deposit_longate_button));
        LongateDepositFragment form = Ui.await(fm, LongateDepositFragment.class, 3000);
        assertNotNull(form);
        Ui.idle(500);

        // The end date field (shown once loaded) opens the date picker; the date chosen there comes back as its result.
        assertTrue(WithdrawDepositTest.pickers(form.requireView()).get(0).isShown());
        // Clicking the end-date field opens the picker as a child of the form.
        WithdrawDepositTest.pickers(form.requireView()).get(0).performClick();
        Ui.idle(500);
        PeriodPickerDialog picker = Ui.find(form.getChildFragmentManager(), PeriodPickerDialog.class);
        // The calendar takes the room left, so Apply shows whole in the window under it.
        View apply = ((PeriodPickerDialogBinding) DataBindingUtil.getBinding(picker.requireView())).applyButton;
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is entirely off screen. A visible
        // height equal to the full height means nothing clips the button.
        assertTrue("Apply inside the window", apply.getGlobalVisibleRect(shown) && shown.height() == apply.getHeight());
        GregorianCalendar date = new GregorianCalendar(TimeZone.getDefault());
        // clear() zeroes every field, the time included, so the date below is midnight in the
        // default time zone.
        date.clear();
        // Months count from zero, so 5 is June. The date is 15 June 2027, which the body must show
        // as 15-06-2027.
        date.set(2027, 5, 15);
        Bundle result = new Bundle();
        // Start and end are both set to that same day.
        result.putSerializable(PeriodPickerDialog.RESULT_PERIOD, new PeriodEntity(date.getTime(), date.getTime()));
        // Fragment results reach a listener only with the same key on the same manager, so the
        // result goes to the form's child manager under PeriodPickerDialog.TAG.
        form.getChildFragmentManager().setFragmentResult(PeriodPickerDialog.TAG, result);
        Ui.idle(500);
        DepositDetailsTest.click(form.requireView(), form.getString(R.string.deposit_longate_button));
        Ui.idle(1500);

        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/deposit/v2/renew").size());
        String body = Backend.requests("/api/deposit/v2/renew").get(0).getBody().readUtf8();
        // capFL must be N, since nothing in the form is changed besides the date.
        assertTrue(body, body.contains("\"endDate\":\"15-06-2027\"") && body.contains("\"dealRef\":\"REF1\"")
                && body.contains("\"capFL\":\"N\""));
        assertNotNull(Ui.await(fm, DepositsFragment.class, 3000));
    }
}
