package ua.renlalix.cb.ui.home;

import app.companies.di.CompaniesFragment;
import oa.b_2;

/**
 * Injector for CompaniesFragment, with its builder declared alongside.
 */
public interface CompaniesInjector extends b_2<CompaniesFragment> {
  public interface Builder extends b_2.a_2<CompaniesFragment> {
  }
}
