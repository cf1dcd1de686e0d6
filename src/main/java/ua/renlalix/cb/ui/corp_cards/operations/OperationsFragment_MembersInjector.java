/*
 * Assigns the fragment's package-private dependencies (adapter, theme manager and view model
 * factory) through static setters, one field per method.
 */
package ua.renlalix.cb.ui.corp_cards.operations;

import androidx.lifecycle.ViewModelProvider;

import ui.corporatecard.CorporateCardOperationsAdapter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class OperationsFragment_MembersInjector implements MembersInjector<OperationsFragment> {

  @Override
  public void injectMembers(OperationsFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectAdapter(OperationsFragment instance,
      CorporateCardOperationsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectTm(OperationsFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(OperationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
