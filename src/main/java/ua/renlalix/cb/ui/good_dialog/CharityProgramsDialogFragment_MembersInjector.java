/*
 * Assigns the fragment's package-private injected fields one at a time through static setters: the
 * view model factory, the theme manager and the list adapter. These must run before the fragment's
 * onCreateView, which reads all three.
 */
package ua.renlalix.cb.ui.good_dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CharityProgramsDialogFragment_MembersInjector implements MembersInjector<CharityProgramsDialogFragment> {
  @Override
  public void injectMembers(CharityProgramsDialogFragment instance) {
    throw new UnsupportedOperationException();
  }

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
