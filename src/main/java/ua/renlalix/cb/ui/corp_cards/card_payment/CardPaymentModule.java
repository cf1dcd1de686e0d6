/*
 * Reads the operation back from the fragment's arguments under CardPaymentFragment.ARGUMENT_KEY;
 * requireArguments throws IllegalStateException when no arguments were set.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

public class CardPaymentModule {

    CardPaymentOperationEntity provideEntity(CardPaymentFragment fragment) {
        return (CardPaymentOperationEntity) fragment.requireArguments()
                .getSerializable(CardPaymentFragment.ARGUMENT_KEY);
    }
}
