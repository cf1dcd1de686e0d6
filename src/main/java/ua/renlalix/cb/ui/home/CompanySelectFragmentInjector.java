/*
 * Dagger contract for member injection of CompanySelectFragment; the nested Builder factory
 * creates one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.company_select.CompanySelectFragment;

public interface CompanySelectFragmentInjector extends AndroidInjector<CompanySelectFragment> {

  public interface Builder extends AndroidInjector.Factory<CompanySelectFragment> {
  }
}
