/*
 * Three tests of the transfer form opened from the cards menu. Each registers the card-payment
 * chain before the menu tap: payment token, auth, group list and card list. The first sends a
 * card-to-card transfer, the second an account-funded transfer under a Ukrainian locale, and the
 * third fails the group list load. The two card fixtures are shared, and the recipient in both
 * sending tests is the second card.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.CorporateTransferBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): a transfer from one card of the group to another. */
@RunWith(RobolectricTestRunner.class)
public class TransferBetweenCardsTest extends CorpCardsRoute {

    /** The card-payment service's group list: the group of the bank "PB" with an open account. */
    static final String PAYMENT_GROUPS = CARDS.replace("\"bank\":\"Bank\"", "\"bank\":\"PB\"");

    /** Two open cards of the group, both with money on them. */
    static final String PAYMENT_CARDS = "{\"Data\":{\"CorpData\":{\"MainCardNum\":\"4111000011110000\",\"PanData\":["
            + "{\"PanNumber\":\"4111222233334444\",\"FioFiz\":\"Ivan Petrenko\",\"Balance\":150.5,\"PanCcyS\":\"UAH\",\"PanStateS\":\"a\"},"
            + "{\"PanNumber\":\"5168742060221458\",\"FioFiz\":\"Olena Koval\",\"Balance\":20,\"PanCcyS\":\"UAH\",\"PanStateS\":\"a\"}]}}}";

    @Test
    public void theTransferBetweenTwoCardsIsSent() {
        MelsaTraFragment cards = openCards(true);
        // All answers precede the menu tap, because the form loads groups and cards as it opens.
        Backend.answer("/api/v2/extauth/cardPayment", "{\"data\":\"payment-token\"}");
        Backend.answer("/ccp/auth", "{\"client_id\":\"cp-1\",\"access\":true}");
        Backend.answer("/ccp/get_corps", PAYMENT_GROUPS);
        Backend.answer("/ccp/get_cards", PAYMENT_CARDS);
        Backend.answer("/ccp/crt_pmt", "{}");
        menu(cards, R.string.create_payment);
        CorporateTransferBetweenAccountsFragment transfer = await(CorporateTransferBetweenAccountsFragment.class);
        Ui.idle(2000);
        // The card list request must name C1, the group's code in PAYMENT_GROUPS.
        assertTrue(lastBody("/ccp/get_cards").contains("C1"));
        CorporateTransferBinding binding = field(transfer, "binding");
        // With every load answered, the content is shown and the error hidden; the third test
        // checks the reverse.
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
        assertEquals(View.GONE, binding.errorLayout.getVisibility());
        click(binding.senderCardInput);
        // Cards are chosen by their holder names from PAYMENT_CARDS, so the body must carry the
        // first card's number as a_pan and the second's as b_pan.
        choose(transfer, "Ivan Petrenko");
        click(binding.recipientCardInput);
        choose(transfer, "Olena Koval");
        // replace(0, 1, ...) swaps only the field's first character for 100 and keeps the rest of
        // its text. The body must then hold amt as 100.0.
        binding.amountInput.getText().replace(0, 1, "100");
        binding.amountEditText.setText("Fuel money");
        click(binding.sendButton);
        String body = lastBody("/ccp/crt_pmt");
        assertTrue(body, body.contains("\"a_pan\":\"4111222233334444\"") && body.contains("\"b_pan\":\"5168742060221458\"")
                && body.contains("\"amt\":100.0") && body.contains("Fuel money"));
    }

    @Test
    @Config(qualifiers = "uk")
    public void anAccountTransferSendsTheAmountWithADotOnAUkrainianDevice() {
        MelsaTraFragment cards = openCards(true);
        Backend.answer("/api/v2/extauth/cardPayment", "{\"data\":\"payment-token\"}");
        Backend.answer("/ccp/auth", "{\"client_id\":\"cp-1\",\"access\":true}");
        Backend.answer("/ccp/get_corps", PAYMENT_GROUPS);
        Backend.answer("/ccp/get_cards", PAYMENT_CARDS);
        // The document number and create_with_pred answers serve the account path, which the
        // card-to-card test does not need.
        Backend.answer("/api/payments/docnum/", "{\"message\":\"21\"}");
        Backend.answer("/api/payments/create_with_pred", "{\"ref\":\"P200\"}");
        menu(cards, R.string.create_payment);
        CorporateTransferBetweenAccountsFragment transfer = await(CorporateTransferBetweenAccountsFragment.class);
        Ui.idle(2000);
        CorporateTransferBinding binding = field(transfer, "binding");
        // With the account radio as sender there is no sender card to pick, and the transfer must
        // go to create_with_pred instead of crt_pmt.
        click(binding.senderAccountRadio);
        click(binding.recipientCardInput);
        choose(transfer, "Olena Koval");
        binding.amountInput.getText().replace(0, 1, "100");
        binding.amountEditText.setText("Salary");
        click(binding.sendButton);
        String body = lastBody("/api/payments/create_with_pred");
        // 100 must arrive with two decimals and a dot, as 100.00. A locale-formatted 100,00 must
        // not appear.
        assertTrue(body, body.contains("100.00") && !body.contains("100,00"));
    }

    @Test
    public void aFailedFirstLoadShowsOnlyTheError() {
        MelsaTraFragment cards = openCards(true);
        Backend.answer("/api/v2/extauth/cardPayment", "{\"data\":\"payment-token\"}");
        Backend.answer("/ccp/auth", "{\"client_id\":\"cp-1\",\"access\":true}");
        // The group list fails with HTTP 500, and get_cards is left unanswered.
        Backend.answer("/ccp/get_corps", new MockResponse().setResponseCode(500));
        menu(cards, R.string.create_payment);
        CorporateTransferBetweenAccountsFragment transfer = await(CorporateTransferBetweenAccountsFragment.class);
        Ui.idle(2000);

        CorporateTransferBinding binding = field(transfer, "binding");
        // After a failed first load only the error layout is visible, and the form content stays
        // hidden.
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.errorLayout.getVisibility());
    }
}
