package ua.renlalix.cb.presentation.core.dialogs;

import theme.ThemeManager;

public final class PeriodPickerDialogMembersInjector implements dagger.MembersInjector<PeriodPickerDialog> {
  /**
   * Field injection; the view model must be set before onCreateView binds it.
   */
  public static void injectViewModel(PeriodPickerDialog instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
