package ua.renlalix.cb.presentation.ui.credits.repay;

import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.BrowseDepositsTest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.ui.credits.deal_details.CreditDealDetailsFragment;
import ua.renlalix.cb.presentation.ui.credits.deals.CreditDealsFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;
import ui.deposit_withdraw.WithdrawDepositTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** View a credit deal and repay it (jobs-ui 8): a deal's details offer repayment, which sends a payment. */
@RunWith(RobolectricTestRunner.class)
public class CreditRepayTest {

    private static final String DEAL = "{\"odbDealID\":\"D1\",\"contractNumber\":\"KR-15\",\"amt_s\":25000,\"balance\":25000.00,"
            + "\"currency\":\"UAH\",\"dat_s\":\"01-02-2026\",\"contractEndDate\":\"01-02-2027\","
            + "\"accIban\":\"UA213223130000026007233566001\",\"additionalInfo\":{\"creditType\":\"L4\",\"totalDebtAmount\":4200,\"limitAmount\":30000,"
            + "\"overdueBodyAmount\":0,\"overdueInterestAmount\":0,\"fineAmount\":0}}";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void dealDetailsRepaySendsThePayment() {
        Backend.answer("/api/v2/extauth/acr", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/acr/auth", "{\"client_segment\":1,\"vip\":\"N\"}");
        Backend.answer("/api/acr/deals", "[" + DEAL + "]");
        Backend.answer("/api/acr/deal_details", DEAL);
        Backend.answer("/api/payments/create_with_pred", "{\"ref\":\"P100\"}");
        WithdrawDepositTest.answerAccounts();

        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREDITS, BrowseDepositsTest.company());
        CreditDealsFragment deals = Ui.await(fm, CreditDealsFragment.class, 5000);
        Ui.idle(2000);
        DepositDetailsTest.clickRow(BrowseDepositsTest.list(deals.requireView(), RecyclerView.Adapter.class), "25 000.00");
        CreditDealDetailsFragment details = Ui.await(fm, CreditDealDetailsFragment.class, 3000);
        assertNotNull(details);
        Ui.idle(1500);
        assertTrue(Backend.requests("/api/acr/deal_details").get(0).getBody().readUtf8().contains("D1"));

        RecyclerView rows = BrowseDepositsTest.list(details.requireView(), RecyclerView.Adapter.class);
        DepositDetailsTest.laidOut(rows);
        Button repay = DepositDetailsTest.find(rows, Button.class);
        assertNotNull(BrowseDepositsTest.texts(details.requireView()) + Backend.requests("/api/acr"), repay);
        repay.performClick();
        CreditRepayFragment form = Ui.await(fm, CreditRepayFragment.class, 3000);
        assertNotNull(form);
        Ui.idle(1500);

        DepositDetailsTest.find(form.requireView(), EditText.class).setText("1200.50");
        DepositDetailsTest.find(form.requireView(), Button.class).performClick();
        Ui.idle(1500);

        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/payments/create_with_pred").size());
        String body = Backend.requests("/api/payments/create_with_pred").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("1200.50") && body.contains("UA213223130000026007000000001"));
    }
}
