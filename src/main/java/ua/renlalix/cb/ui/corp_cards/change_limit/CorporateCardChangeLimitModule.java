/*
 * Reads the limit type, company and card back out of the fragment's arguments, each cast from the
 * key that newInstance wrote. requireArguments throws if the fragment has no bundle. A missing key
 * yields null, which the provide factories then reject.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardChangeLimitModule {

    LimitType getTypeArg(CorporateCardChangeLimitFragment fragment) {
        return (LimitType) fragment.requireArguments().getSerializable(CorporateCardChangeLimitFragment.KEY_TYPE_LIMIT);
    }

    CorporateEntity getCorporateArg(CorporateCardChangeLimitFragment fragment) {
        return (CorporateEntity) fragment.requireArguments().getSerializable(CorporateCardChangeLimitFragment.KEY_CORPORATE);
    }

    CorporateCardEntity getCardArg(CorporateCardChangeLimitFragment fragment) {
        return (CorporateCardEntity) fragment.requireArguments().getSerializable(CorporateCardChangeLimitFragment.KEY_CORPORATE_CARD);
    }
}
