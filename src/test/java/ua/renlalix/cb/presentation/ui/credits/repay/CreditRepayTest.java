/*
 * Tests credit deals opened from the credits module: their details screens and repaying a deal
 * with a payment. Each test answers the token, auth, deals and deal_details endpoints on Backend,
 * opens the module for the test company through BrowseDepositsTest and taps a deal row by its
 * formatted amount. Two private helpers read the view tree: assertTextsVisible checks text
 * colours, and shownTexts collects only visible texts. deal builds deal JSON for a given credit
 * type and amount.
 */
package ua.renlalix.cb.presentation.ui.credits.repay;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.accountselect.AccountSelectDialog;
import app.di.BrowseDepositsTest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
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

    /**
     * One UAH deal with amt_s 25000, listed as 25 000.00, and a balContract of -4200.00 behind the
     * full repayment amount.
     */
    private static final String DEAL = "{\"odbDealID\":\"D1\",\"contractNumber\":\"KR-15\",\"amt_s\":25000,\"balance\":25000.00,"
            + "\"currency\":\"UAH\",\"dat_s\":\"01-02-2026\",\"contractEndDate\":\"01-02-2027\","
            + "\"accIban\":\"UA213223130000026007233566001\",\"balContract\":-4200.00,\"additionalInfo\":{\"creditType\":\"L4\",\"totalDebtAmount\":4200,\"limitAmount\":30000,"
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
        // Supplies the company accounts that the payer account picker later lists.
        WithdrawDepositTest.answerAccounts();

        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREDITS, BrowseDepositsTest.company());
        CreditDealsFragment deals = Ui.await(fm, CreditDealsFragment.class, 5000);
        Ui.idle(2000);
        // The row is chosen by its amount: amt_s 25000 is shown as 25 000.00.
        DepositDetailsTest.clickRow(BrowseDepositsTest.list(deals.requireView(), RecyclerView.Adapter.class), "25 000.00");
        CreditDealDetailsFragment details = Ui.await(fm, CreditDealDetailsFragment.class, 3000);
        assertNotNull(details);
        Ui.idle(1500);
        // The details request must name the deal's odbDealID, D1.
        assertTrue(Backend.requests("/api/acr/deal_details").get(0).getBody().readUtf8().contains("D1"));

        RecyclerView rows = BrowseDepositsTest.list(details.requireView(), RecyclerView.Adapter.class);
        DepositDetailsTest.laidOut(rows);
        // The info block's rows follow one another: hidden rows take no space.
        assertTrue(shownTexts(rows), shownTexts(rows).matches("(?s).*\\|Available\\|[^|]+\\|Contract\\|.*"));
        Button repay = DepositDetailsTest.find(rows, Button.class);
        // If no Button is found, the failure message holds the screen's texts and the acr requests
        // that were made.
        assertNotNull(BrowseDepositsTest.texts(details.requireView()) + Backend.requests("/api/acr"), repay);
        repay.performClick();
        CreditRepayFragment form = Ui.await(fm, CreditRepayFragment.class, 3000);
        assertNotNull(form);
        Ui.idle(1500);
        // The repay button has its word, and the form's texts are drawn in the theme's colours.
        assertTrue(DepositDetailsTest.find(form.requireView(), Button.class).getText().length() > 0);
        // The amount to repay in full is the deal's contract balance (balContract).
        assertTrue(BrowseDepositsTest.texts(form.requireView()).contains("Amount to repay in full - 4 200.00 UAH"));
        // Every non-empty text on the form must have a non-zero alpha.
        assertTextsVisible(form.requireView());
        // The payer account card is titled as the payer account; its picker lists the company's
        // accounts in the theme's colours.
        View payer = WithdrawDepositTest.pickers(form.requireView()).get(0);
        assertEquals("Payer account", ((TextView) ((ViewGroup) payer.getParent()).getChildAt(0)).getText().toString());
        payer.performClick();
        Ui.idle(1000);
        AccountSelectDialog picker = Ui.find(form.getChildFragmentManager(), AccountSelectDialog.class);
        RecyclerView accounts = BrowseDepositsTest.list(DepositDetailsTest.laidOut(picker.requireView()), RecyclerView.Adapter.class);
        Ui.idle(500);
        // The account rows are laid out before their colours are checked.
        assertTextsVisible(DepositDetailsTest.laidOut(accounts));
        // Each row shows the account's name, its number and its balance, one under another.
        assertEquals("Main account|UA21 322313 00000 26007000000001|50 000.00 UAH|", BrowseDepositsTest.texts(accounts));
        // Tapping the row by its spaced account number selects that account as payer.
        DepositDetailsTest.clickRow(accounts, "UA21 322313 00000 26007000000001");
        Ui.idle(500);

        // 1200.50 is typed as it is and must reach the request body with the same text.
        DepositDetailsTest.find(form.requireView(), EditText.class).setText("1200.50");
        DepositDetailsTest.find(form.requireView(), Button.class).performClick();
        Ui.idle(1500);

        // Exactly one payment request is expected; the failure message lists every request.
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/payments/create_with_pred").size());
        String body = Backend.requests("/api/payments/create_with_pred").get(0).getBody().readUtf8();
        // The account goes out as one unspaced string, and the purpose names contract KR-15
        // followed by "of ".
        assertTrue(body, body.contains("1200.50") && body.contains("UA213223130000026007000000001")
                && body.contains("Loan repayment under contract No. KR-15 of "));
    }

    /**
     * Walks the whole tree depth first, checking only TextViews that have text, so empty ones may
     * be transparent. The loop condition rechecks instanceof, so the children of a view that is
     * not a group are never visited.
     */
    private static void assertTextsVisible(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            assertTrue(((TextView) view).getText().toString(), Color.alpha(((TextView) view).getCurrentTextColor()) > 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertTextsVisible(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts of the visible TextViews, each followed by '|'. */
    private static String shownTexts(View view) {
        // Starts with the view's own text and '|', whatever the view's own visibility; any child
        // that is not VISIBLE is skipped together with its subtree. For a group holding a visible
        // "Available" TextView and a gone "Limit" TextView, the result is "Available|".
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE ? shownTexts(((ViewGroup) view).getChildAt(i)) : "");
        }
        return out.toString();
    }

    /**
     * type fills the deal id, the contract number and creditType, while amount, inserted raw,
     * becomes both amt_s and balCredit. For example, deal("L2", "20000") gives odbDealID DL2 and
     * contractNumber KR-L2.
     */
    private static String deal(String type, String amount) {
        return "{\"odbDealID\":\"D" + type + "\",\"contractNumber\":\"KR-" + type + "\",\"amt_s\":" + amount + ",\"currency\":\"UAH\","
                + "\"dat_s\":\"01-02-2026\",\"balCredit\":" + amount + ",\"balCreditEx\":0,\"balPenja\":0,"
                + "\"accIban\":\"UA213223130000026007233566001\",\"additionalInfo\":{\"creditType\":\"" + type + "\"}}";
    }

    /** An L2 deal's overdue interest (balPercEx) is listed and raises the overdue warning. */
    @Test
    public void l2DealShowsItsOverdueInterestAndTheWarning() {
        // balPercEx 1450.30 is inserted right after balPenja, and it is expected on screen as 1
        // 450.3 UAH, without the trailing zero.
        String deal = deal("L2", "20000").replace("\"balPenja\":0", "\"balPenja\":0,\"balPercEx\":1450.30");
        Backend.answer("/api/v2/extauth/acr", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/acr/auth", "{\"client_segment\":1,\"vip\":\"N\"}");
        Backend.answer("/api/acr/deals", "[" + deal + "]");
        Backend.answer("/api/acr/deal_details", deal);
        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREDITS, BrowseDepositsTest.company());
        CreditDealsFragment deals = Ui.await(fm, CreditDealsFragment.class, 5000);
        Ui.idle(2000);
        DepositDetailsTest.clickRow(BrowseDepositsTest.list(deals.requireView(), RecyclerView.Adapter.class), "20 000.00");
        CreditDealDetailsFragment details = Ui.await(fm, CreditDealDetailsFragment.class, 3000);
        Ui.idle(1500);

        String shown = BrowseDepositsTest.texts(DepositDetailsTest.laidOut(BrowseDepositsTest.list(details.requireView(), RecyclerView.Adapter.class)));
        assertTrue(shown, shown.contains("Overdue interest:|1 450.3 UAH"));
        // The deal's info rows follow one another: the hidden limit and available rows take no space.
        assertTrue(shownTexts(details.requireView()), shownTexts(details.requireView()).contains("|Interest rate|0%|Commission|"));
        // The overdue warning is a dialog in the same fragment manager as the details.
        MessageDialogFragment warning = Ui.find(fm, MessageDialogFragment.class);
        assertNotNull(warning);
        assertTrue(BrowseDepositsTest.texts(warning.getDialog().getWindow().getDecorView()).contains("You have overdue debt"));
    }

    /** L2 deals (and other types) are described by credit_deal_details.json's default, L3 deals by their own mapper. */
    @Test
    public void l2AndL3DealsShowTheirDetailBlocks() {
        Backend.answer("/api/v2/extauth/acr", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/acr/auth", "{\"client_segment\":1,\"vip\":\"N\"}");
        Backend.answer("/api/acr/deals", "[" + deal("L2", "20000") + "," + deal("L3", "30000") + "]");
        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.CREDITS, BrowseDepositsTest.company());
        Ui.await(fm, CreditDealsFragment.class, 5000);
        Ui.idle(2000);

        // Each row gives the credit type, the amount as sent in the JSON, and the amount as
        // formatted on screen.
        for (String[] row : new String[][]{{"L2", "20000", "20 000"}, {"L3", "30000", "30 000"}}) {
            // The details answer is set to this pass's deal before its row is tapped.
            Backend.answer("/api/acr/deal_details", deal(row[0], row[1]));
            // The deals fragment is looked up again on each pass, after the previous details
            // screen was left with back.
            CreditDealsFragment deals = Ui.find(fm, CreditDealsFragment.class);
            DepositDetailsTest.clickRow(BrowseDepositsTest.list(deals.requireView(), RecyclerView.Adapter.class), row[2] + ".00");
            CreditDealDetailsFragment details = Ui.await(fm, CreditDealDetailsFragment.class, 3000);
            Ui.idle(1500);
            // The info block (contract number), the amounts (balance) and the repay button.
            RecyclerView blocks = BrowseDepositsTest.list(details.requireView(), RecyclerView.Adapter.class);
            DepositDetailsTest.laidOut(blocks);
            String shown = BrowseDepositsTest.texts(blocks);
            // The contract number, KR-L2 or KR-L3, and the balance, such as 20 000 UAH, must both
            // appear; the row type prefixes the failure message.
            assertTrue(row[0] + ": " + shown, shown.contains("KR-" + row[0]) && shown.contains(row[2] + " UAH"));
            assertNotNull(row[0], DepositDetailsTest.find(blocks, Button.class));
            // Back returns to the deals list for the next pass.
            details.requireActivity().onBackPressed();
            Ui.idle(1000);
        }
    }
}
