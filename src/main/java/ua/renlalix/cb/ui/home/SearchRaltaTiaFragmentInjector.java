/*
 * The nested Builder is the AndroidInjector.Factory that creates, for each SearchRaltaTiaFragment
 * instance given to it, an injector filling that fragment's members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.search_corp_cards_fragment.SearchRaltaTiaFragment;

/**
 * Subcomponent contract that injects a SearchRaltaTiaFragment.
 */
public interface SearchRaltaTiaFragmentInjector extends AndroidInjector<SearchRaltaTiaFragment> {

  public interface Builder extends AndroidInjector.Factory<SearchRaltaTiaFragment> {
  }
}
