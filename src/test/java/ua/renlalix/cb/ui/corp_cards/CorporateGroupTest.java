/*
 * Drives the group screen on the base route. The list request must name group C1 with open cards,
 * and the screen must show the group and its holder. The settings button's input dialog must send
 * the new name together with the group code, and the title menu's limits item must show the
 * available limit in UAH.
 */
package ua.renlalix.cb.ui.corp_cards;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.InputDialogFragment;
import dialogs.CardLimitsDialog;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.FragmentRaltaTiaBinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the card list of a group, renaming the group, the company limits. */
@RunWith(RobolectricTestRunner.class)
public class CorporateGroupTest extends CorpCardsRoute {

    @Test
    public void theGroupsCardsAreListed() {
        // true makes the sign-in answer report the card terms as signed.
        MelsaTraFragment cards = openCards(true);
        String body = lastBody("/ver2/api/corps/cards/list");
        // The list request must carry the group code C1 and the open-card state o.
        assertTrue(body, body.contains("\"corpCod\":\"C1\"") && body.contains("\"panState\":\"o\""));
        assertTrue(shows(cards.requireView(), "Group one"));
        // The group's name lies on the header card's own fill, not on the shadow under it.
        FragmentRaltaTiaBinding binding = field(cards, "binding");
        assertNotNull(((android.view.View) binding.cardsContainer.getParent()).getBackground());
        assertTrue(shows(cards.requireView(), "Ivan Petrenko"));
    }

    @Test
    public void renamingTheGroupSendsTheNewName() {
        MelsaTraFragment cards = openCards(true);
        // The rename path is answered before the dialog opens, so the send finds its answer.
        Backend.answer("/ver2/api/operations/gn", "{}");
        FragmentRaltaTiaBinding binding = field(cards, "binding");
        click(binding.settingsButton);
        InputDialogFragment dialog = Ui.await(cards.getChildFragmentManager(), InputDialogFragment.class, 3000);
        assertNotNull(dialog);
        // The dialog's first edit text and first material button, in depth-first order, are taken
        // as the name field and the confirm button.
        views(dialog.requireView(), EditText.class).get(0).setText("Fuel team");
        click(views(dialog.requireView(), MaterialButton.class).get(0));
        String body = lastBody("/ver2/api/operations/gn");
        assertTrue(body, body.contains("Fuel team") && body.contains("C1"));
    }

    @Test
    public void companyLimitsAreShown() {
        MelsaTraFragment cards = openCards(true);
        // Answered before the menu item is chosen, so the limits dialog loads from it.
        Backend.answer("/ver2/api/info/company/limits", "{\"available\":25000,\"cashAbroad\":5000,\"posAbroad\":100000}");
        menu(cards, R.string.card_limits);
        CardLimitsDialog dialog = Ui.await(cards.getChildFragmentManager(), CardLimitsDialog.class, 5000);
        assertNotNull(dialog);
        // The available 25000 is expected as "25 000 UAH", with a space grouping the thousands.
        assertTrue(shows(dialog.requireView(), "25 000 UAH"));
    }
}
