/*
 * Opens the first card's info screen from the cards screen and checks which actions it offers.
 * With the default card data, the block button posts a body containing the card code P1. With the
 * card's PanState changed from 5 to 0, the screen shows the unblock button and hides both the
 * block and internet limit buttons.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.info;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import ua.renlalix.cb.databinding.ValidityInfoBindingBase;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): a tapped card opens with its actions; blocking it sends its number. */
@RunWith(RobolectricTestRunner.class)
public class CardActionsTest extends CorpCardsRoute {

    @Test
    public void blockingACardSendsItsNumber() {
        openCards(true);
        CorporateCardInfoFragment info = openCardInfo();
        ValidityInfoBindingBase binding = field(info, "binding");
        assertTrue(shows(info.requireView(), "Travel"));
        // The answer is registered before the tap so the block request has a reply to read.
        Backend.answer("/ver2/api/operations/bc", "{}");
        click(binding.btnBlockCard);
        String body = lastBody("/ver2/api/operations/bc");
        // Only the presence of P1 is checked, not the body's field names.
        assertTrue(body, body.contains("P1"));
    }

    @Test
    public void aBlockedCardOffersUnblockingInsteadOfBlocking() {
        // Only the PanState value is swapped in the shared card data, so every other field matches
        // the first test.
        openCards(true, CARDS.replace("\"PanState\":5", "\"PanState\":0"));
        ValidityInfoBindingBase binding = field(openCardInfo(), "binding");
        assertEquals(View.VISIBLE, binding.btnUnblockCard.getVisibility());
        assertEquals(View.GONE, binding.btnBlockCard.getVisibility());
        assertEquals(View.GONE, binding.btnInternetLimit.getVisibility());
    }
}
