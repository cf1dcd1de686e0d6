/*
 * Dagger members injector for InvoiceInfoFragment. injectMembers takes a ThemeManager and a
 * ViewModelProvider.Factory from their providers and writes them into the fragment, the theme
 * manager first and then the factory. The static helpers each assign one field directly, so those
 * fields in InvoiceInfoFragment must stay visible within the package.
 */
package ua.renlalix.cb.ui.invoice_info;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class InvoiceInfoFragment_MembersInjector implements MembersInjector<InvoiceInfoFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InvoiceInfoFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InvoiceInfoFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectThemeManager(InvoiceInfoFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(InvoiceInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
