/*
 * Opens a new deposit through the create-deposit module and checks the request it sends. The rates
 * stub offers one UAH deposit type with one 3 to 6 month rate of 14.5. The test clicks that rate
 * in the nested term list to open the form. On the form it picks an account, types an amount and
 * chooses the second of two signers. The open button must then send one create request built from
 * exactly those choices.
 */
package deposit4;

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
import app.di.BrowseDepositsTest;
import deposit.DepositCreateFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;
import ui.deposit_withdraw.WithdrawDepositTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Open a new deposit (jobs-ui 7): "create_deposit" shows the rates; a rate opens the form, which is sent. */
@RunWith(RobolectricTestRunner.class)
public class NewDepositTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void newDepositSendsTheUsersInput() {
        // Answers the calls the deposits module makes while signing in.
        BrowseDepositsTest.answerDepositsLogin();
        Backend.answer("/api/deposit/v2/get_rates_new", "{\"depositRates\":{\"UAH\":[{\"dealType\":\"DTP\",\"minAmt\":1000,"
                + "\"refill\":\"Y\",\"partWithdraw\":\"N\",\"payInterest\":\"month\",\"rates\":[{\"range\":{\"rangeStart\":3,"
                + "\"rangeEnd\":6},\"rangeType\":\"month\",\"rate\":14.5}]}]}}");
        Backend.answer("/api/deposit/v2/signers", "{\"signers\":[{\"id\":\"S1\",\"fullName\":\"Ann Signer\"},"
                + "{\"id\":\"S2\",\"fullName\":\"Bob Signer\"}]}");
        Backend.answer("/api/deposit/v2/create/v2", "{\"id\":94,\"rc\":0}");
        // Answers the account list that the form's account picker loads.
        WithdrawDepositTest.answerAccounts();

        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREATE_DEPOSIT, BrowseDepositsTest.company());
        DepositCreateFragment rates = Ui.await(fm, DepositCreateFragment.class, 5000);
        assertNotNull(rates);
        Ui.idle(2000);
        RecyclerView types = DepositDetailsTest.find(rates.requireView(), RecyclerView.class);
        // The outer list of deposit types is laid out so that its first row exists. That row holds
        // the nested term list.
        DepositDetailsTest.laidOut(types);
        RecyclerView terms = DepositDetailsTest.find(types.getChildAt(0), RecyclerView.class);
        // The rate row is found by the rate text it shows.
        DepositDetailsTest.clickRow(terms, "14.5");
        DepositNewFragment form = Ui.await(fm, DepositNewFragment.class, 3000);
        assertNotNull(form);
        Ui.idle(1500);

        List<HintContentView> fields = WithdrawDepositTest.pickers(form.requireView());
        // The signer field is the last picker on the form. It is taken before any pick is made.
        View signerField = fields.get(fields.size() - 1);
        // The account is picked by its short number, but the body must carry its full form.
        WithdrawDepositTest.pick(form.getChildFragmentManager(), fields.get(1), AccountSelectDialog.class, "26007000000001");
        // The amount is typed as 20000 and must be sent with two decimals, as 20000.00.
        DepositDetailsTest.find(form.requireView(), EditText.class).setText("20000");
        // The signer is picked by the second signer's name, so the body must carry that signer's
        // id, S2.
        WithdrawDepositTest.pick(form.getChildFragmentManager(), signerField, SelectDialog.class, "Bob Signer");
        DepositDetailsTest.click(form.requireView(), form.getString(R.string.deposit_open_button));
        Ui.idle(1500);

        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/deposit/v2/create/v2").size());
        String body = Backend.requests("/api/deposit/v2/create/v2").get(0).getBody().readUtf8();
        // dealType comes from the deposit type of the clicked rate, and regular stays N because
        // the form never changes it.
        assertTrue(body, body.contains("\"dealAmt\":\"20000.00\"") && body.contains("\"dealType\":\"DTP\"")
                && body.contains("\"signerId\":\"S2\"") && body.contains("\"clientAcc\":\"UA213223130000026007000000001\"")
                && body.contains("\"regular\":\"N\""));
    }
}
