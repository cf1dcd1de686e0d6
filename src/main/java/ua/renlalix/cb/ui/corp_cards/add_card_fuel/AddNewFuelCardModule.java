/*
 * Reads the corporate entity from the fragment arguments under CorporateEntity.TAG, the key
 * AddNewFuelCardFragment.newInstance writes.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import ua.renlalix.cb.core.entity.CorporateEntity;

public class AddNewFuelCardModule {
    CorporateEntity provideEntity(AddNewFuelCardFragment fragment) {
        return (CorporateEntity) fragment.requireArguments()
                .getSerializable(CorporateEntity.TAG);
    }


}
