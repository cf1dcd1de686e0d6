/*
 * Opening the card payments journal must post a period with from and to bounds to the journal
 * endpoint and ask the count endpoint at least once. The payment description from the journal's
 * answer must then be on screen.
 */
package ua.renlalix.cb.ui.corp_cards.cards_payments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;

import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the card payments of the period are listed. */
@RunWith(RobolectricTestRunner.class)
public class CardsPaymentsTest extends CorpCardsRoute {

    @Test
    public void thePaymentsOfThePeriodAreListed() {
        CardsPaymentsFragment payments = openPayments(openCards(true), CardsPaymentsFragment.class);
        String body = lastBody("/ccp/jrnl_all");
        // Only the key names are checked, so any date format in the bounds passes.
        assertTrue(body, body.contains("\"from\"") && body.contains("\"to\""));
        assertTrue(Backend.requests("/ccp/jrnl_cnt").size() > 0);
        assertTrue(shows(payments.requireView(), "Office supplies"));
    }
}
