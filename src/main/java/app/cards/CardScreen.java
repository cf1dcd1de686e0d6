/*
 * Builds the card's own screen once, in the constructor, and answers getFragment by asking it, so
 * this screen supplies no fragment of its own.
 */
package app.cards;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ui.corp_cards.card_dialog.CorporateCardScreen;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

/**
 * Opens a corporate card from the home screen: the home navigator hands the card's own screen to
 * the activity, which opens it on the account router.
 */
public class CardScreen extends FragmentScreen {

    private final CorporateCardScreen card;

    public CardScreen(CorporateEntity corporate, CorporateCardEntity card) {
        this.card = new CorporateCardScreen(corporate, card);
    }

    public CorporateCardScreen getCard() {
        return card;
    }

    @Override
    public Fragment getFragment() {
        // Each call goes back to the wrapped screen; whether that yields a new fragment is up to
        // CorporateCardScreen.
        return card.getFragment();
    }
}
