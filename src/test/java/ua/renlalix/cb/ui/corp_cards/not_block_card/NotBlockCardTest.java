/*
 * From the card info screen, the not-block button opens a form of country rows. The test fills the
 * first row's country and cities and the form's phone field, then confirms. The operation body
 * must carry the country, each city, the phone and the card code P1.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.databinding.CorporateCardNotBlockBinding;
import ua.renlalix.cb.databinding.NotBlockCardBinding;
import ua.renlalix.cb.databinding.ValidityInfoBindingBase;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.card_dialog.info.CorporateCardInfoFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): telling the bank where the card must not be blocked. */
@RunWith(RobolectricTestRunner.class)
public class NotBlockCardTest extends CorpCardsRoute {

    @Test
    public void theCountryCitiesAndPhoneAreSent() {
        openCards(true);
        Backend.answer("/ver2/api/operations/ab", "{}");
        CorporateCardInfoFragment info = openCardInfo();
        ValidityInfoBindingBase infoBinding = field(info, "binding");
        click(infoBinding.btnNotBlockCard);
        CorporateCardNotBlockFragment notBlock = await(CorporateCardNotBlockFragment.class);
        CorporateCardNotBlockBinding binding = field(notBlock, "binding");
        // The first row must already be laid out, or the lookup gives null.
        RecyclerView.ViewHolder row = binding.itemsRecycler.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        // The row's binding is read by its field name, so renaming that field in the view holder
        // breaks this line.
        NotBlockCardBinding rowBinding = field(row, "binding");
        click(rowBinding.hintFirst);
        // The country is picked by its visible text in the choice that the hint tap opens.
        choose(notBlock, "Poland");
        // The cities go in as one comma-separated text, but the assertion looks for each of them
        // on its own.
        rowBinding.inputText.setText("Warsaw, Krakow");
        binding.cardNumberInput.setText("+380501234567");
        // The short idle lets the typed text settle before the confirm tap reads it.
        Ui.idle(500);
        click(binding.confirmButton);
        String body = lastBody("/ver2/api/operations/ab");
        assertTrue(body, body.contains("Poland") && body.contains("Warsaw") && body.contains("Krakow")
                && body.contains("+380501234567") && body.contains("P1"));
    }
}
