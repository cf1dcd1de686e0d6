/*
 * Selects the operations tab, checks that the answered operation is shown, then opens the filter
 * sheet from the add button. After a type and a status are picked and applied, the newest
 * operations request must carry them as the oper and state query parameters.
 */
package ua.renlalix.cb.ui.corp_cards.operations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.melsatra.filter.OperationFilterDialog;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.presentation.databinding.DialogCardsOperationsFilterBinding;
import ua.renlalix.cb.databinding.FragmentRaltaTiaBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the operations tab, filtered by type and status in the filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class CardOperationsTest extends CorpCardsRoute {

    @Test
    public void operationsAreFilteredByTypeAndStatus() {
        MelsaTraFragment cards = openCards(true);
        Backend.answer("/ver2/api/operations", "[{\"amount\":0,\"cardNumber\":\"4111\",\"comment\":\"Blocked by owner\","
                + "\"createDate\":\"01.12.2026 10:00\",\"status\":\"n\",\"oper\":\"BC\"}]");
        FragmentRaltaTiaBinding binding = field(cards, "binding");
        // Tab index 2 is the operations tab; the statements test selects index 1.
        binding.tabLayout.getTabAt(2).select();
        Ui.idle(2000);
        OperationsFragment operations = await(OperationsFragment.class);
        assertTrue(shows(operations.requireView(), "Blocked by owner"));

        click(binding.addButton);
        OperationFilterDialog filter = Ui.await(cards.getChildFragmentManager(), OperationFilterDialog.class, 3000);
        assertNotNull(filter);
        DialogCardsOperationsFilterBinding sheet = field(filter, "binding");
        // The chips are looked up with findViewById, so 3 and 1 are view ids, not positions. The
        // final assertion ties them to oper=BC and state=n.
        sheet.typeGroups.findViewById(3).performClick();
        sheet.statusGroups.findViewById(1).performClick();
        click(sheet.button);
        Ui.idle(1000);

        List<RecordedRequest> requests = Backend.requests("/ver2/api/operations");
        // The last request is read because the tab's first load also hit this endpoint.
        String path = requests.get(requests.size() - 1).getPath();
        assertTrue(path, path.contains("oper=BC") && path.contains("state=n"));
    }
}
