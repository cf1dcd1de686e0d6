/*
 * Reads back the corporate entity that newInstance stored as a Serializable in the fragment's
 * arguments under KEY_CORPORATE.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import ua.renlalix.cb.core.entity.CorporateEntity;

public class RaltaTiaTermsConditionsSignModule {
    CorporateEntity provideEntity(RaltaTiaTermsConditionsSignFragment fragment) {
        return (CorporateEntity) fragment.requireArguments().getSerializable(RaltaTiaTermsConditionsSignFragment.KEY_CORPORATE);
    }
}
