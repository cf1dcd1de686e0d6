package ua.renlalix.cb.ui.good_dialog;

import androidx.lifecycle.ViewModelProvider;

import na.MembersInjector;

import tf.ThemeManager;

/**
 * Assigns injected dependencies straight to the fragment's package-private fields; these must be
 * set before onCreateView reads them.
 */
public final class CharityProgramsDialogFragment_MembersInjector implements MembersInjector<CharityProgramsDialogFragment> {
  public static void injectViewModelFactory(CharityProgramsDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTm(CharityProgramsDialogFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectAdapter(CharityProgramsDialogFragment instance,
      CharityProgramsAdapter adapter) {
    instance.adapter = adapter;
  }
}
