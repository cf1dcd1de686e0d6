package ua.renlalix.cb.presentation.core.dialogs;

import javax.inject.Provider;

import dagger.MembersInjector;
import theme.ThemeManager;

/**
 * Injects the ThemeManager used for the dialog's binding.
 */
public final class ConfirmationDialog_MembersInjector implements MembersInjector<ConfirmationDialog> {
  private final Provider<ThemeManager> viewModelProvider;

  public ConfirmationDialog_MembersInjector(Provider<ThemeManager> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ConfirmationDialog instance) {
    // A new value comes from the provider each time the dialog is injected.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConfirmationDialog instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
