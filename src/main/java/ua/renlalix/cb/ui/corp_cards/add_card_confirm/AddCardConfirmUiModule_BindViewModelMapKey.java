/*
 * Holds AddCardConfirmViewModel.class as the key that finds this view model in a class-keyed
 * ViewModel map; the private constructor blocks instantiation.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_confirm;

import androidx.lifecycle.ViewModel;

public final class AddCardConfirmUiModule_BindViewModelMapKey {
  private AddCardConfirmUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return AddCardConfirmViewModel.class;
  }
}
