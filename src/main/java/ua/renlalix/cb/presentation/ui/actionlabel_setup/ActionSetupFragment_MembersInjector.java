/*
 * Sets the injectable fields of ActionSetupFragment (adapter, theme manager and view model
 * factory) through static methods, one per field, each writing its argument straight into the
 * fragment's package-visible field.
 */
package ua.renlalix.cb.presentation.ui.actionlabel_setup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class ActionSetupFragment_MembersInjector implements MembersInjector<ActionSetupFragment> {
  public static void injectAdapter(ActionSetupFragment instance, ActionSetupAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectThemeManager(ActionSetupFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(ActionSetupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ActionSetupFragment instance) {
    throw new UnsupportedOperationException();
  }
}
