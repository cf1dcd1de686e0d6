/*
 * Checks that a card number typed into the fuel group's add form reaches the add-card operation
 * together with the group's code. The cards screen opens with a single fuel-type group, and a chip
 * filter brings that group into view. The create button opens the add form, whose save button must
 * not draw its text in its own background colour. After saving, the last body posted to the
 * operation endpoint is searched for the number and the group code.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.databinding.FragmentAddFuelCardBinding;
import ua.renlalix.cb.databinding.FragmentRaltaTiaBinding;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): adding a card to a fuel group by its number. */
@RunWith(RobolectricTestRunner.class)
public class AddFuelCardTest extends CorpCardsRoute {

    /**
     * The single group has corpType FUEL and code F1, and the final assertion looks for F1, so a
     * change here must be matched there. PanData is empty, so the group carries no cards.
     */
    private static final String FUEL_GROUP = "{\"Data\":{\"JurData\":{\"allCards\":0,\"cardsShown\":0,\"CorpData\":[{"
            + "\"CorpCode\":\"F1\",\"corpType\":\"FUEL\",\"CorpCcyS\":\"95\",\"NameCard\":\"Fuel group\","
            + "\"MainCardNum\":\"7000111122223333\",\"bank\":\"Bank\",\"\\u0410\\u0421\\u0421State\":\"a\",\"Branch\":\"B1\",\"PanData\":[]}]}}}";

    @Test
    public void theFuelCardsNumberIsSent() {
        MelsaTraFragment cards = openCards(true, FUEL_GROUP);
        Backend.answer("/ver2/api/operations/ac", "{}");
        FragmentRaltaTiaBinding binding = field(cards, "binding");
        // The test expects the third chip (index 2) to bring the fuel group into view. The idle
        // lets the list redraw before the text check.
        binding.chipGroup.getChildAt(2).performClick();
        Ui.idle(1500);
        assertTrue(shows(cards.requireView(), "Fuel group"));
        click(binding.createButton);
        AddNewFuelCardFragment fuel = await(AddNewFuelCardFragment.class);
        FragmentAddFuelCardBinding form = field(fuel, "binding");
        // The binding fills the button with the theme's button text colour; its word differs.
        assertNotEquals(form.saveButton.getBackgroundTintList().getDefaultColor(), form.saveButton.getCurrentTextColor());
        form.cardNumberInput.setText("5168742060221458");
        click(form.saveButton);
        String body = lastBody("/ver2/api/operations/ac");
        // Spaces are stripped before the number is searched, so a body that groups the digits with
        // spaces still matches. F1 is searched in the unmodified body.
        assertTrue(body, body.replace(" ", "").contains("5168742060221458") && body.contains("F1"));
    }
}
