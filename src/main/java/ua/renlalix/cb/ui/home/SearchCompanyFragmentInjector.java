/*
 * Dagger contract for member injection of SearchCompanyFragment; the nested Builder factory
 * creates one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.search_company_fragment.SearchCompanyFragment;

public interface SearchCompanyFragmentInjector extends AndroidInjector<SearchCompanyFragment> {

  public interface Builder extends AndroidInjector.Factory<SearchCompanyFragment> {
  }
}
