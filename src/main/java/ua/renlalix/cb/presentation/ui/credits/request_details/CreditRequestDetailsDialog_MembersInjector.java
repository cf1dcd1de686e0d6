/*
 * Supplies CreditRequestDetailsDialog with its android injector and four fields from Dagger
 * providers. create builds an instance from the five providers, and injectMembers then pulls one
 * value from each provider and assigns it. The android injector belongs to the
 * InjectableBottomSheetDialog part of the dialog and is set through that class's own injector. The
 * other four are written straight into the dialog's package-visible fields by the static setters.
 */
package ua.renlalix.cb.presentation.ui.credits.request_details;

import androidx.lifecycle.ViewModelProvider;

import app.color.CreditStateIconMapper;
import app.labels.RateLabels;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog_MembersInjector;

import javax.inject.Provider;

public final class CreditRequestDetailsDialog_MembersInjector
    implements MembersInjector<CreditRequestDetailsDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<CreditStateIconMapper> creditStateIconMapperProvider;

  private final Provider<RateLabels> systemResourcesProvider;

  public CreditRequestDetailsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<CreditStateIconMapper> creditStateIconMapperProvider,
      Provider<RateLabels> systemResourcesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.creditStateIconMapperProvider = creditStateIconMapperProvider;
    this.systemResourcesProvider = systemResourcesProvider;
  }

  /**
   * Passes the providers through in the constructor's order; no provider is called until
   * injectMembers runs.
   */
  public static MembersInjector<CreditRequestDetailsDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<CreditStateIconMapper> creditStateIconMapperProvider,
      Provider<RateLabels> systemResourcesProvider) {
    return new CreditRequestDetailsDialog_MembersInjector(androidInjectorProvider, themeManagerProvider, viewModelProvider, creditStateIconMapperProvider, systemResourcesProvider);
  }

  @Override
  public void injectMembers(CreditRequestDetailsDialog instance) {
    // The base-class field is set first, then the dialog's own fields; each call fetches values
    // from the providers again, so whether instances are shared depends on each provider.
    InjectableBottomSheetDialog_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
    injectCreditStateIconMapper(instance, creditStateIconMapperProvider.get());
    injectSystemResources(instance, systemResourcesProvider.get());
  }

  /**
   * Each static setter writes one field directly and can be called on its own, without the
   * providers.
   */
  public static void injectThemeManager(CreditRequestDetailsDialog instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelProvider(CreditRequestDetailsDialog instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectCreditStateIconMapper(CreditRequestDetailsDialog instance,
      CreditStateIconMapper creditStateIconMapper) {
    instance.creditStateIconMapper = creditStateIconMapper;
  }

  public static void injectSystemResources(CreditRequestDetailsDialog instance,
      RateLabels systemResources) {
    instance.systemResources = systemResources;
  }
}
