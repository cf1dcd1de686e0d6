/*
 * Selects the statements tab and checks the group statement request and its display. The query
 * must carry both date bounds and the body the group code C1. The single answered statement line
 * must then be shown in the statement fragment.
 */
package ua.renlalix.cb.ui.corp_cards.statements;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import ua.renlalix.cb.databinding.FragmentRaltaTiaBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the statements tab asks for the group's statement of the period. */
@RunWith(RobolectricTestRunner.class)
public class CorporateStatementsTest extends CorpCardsRoute {

    @Test
    public void theGroupsStatementIsShown() {
        MelsaTraFragment cards = openCards(true);
        // The statement line names card 4111 in its account, the same pan as the panInfos entry,
        // which ties the line to that holder.
        Backend.answer("/ver2/api/corp/statements", "{\"CorpStatement\":{\"panInfos\":[{\"fio\":\"Ivan Petrenko\",\"pan\":\"4111\"}],"
                + "\"statements\":[{\"amountAmt\":\"-120.00\",\"amountCcy\":\"UAH\",\"descr\":\"Coffee shop\","
                + "\"valuedateId\":\"20261201T10:00:00\",\"rest\":\"30.50\",\"account\":{\"card\":\"4111\"},\"trandc\":\"D\"}]}}");
        FragmentRaltaTiaBinding binding = field(cards, "binding");
        binding.tabLayout.getTabAt(1).select();
        testsupport.Ui.idle(2000);
        // get(0) is the request made when the tab first loaded.
        String path = Backend.requests("/ver2/api/corp/statements").get(0).getPath();
        assertTrue(path, path.contains("date1=") && path.contains("date2="));
        assertTrue(lastBody("/ver2/api/corp/statements").contains("C1"));
        StatementFragment statements = await(StatementFragment.class);
        assertTrue(shows(statements.requireView(), "Coffee shop"));
    }
}
