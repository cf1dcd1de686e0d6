/*
 * Checks that the corporate cards screen's menu search looks up a group's cards by holder name. It
 * verifies both the card-list request the search sends and the results the search view model
 * holds. Each test opens the cards through the inherited openCards. The search helper then opens
 * the search fragment, records the list requests sent so far in listsBefore, and types the name.
 * The assertions measure later request counts against that baseline, so search must run before
 * them.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SearchBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the menu's search finds the group's cards by holder name. */
@RunWith(RobolectricTestRunner.class)
public class SearchCorporateCardsTest extends CorpCardsRoute {

    @Test
    public void cardsAreFoundByTheHoldersName() {
        // The true argument and the inherited CARDS answer set up a group whose single card
        // belongs to the holder being searched.
        MelsaTraFragment cards = openCards(true);
        SearchRaltaTiaFragment search = search(cards, "petrenko");
        // Comparing against listsBefore proves that the typed query sent at least one list request
        // of its own, beyond those sent when the cards screen opened.
        assertTrue(Backend.requests("/ver2/api/corps/cards/list").size() > listsBefore);
        String body = lastBody("/ver2/api/corps/cards/list");
        // The body doubles as the failure message, so a failed check prints the whole request.
        // Both the group code C1 and the entry count 100 must appear in it.
        assertTrue(body, body.contains("\"corpCod\":\"C1\"") && body.contains("\"numOfEntr\":100"));
        // The found cards are the results list's items.
        SearchRaltaTiaViewModel viewModel = field(search, "viewModel");
        // The results are read from the view model's list rather than the views, so no layout pass
        // is needed.
        assertEquals(1, viewModel.getList().size());
        assertEquals("Ivan Petrenko", viewModel.getList().get(0).getHolderFullName());
    }

    @Test
    public void searchEndsWhenTheServiceCountsMoreCardsThanItLists() {
        // The service counts two cards for the group but lists one.
        MelsaTraFragment cards = openCards(true, CARDS.replace("\"allCards\":1", "\"allCards\":2"));
        SearchRaltaTiaFragment search = search(cards, "petrenko");
        // The answer says allCards is 2 but lists one card, so paging can never reach the count.
        // At most two list requests may follow the query, which shows the search stops instead of
        // asking again and again.
        assertTrue(Backend.requests("/ver2/api/corps/cards/list").size() - listsBefore <= 2);
        SearchRaltaTiaViewModel viewModel = field(search, "viewModel");
        // Even when the paging stops early, the one card that was listed must still reach the
        // results.
        assertEquals("Ivan Petrenko", viewModel.getList().get(0).getHolderFullName());
    }

    /** The card-list requests sent before the search typed the holder's name. */
    private int listsBefore;

    /** Opens the menu's search over the cards and types the holder's name into it. */
    private SearchRaltaTiaFragment search(MelsaTraFragment cards, String holder) {
        menu(cards, R.string.menu_search);
        SearchRaltaTiaFragment search = await(SearchRaltaTiaFragment.class);
        // The baseline is taken after the search screen is shown but before typing, so later
        // counts include only requests caused by the query.
        listsBefore = Backend.requests("/ver2/api/corps/cards/list").size();
        SearchBinding binding = field(search, "binding");
        binding.searchView.setQuery(holder, false);
        // Idling lets the query reach the backend and its reply reach the view model before the
        // caller reads it.
        Ui.idle(3000);
        return search;
    }
}
