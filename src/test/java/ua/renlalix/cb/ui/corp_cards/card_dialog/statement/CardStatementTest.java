/*
 * Opens the first card's screen, turns its pager to the statement page and checks the statement
 * request and its display. The request's query must carry a start date and a portion number, its
 * body the card code P1, and the single answered activity must appear in the statement child
 * fragment. The last check pins the layout so that the tab switch sits inside the root container.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.statement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.databinding.CorporateCardDialogBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ui.corp_cards.card_dialog.CorporateCardFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the card screen's statement tab asks for the card's statement. */
@RunWith(RobolectricTestRunner.class)
public class CardStatementTest extends CorpCardsRoute {

    @Test
    public void theCardsStatementIsShown() {
        openCards(true);
        // The answer holds one debit activity of -45.00, and its details text is what the final
        // display check looks for.
        Backend.answer("/ver2/api/card/statements", "{\"activities\":[{\"amount\":\"-45.00\",\"balance\":\"105.50\","
                + "\"currency\":\"UAH\",\"date\":\"2026-12-01T10:00:00\",\"typeOper\":\"D\",\"details\":\"Taxi ride\"}],\"finalPortion\":true}");
        CorporateCardFragment card = openFirstCard(CorporateCardFragment.class);
        CorporateCardDialogBinding binding = field(card, "binding");
        // Page 1 is the statement page, and false turns the pager without animation so the idle
        // only waits for the load.
        binding.cardPager.setCurrentItem(1, false);
        Ui.idle(2000);
        // get(0) reads the first request to this endpoint, the one made when the page first
        // loaded.
        String path = Backend.requests("/ver2/api/card/statements").get(0).getPath();
        assertTrue(path, path.contains("date1=") && path.contains("portionNumber="));
        assertTrue(lastBody("/ver2/api/card/statements").contains("P1"));
        CardStatementsFragment statement = Ui.await(card.getChildFragmentManager(), CardStatementsFragment.class, 3000);
        assertNotNull(statement);
        assertTrue(shows(statement.requireView(), "Taxi ride"));
        // The tabs and pages lie on the surface-coloured container, not on the accent backdrop.
        assertSame(binding.rootLayout, binding.switchButton.getParent().getParent());
    }
}
