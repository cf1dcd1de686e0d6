package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.search_card.SearchCardDialog;

/**
 * Injects SearchCardDialog, which is a dialog despite the name.
 */
public interface RaltaTiaSearchFragmentInjector extends AndroidInjector<SearchCardDialog> {

  public interface Builder extends AndroidInjector.Factory<SearchCardDialog> {
  }
}
