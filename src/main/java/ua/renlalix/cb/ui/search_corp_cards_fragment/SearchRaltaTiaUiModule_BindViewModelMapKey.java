/*
 * Supplies SearchRaltaTiaViewModel's class as the key for a view model map binding.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import androidx.lifecycle.ViewModel;

public final class SearchRaltaTiaUiModule_BindViewModelMapKey {
  private SearchRaltaTiaUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return SearchRaltaTiaViewModel.class;
  }
}
