/*
 * Reads the corporate entity and the corporate card entity back out of the fragment's arguments,
 * under the same keys that newInstance writes them with. requireArguments throws if the fragment
 * has no bundle, and each cast expects the stored value to have the matching type.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardNotBlockArgumentsModule {
    CorporateEntity getCorporateEntity(CorporateCardNotBlockFragment fragment) {
        return (CorporateEntity)
                fragment
                        .requireArguments()
                        .getSerializable(CorporateCardNotBlockFragment.KEY_CORPORATE);
    }

    CorporateCardEntity getCorporateCardEntity(CorporateCardNotBlockFragment fragment) {
        return (CorporateCardEntity)
                fragment
                        .requireArguments()
                        .getSerializable(CorporateCardNotBlockFragment.KEY_CORPORATE_CARD);
    }
}
