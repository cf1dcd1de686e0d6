/*
 * Dagger contract for member injection of SearchPaymentsFragment; the nested Builder factory
 * creates one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.search_payments.SearchPaymentsFragment;

public interface SearchPaymentsFragmentInjector extends AndroidInjector<SearchPaymentsFragment> {

  public interface Builder extends AndroidInjector.Factory<SearchPaymentsFragment> {
  }
}
