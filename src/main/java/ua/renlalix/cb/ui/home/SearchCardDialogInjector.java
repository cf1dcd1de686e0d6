/*
 * A dagger.android hook for SearchCardDialog: the nested Builder produces the AndroidInjector that
 * fills the dialog's members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.search_card.SearchCardDialog;

/**
 * Injects SearchCardDialog.
 */
public interface SearchCardDialogInjector extends AndroidInjector<SearchCardDialog> {

  public interface Builder extends AndroidInjector.Factory<SearchCardDialog> {
  }
}
