/*
 * Navigation screen holding one operation; each getFragment call builds a new CardPaymentFragment
 * through newInstance, and the screen key is the same constant string for every operation.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

public class CardPaymentScreen extends FragmentScreen {
    private final CardPaymentOperationEntity entity;


    public CardPaymentScreen(CardPaymentOperationEntity entity) {
        this.entity = entity;
    }

    @Override
    public Fragment getFragment() {
        return CardPaymentFragment.newInstance(entity);
    }

    @Override
    public String getScreenKey() {
        return "CardPaymentScreen";
    }
}
