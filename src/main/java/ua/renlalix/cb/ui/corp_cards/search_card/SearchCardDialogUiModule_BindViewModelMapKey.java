/*
 * Returns SearchCardViewModel's class as a key object; the private constructor prevents instances.
 */
package ua.renlalix.cb.ui.corp_cards.search_card;

import androidx.lifecycle.ViewModel;

public final class SearchCardDialogUiModule_BindViewModelMapKey {
  private SearchCardDialogUiModule_BindViewModelMapKey() {}

  public static Class<? extends ViewModel> create() {
    return SearchCardViewModel.class;
  }
}
