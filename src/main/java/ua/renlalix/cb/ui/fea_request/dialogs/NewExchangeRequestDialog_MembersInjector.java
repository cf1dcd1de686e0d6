/*
 * Fills the injected fields of a NewExchangeRequestDialog through Dagger's MembersInjector. Each
 * injectMembers call takes one value from each of the two providers. The Android injector goes to
 * the base class's injector and the theme manager is assigned directly, so the dialog gets
 * whatever the providers return at that moment.
 */
package ua.renlalix.cb.ui.fea_request.dialogs;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog_MembersInjector;

import javax.inject.Provider;

public final class NewExchangeRequestDialog_MembersInjector implements MembersInjector<NewExchangeRequestDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public NewExchangeRequestDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<NewExchangeRequestDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new NewExchangeRequestDialog_MembersInjector(androidInjectorProvider, themeManagerProvider
        );
  }

  @Override
  public void injectMembers(NewExchangeRequestDialog instance) {
    // The base-class field is filled first, then this class's own field.
    InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Writes the dialog's package-private field directly, so this class has to stay in the dialog's
   * package; it can also be called on its own with a ready ThemeManager.
   */
  public static void injectThemeManager(NewExchangeRequestDialog instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
