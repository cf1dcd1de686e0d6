/*
 * Dagger Android injector for CompaniesFragment, created through the nested Builder factory
 * interface.
 */
package ua.renlalix.cb.ui.home;

import app.companies.di.CompaniesFragment;
import dagger.android.AndroidInjector;

public interface CompaniesInjector extends AndroidInjector<CompaniesFragment> {
  public interface Builder extends AndroidInjector.Factory<CompaniesFragment> {
  }
}
