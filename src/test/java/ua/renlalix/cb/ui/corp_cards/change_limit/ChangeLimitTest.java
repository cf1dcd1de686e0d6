/*
 * From the card info screen, the internet limit button opens the change form, which reads the
 * card's current limits with a request naming P1. The amount typed there is posted to the limit
 * operation together with P1.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import ua.renlalix.cb.databinding.CardChangeLimitBinding;
import ua.renlalix.cb.databinding.ValidityInfoBindingBase;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.card_dialog.info.CorporateCardInfoFragment;

import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the card's internet limit, read and changed. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLimitTest extends CorpCardsRoute {

    @Test
    public void theNewInternetLimitIsSent() {
        openCards(true);
        // Both answers are in place before the info screen opens, because the limit form requests
        // limits as soon as it appears.
        Backend.answer("/ver2/api/info/limits", "{\"cashLimValue\":1000,\"inetLimValue\":500,\"corporationLimit\":0}");
        Backend.answer("/ver2/api/operations/li", "{}");
        CorporateCardInfoFragment info = openCardInfo();
        ValidityInfoBindingBase infoBinding = field(info, "binding");
        click(infoBinding.btnInternetLimit);
        CorporateCardChangeLimitFragment limit = await(CorporateCardChangeLimitFragment.class);
        // The limits request is checked right after the form appears, before anything is typed.
        assertTrue(lastBody("/ver2/api/info/limits").contains("P1"));
        CardChangeLimitBinding binding = field(limit, "binding");
        binding.amountInput.setText("2500");
        click(binding.confirmButton);
        String body = lastBody("/ver2/api/operations/li");
        // limitSumm is matched as the quoted string "2500", not as a number, unlike the cash
        // order's amt.
        assertTrue(body, body.contains("\"limitSumm\":\"2500\"") && body.contains("P1"));
    }
}
