/*
 * Assigns FeaContractDetailsFragment's three package-visible fields, one static method per field.
 * injectMembers throws UnsupportedOperationException, so the fields get values only through the
 * static methods.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.color.StatusColorMapper;

import theme.ThemeManager;

public final class FeaContractDetailsFragment_MembersInjector implements MembersInjector<FeaContractDetailsFragment> {

  @Override
  public void injectMembers(FeaContractDetailsFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * Each of these setters only assigns its field and performs no null check.
   */
  public static void injectColorMapper(FeaContractDetailsFragment instance,
      StatusColorMapper colorMapper) {
    instance.colorMapper = colorMapper;
  }

  public static void injectThemeManager(FeaContractDetailsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(FeaContractDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
