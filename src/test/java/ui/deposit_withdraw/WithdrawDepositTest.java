/*
 * Drives a partial withdrawal from an opened deposit. The test taps the withdraw button on the
 * info tab and fills the form: an account from the account picker, an amount in its EditText and a
 * signer from the select dialog. It then checks the request body and the return to the deposits
 * list. The helpers are public static so other tests can reuse them. answerAccounts answers the
 * backend, pick taps a field and a row of the dialog it opens, and pickers collects the form's
 * picker fields in layout order.
 */
package ui.deposit_withdraw;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.accountselect.AccountSelectDialog;
import app.common.actions.SelectDialog;
import app.di.DepositsFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;
import ua.renlalix.cb.ui.deposit_details.info.DepositInfoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Withdraw part of a deposit (jobs-ui 7): from the details, with an account, an amount and a signer. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Answers the company's accounts (one current account in hryvnias with its balance). */
    public static void answerAccounts() {
        // One UAH account is answered, and its balance is answered under its IBAN, which is the
        // value later sent as clientAcc.
        Backend.answer("/api/accounts/v2", "{\"ACCOUNTS\":[{\"ACC\":\"26007000000001\",\"BSC_E_ACC\":\"UA213223130000026007000000001\","
                + "\"CCY\":\"UAH\",\"label\":\"Main account\",\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"mfo\":\"322313\"}]}");
        Backend.answer("/api/balance/UA213223130000026007000000001", "{\"balance\":50000.00,\"ccy\":\"UAH\"}");
    }

    /** Taps the picker field and the row of the list dialog it opens. */
    public static void pick(FragmentManager fm, View field, Class<? extends androidx.fragment.app.Fragment> dialog, String row) {
        // Each tap is followed by a pause, so the dialog is shown before it is searched for and
        // closed before the next step.
        field.performClick();
        Ui.idle(500);
        androidx.fragment.app.Fragment shown = Ui.find(fm, dialog);
        // The dialog's simple name is the failure message, so a missing picker is named in the
        // test output.
        assertNotNull(dialog.getSimpleName(), shown);
        DepositDetailsTest.clickRow(DepositDetailsTest.find(shown.requireView(), RecyclerView.class), row);
        Ui.idle(500);
    }

    /** The picker fields of the form, in their order. */
    public static List<HintContentView> pickers(View root) {
        // The fields are collected depth first, so list order follows the view tree order.
        List<HintContentView> found = new java.util.ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<HintContentView> found) {
        // A HintContentView is collected without visiting its children, so picker fields nested
        // inside another are not counted.
        if (view instanceof HintContentView) {
            found.add((HintContentView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void withdrawalSendsTheUsersInputAndReturnsToTheDeposits() {
        answerAccounts();
        Backend.answer("/api/deposit/v2/partial_withdrawal_v3", "{\"id\":92,\"rc\":0}");
        DepositDetailsFragment details = DepositDetailsTest.openDeposit();
        FragmentManager fm = details.requireActivity().getSupportFragmentManager();
        // The info tab is a child fragment of the details, so it is found through the details'
        // child fragment manager.
        DepositInfoFragment info = Ui.find(details.getChildFragmentManager(), DepositInfoFragment.class);
        DepositDetailsTest.click(info.requireView(), info.getString(R.string.deposit_withdraw_button));
        WithdrawDepositFragment form = Ui.await(fm, WithdrawDepositFragment.class, 3000);
        assertNotNull(form);
        Ui.idle(1500);

        // Index 1 is the account picker and index 2 the signer picker, and index 0 is left as the
        // form sets it.
        List<HintContentView> fields = pickers(form.requireView());
        // The pickers open their dialogs in the form's child fragment manager, so that is where
        // pick looks for them.
        pick(form.getChildFragmentManager(), fields.get(1), AccountSelectDialog.class, "26007000000001");
        // The amount goes into the first EditText in the form.
        DepositDetailsTest.find(form.requireView(), EditText.class).setText("20000");
        pick(form.getChildFragmentManager(), fields.get(2), SelectDialog.class, "Bob Signer");
        DepositDetailsTest.click(form.requireView(), form.getString(R.string.deposit_withdraw_button));
        Ui.idle(1500);

        // The failure message lists every recorded request, which shows what was sent if the
        // withdrawal was not.
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/deposit/v2/partial_withdrawal_v3").size());
        String body = Backend.requests("/api/deposit/v2/partial_withdrawal_v3").get(0).getBody().readUtf8();
        // The entered "20000" is sent as "20000.00", the row "Bob Signer" as signerId S2, and the
        // account as its IBAN, while dealRef REF1 comes from the deposit opened, not from the
        // form.
        assertTrue(body, body.contains("\"amt\":\"20000.00\"") && body.contains("\"signerId\":\"S2\"")
                && body.contains("\"clientAcc\":\"UA213223130000026007000000001\"") && body.contains("\"dealRef\":\"REF1\""));
        // After the withdrawal is sent, the app returns to the deposits list.
        assertNotNull(Ui.await(fm, DepositsFragment.class, 3000));
    }
}
