/*
 * Returns CorporateCardInfoViewModel.class for use as a map key. The private constructor blocks
 * instances.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.info;

import androidx.lifecycle.ViewModel;

public final class CorporateCardInfoUiModule_BindViewModelMapKey {

    private CorporateCardInfoUiModule_BindViewModelMapKey() {}

    public static Class<? extends ViewModel> create() {
        return CorporateCardInfoViewModel.class;
    }
}
