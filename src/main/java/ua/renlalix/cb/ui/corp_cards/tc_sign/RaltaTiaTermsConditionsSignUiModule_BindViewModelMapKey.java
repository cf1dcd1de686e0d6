/*
 * Exposes RaltaTiaTermsConditionsSignViewModel.class through a static create method; the class
 * itself cannot be instantiated.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import androidx.lifecycle.ViewModel;

public final class RaltaTiaTermsConditionsSignUiModule_BindViewModelMapKey {
    private RaltaTiaTermsConditionsSignUiModule_BindViewModelMapKey() {}

    public static Class<? extends ViewModel> create() {
        return RaltaTiaTermsConditionsSignViewModel.class;
    }
}
