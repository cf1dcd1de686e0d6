/*
 * Sets the fragment's injected fields one at a time through static methods, each a plain field
 * assignment. injectMembers throws UnsupportedOperationException, so injection must call the
 * static methods directly, and any field left out stays null.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import valvivel.select.DocumentTypeAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateNavigator;

public final class ValviVelSelectTypeFragment_MembersInjector implements MembersInjector<ValviVelSelectTypeFragment> {

  @Override
  public void injectMembers(ValviVelSelectTypeFragment instance) {
    // Any caller that uses this instance method fails at once instead of leaving the fragment
    // partly filled.
    throw new UnsupportedOperationException();
  }

  public static void injectAdapter(ValviVelSelectTypeFragment instance,
      DocumentTypeAdapter adapter) {
    // Works only because the fragment's fields are package-private and this class sits in the same
    // package.
    instance.adapter = adapter;
  }

  public static void injectSettingsRouter(ValviVelSelectTypeFragment instance,
      ValviVelCreateNavigator settingsRouter) {
    instance.settingsRouter = settingsRouter;
  }

  public static void injectRouter(ValviVelSelectTypeFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectDialogHelper(ValviVelSelectTypeFragment instance,
      ValviVelSelectTypeDialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectThemeHolder(ValviVelSelectTypeFragment instance,
      ThemeManager themeHolder) {
    instance.themeHolder = themeHolder;
  }

  public static void injectViewModelFactory(ValviVelSelectTypeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
