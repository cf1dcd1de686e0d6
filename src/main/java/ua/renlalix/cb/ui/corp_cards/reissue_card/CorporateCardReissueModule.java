/*
 * Recovers the corporate and card entities from the fragment's argument bundle, under the keys
 * that newInstance wrote, so they can be supplied to the view model.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardReissueModule {
    /**
     * requireArguments throws when the fragment has no arguments, and the cast fails if a
     * different type was stored under the key.
     */
    CorporateEntity provideCorporateEntity(CorporateCardReissueFragment fragment) {
        return (CorporateEntity) fragment.requireArguments().getSerializable(CorporateCardReissueFragment.KEY_CORPORATE);
    }

    CorporateCardEntity provideCorporateCardEntity(CorporateCardReissueFragment fragment) {
        return (CorporateCardEntity) fragment.requireArguments().getSerializable(CorporateCardReissueFragment.KEY_CORPORATE_CARD);
    }
}
