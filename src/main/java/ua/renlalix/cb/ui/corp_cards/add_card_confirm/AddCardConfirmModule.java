/*
 * Reads the confirm entity from the fragment arguments under KEY_ADD_CARD_CONFIRM;
 * requireArguments throws IllegalStateException when no arguments are set.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_confirm;

import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;

public class AddCardConfirmModule {
    MelsaTraAddNewCardConfirmEntity provideEntity(AddCardConfirmFragment fragment) {
        return (MelsaTraAddNewCardConfirmEntity) fragment.requireArguments()
                .getSerializable(AddCardConfirmFragment.KEY_ADD_CARD_CONFIRM);
    }


}
