/*
 * Sets the fragment's four package-private dependencies from their providers. Each call to
 * injectMembers takes one value from each provider and assigns it directly to the matching field.
 * Injection has to happen before the fragment's onCreate, because that method and onCreateView use
 * the theme manager, view model factory, router and arguments applier straight away.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;
import javax.inject.Provider;

public final class CreateInvoiceDetailsFragment_MembersInjector implements MembersInjector<CreateInvoiceDetailsFragment> {
  private final Provider<ProfileAccountRouter> navigatorProvider;
  private final Provider<InvoiceDetailsArgumentsApplier> searchResultHandlerProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateInvoiceDetailsFragment_MembersInjector(Provider<ProfileAccountRouter> navigatorProvider, Provider<InvoiceDetailsArgumentsApplier> searchResultHandlerProvider, Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.searchResultHandlerProvider = searchResultHandlerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each provider is asked for a new value on every injection, so whether instances are shared is
   * decided by the providers.
   */
  @Override
  public void injectMembers(CreateInvoiceDetailsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSearchResultHandler(instance, searchResultHandlerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These static setters let the fields be assigned one at a time, without building a full
   * injector, and they write straight into the package-private fields.
   */
  public static void injectNavigator(CreateInvoiceDetailsFragment instance, ProfileAccountRouter navigator) {
    instance.navigator = navigator;
  }

  public static void injectSearchResultHandler(CreateInvoiceDetailsFragment instance, InvoiceDetailsArgumentsApplier searchResultHandler) {
    instance.searchResultHandler = searchResultHandler;
  }

  public static void injectThemeManager(CreateInvoiceDetailsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(CreateInvoiceDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
