/*
 * Assigns the four package-private injected fields of CardStatementsFragment, one static method
 * per field, each storing its argument directly with no null check. injectMembers throws
 * UnsupportedOperationException, so the fragment can only be filled through the static methods.
 * Each of them must run before the fragment's onCreateView reads the field.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.statement;

import androidx.lifecycle.ViewModelProvider;

import cardstatement.StatementAdapter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.recycler.adapters.LoadStateAdapter;

public final class CardStatementsFragment_MembersInjector
    implements MembersInjector<CardStatementsFragment> {

  @Override
  public void injectMembers(CardStatementsFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectPagedAdapter(
      CardStatementsFragment instance, StatementAdapter pagedAdapter) {
    instance.pagedAdapter = pagedAdapter;
  }

  public static void injectNetworkStateAdapter(
      CardStatementsFragment instance, LoadStateAdapter networkStateAdapter) {
    instance.networkStateAdapter = networkStateAdapter;
  }

  public static void injectThemeModel(
      CardStatementsFragment instance, ThemeManager themeModel) {
    instance.themeModel = themeModel;
  }

  public static void injectViewModelFactory(
      CardStatementsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
