/*
 * From the card info screen, the reissue button opens the reissue form. The number typed there
 * must be posted as newCardNumber, together with the card code P1.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import ua.renlalix.cb.databinding.FragmentCorporateCardReissueBinding;
import ua.renlalix.cb.databinding.ValidityInfoBindingBase;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.card_dialog.info.CorporateCardInfoFragment;

import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): reissuing a card under a new number. */
@RunWith(RobolectricTestRunner.class)
public class ReissueCardTest extends CorpCardsRoute {

    @Test
    public void theNewNumberIsSent() {
        openCards(true);
        Backend.answer("/ver2/api/operations/rc", "{}");
        CorporateCardInfoFragment info = openCardInfo();
        ValidityInfoBindingBase infoBinding = field(info, "binding");
        click(infoBinding.btnReissueCard);
        CorporateCardReissueFragment reissue = await(CorporateCardReissueFragment.class);
        FragmentCorporateCardReissueBinding binding = field(reissue, "binding");
        binding.reasonInput.setText("5168742060221458");
        click(binding.submitButton);
        String body = lastBody("/ver2/api/operations/rc");
        // Spaces are stripped before matching, so a body with a space after the colon, or with the
        // digits grouped, still passes. P1 is searched in the unmodified body.
        assertTrue(body, body.replace(" ", "").contains("\"newCardNumber\":\"5168742060221458\"") && body.contains("P1"));
    }
}
