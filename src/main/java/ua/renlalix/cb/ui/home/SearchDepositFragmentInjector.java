/*
 * Dagger contract for member injection of SearchDepositsFragment; the nested Builder factory
 * creates one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.search_deposit_fragment.SearchDepositsFragment;

public interface SearchDepositFragmentInjector extends AndroidInjector<SearchDepositsFragment> {

  public interface Builder extends AndroidInjector.Factory<SearchDepositsFragment> {
  }
}
