package ua.renlalix.cb.presentation.core.dialogs;

import javax.inject.Provider;

import theme.ThemeManager;

public final class PeriodPickerDialogMembersInjector implements dagger.MembersInjector<PeriodPickerDialog> {
  private final Provider<ThemeManager> viewModelProvider;

  public PeriodPickerDialogMembersInjector(Provider<ThemeManager> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PeriodPickerDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Field injection; the view model must be set before onCreateView binds it.
   */
  public static void injectViewModel(PeriodPickerDialog instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
