package ua.renlalix.cb.ui.corp_cards.card_dialog.info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.databinding.ValidityInfoBindingBase;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ui.corp_cards.card_dialog.CorporateCardFragment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardActionsTest extends CorpCardsRoute {

    @Test
    public void blockingACardSendsItsNumber() {
        openCards(true);
        CorporateCardFragment card = openFirstCard(CorporateCardFragment.class);
        CorporateCardInfoFragment info = Ui.await(card.getChildFragmentManager(), CorporateCardInfoFragment.class, 5000);
        ValidityInfoBindingBase binding = field(info, "binding");
        Backend.answer("/ver2/api/operations/bc", "{}");
        click(binding.btnBlockCard);
        assertTrue(lastBody("/ver2/api/operations/bc").contains("P1"));
    }
}
