package ua.renlalix.cb.ui.fea_request.dialogs;

import na.b_2;

import oa.c_2;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog_MembersInjector;

import vc.a_2;

/**
 * Sets the dialog's injected fields: the Android injector goes through the base class injector
 * first, then the theme manager.
 */
public final class NewExchangeRequestDialog_MembersInjector implements b_2<NewExchangeRequestDialog> {
  private final a_2<c_2<Object>> androidInjectorProvider;

  private final a_2<ThemeManager> themeManagerProvider;

  public NewExchangeRequestDialog_MembersInjector(
      a_2<c_2<Object>> androidInjectorProvider,
      a_2<ThemeManager> themeManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static b_2<NewExchangeRequestDialog> create(
      a_2<c_2<Object>> androidInjectorProvider,
      a_2<ThemeManager> themeManagerProvider) {
    return new NewExchangeRequestDialog_MembersInjector(androidInjectorProvider, themeManagerProvider
        );
  }

  @Override
  public void injectMembers(NewExchangeRequestDialog instance) {
    // The base class members are injected first, so the base is ready before this subclass's
    // fields are set.
    InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(NewExchangeRequestDialog instance,
      ThemeManager themeManager) {
    // The field is package-private so this injector in the same package can assign it directly.
    instance.themeManager = themeManager;
  }
}
