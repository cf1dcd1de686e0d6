/*
 * Tops up a deposit from its details screen and checks what is sent. The details screen opens
 * first, and the refill action of its info child opens the form. The test picks an account from
 * the account dialog, types an amount and presses the form's refill button. That must send exactly
 * one request, whose JSON body is checked field by field, and then bring back the deposits list.
 */
package deposit.refill;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.accountselect.AccountSelectDialog;
import app.di.DepositsFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;
import ua.renlalix.cb.ui.deposit_details.info.DepositInfoFragment;
import ui.deposit_withdraw.WithdrawDepositTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Top up a deposit (jobs-ui 7): from the details, with an account and an amount, regular top-up left off. */
@RunWith(RobolectricTestRunner.class)
public class RefillDepositTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void topUpSendsTheUsersInputAndReturnsToTheDeposits() {
        // Answers the account list that the form's account picker loads.
        WithdrawDepositTest.answerAccounts();
        Backend.answer("/api/deposit/v2/refill", "{\"id\":93,\"rc\":0}");
        DepositDetailsFragment details = DepositDetailsTest.openDeposit();
        FragmentManager fm = details.requireActivity().getSupportFragmentManager();
        // The refill action sits in the info child of the details screen, not in the details
        // screen itself.
        DepositInfoFragment info = Ui.find(details.getChildFragmentManager(), DepositInfoFragment.class);
        DepositDetailsTest.click(info.requireView(), info.getString(R.string.deposit_refill_button));
        RefillDepositFragment form = Ui.await(fm, RefillDepositFragment.class, 3000);
        assertNotNull(form);
        Ui.idle(1500);

        List<HintContentView> fields = WithdrawDepositTest.pickers(form.requireView());
        // The second picker field is the account. It is picked by its short number, but the body
        // must carry the account's full form.
        WithdrawDepositTest.pick(form.getChildFragmentManager(), fields.get(1), AccountSelectDialog.class, "26007000000001");
        // The form's only text field is the amount.
        DepositDetailsTest.find(form.requireView(), EditText.class).setText("1250.75");
        DepositDetailsTest.click(form.requireView(), form.getString(R.string.deposit_refill_button));
        Ui.idle(1500);

        // All recorded requests serve as the failure message, so an extra or missing call shows
        // what was actually sent.
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/deposit/v2/refill").size());
        String body = Backend.requests("/api/deposit/v2/refill").get(0).getBody().readUtf8();
        // regular must be N because the regular top-up is never switched on. dealRef has to match
        // the deposit that openDeposit opened.
        assertTrue(body, body.contains("\"amt\":\"1250.75\"") && body.contains("\"regular\":\"N\"")
                && body.contains("\"clientAcc\":\"UA213223130000026007000000001\"") && body.contains("\"dealRef\":\"REF1\""));
        // After a successful top-up, the flow returns to the deposits list.
        assertNotNull(Ui.await(fm, DepositsFragment.class, 3000));
    }
}
