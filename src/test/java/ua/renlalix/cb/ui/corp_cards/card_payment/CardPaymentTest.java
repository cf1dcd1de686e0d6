/*
 * Opens the card payments journal from the cards screen, taps its first row and checks that the
 * payment screen shows both card numbers of that payment.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ua.renlalix.cb.databinding.FragmentCardsPaymentsBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.cards_payments.CardsPaymentsFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): a card payment tapped in the journal opens with its details. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest extends CorpCardsRoute {

    @Test
    public void aTappedPaymentShowsItsDetails() {
        CardsPaymentsFragment payments = openPayments(openCards(true), CardsPaymentsFragment.class);
        FragmentCardsPaymentsBinding binding = field(payments, "binding");
        // findViewHolderForAdapterPosition gives null when the row is not laid out, so the row is
        // asserted before the click.
        RecyclerView.ViewHolder row = binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        click(row.itemView);
        CardPaymentFragment payment = await(CardPaymentFragment.class);
        assertTrue(shows(payment.requireView(), "5168742060221458"));
        assertTrue(shows(payment.requireView(), "4111222233334444"));
    }
}
