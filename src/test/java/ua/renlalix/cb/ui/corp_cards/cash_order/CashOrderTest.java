/*
 * Drives the cash order form opened from the cards menu. A balance limit check decides whether the
 * form or a limit notice is shown. Region, city and branch are then chosen in turn, each lookup
 * path nesting the ids of the earlier choices, and the recipient card is picked in a search sheet.
 * The order is posted to a path built from all three chosen ids; the second test differs only in a
 * lower limit and checks that the form's steps stay hidden.
 */
package ua.renlalix.cb.ui.corp_cards.cash_order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.CorporateCardCashOrderFragmentBinding;
import ua.renlalix.cb.presentation.databinding.BottomSheetSearchCardDialogBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;
import ua.renlalix.cb.ui.corp_cards.search_card.SearchCardDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): ordering cash from a card at a branch. */
@RunWith(RobolectricTestRunner.class)
public class CashOrderTest extends CorpCardsRoute {

    @Test
    public void theCashOrderIsSentForTheChosenBranchAndCard() {
        MelsaTraFragment cards = openCards(true);
        // This limit answer differs from the second test's only in its value, 50000 here against
        // 5000 there, and with it the form stays usable.
        Backend.answer("/ver2/api/info/balance/limit/check", "{\"limit\":50000,\"message\":\"\",\"result\":\"no\"}");
        Backend.answer("/ver2/api/info/regions", "[{\"id\":\"R1\",\"name\":\"Kyiv region\"}]");
        Backend.answer("/ver2/api/info/regions/R1/cities", "[{\"id\":\"C10\",\"name\":\"Kyiv\"}]");
        // Branches are looked up under both R1 and C10, and the order path registered next repeats
        // all three ids, so a choice made under another name would miss these answers.
        Backend.answer("/ver2/api/info/regions/R1/cities/C10/branches", "[{\"id\":\"BR1\",\"name\":\"Central branch\"}]");
        Backend.answer("/ver2/api/regions/R1/cities/C10/branches/BR1/operations/co", "{}");
        menu(cards, R.string.cash_order);
        CorporateCardCashOrderFragment order = await(CorporateCardCashOrderFragment.class);
        Ui.idle(1500);
        CorporateCardCashOrderFragmentBinding binding = field(order, "binding");
        click(binding.regionInput);
        choose(order, "Kyiv region");
        click(binding.cityInput);
        choose(order, "Kyiv");
        // The amount is entered before the branch is chosen, and 25000 must arrive as the bare
        // number in the order's amt field.
        binding.amountInput.setText("25000");
        Ui.idle(1500);
        click(binding.branchInput);
        choose(order, "Central branch");

        click(binding.recipientInput);
        // The search sheet is a child of the order fragment, so it is looked up in that fragment's
        // child manager.
        SearchCardDialog picker = Ui.await(order.getChildFragmentManager(), SearchCardDialog.class, 3000);
        assertNotNull(picker);
        BottomSheetSearchCardDialogBinding search = field(picker, "binding");
        // The query is set without submitting, yet the card list request must still carry it as
        // search 4444. The idle gives that request time.
        search.searchView.setQuery("4444", false);
        Ui.idle(1500);
        assertTrue(lastBody("/ver2/api/corps/cards/list").contains("\"search\":\"4444\""));
        RecyclerView.ViewHolder row = search.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        click(row.itemView);

        click(binding.confirmButton);
        String body = lastBody("/ver2/api/regions/R1/cities/C10/branches/BR1/operations/co");
        // amt is matched as an unquoted number, and P1 must come from the card chosen in the
        // search sheet.
        assertTrue(body, body.contains("\"amt\":25000") && body.contains("P1"));
    }

    @Test
    public void aCompanyOverItsCashLimitSeesOnlyTheLimitNotice() {
        MelsaTraFragment cards = openCards(true);
        // With the limit at 5000 the limit notice is shown, and both the confirm button and the
        // city step stay hidden.
        Backend.answer("/ver2/api/info/balance/limit/check", "{\"limit\":5000,\"message\":\"\",\"result\":\"no\"}");
        Backend.answer("/ver2/api/info/regions", "[{\"id\":\"R1\",\"name\":\"Kyiv region\"}]");
        menu(cards, R.string.cash_order);
        CorporateCardCashOrderFragment order = await(CorporateCardCashOrderFragment.class);
        Ui.idle(1500);
        CorporateCardCashOrderFragmentBinding binding = field(order, "binding");
        assertEquals(View.VISIBLE, binding.limitContainer.getVisibility());
        assertEquals(View.GONE, binding.confirmButton.getVisibility());
        assertEquals(View.GONE, binding.cityContainer.getVisibility());
    }
}
