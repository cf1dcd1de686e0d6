/*
 * Builds sign view state handlers on demand by combining two Providers, one for the app context
 * and one for the company entity. Each get() reads both Providers at that moment and passes the
 * values to the static helper, which forwards them to the module and fails fast on a null result.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

public final class SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignHandlerFactory implements Factory<SignViewStateHandler> {
  private final SmartIdTaxServiceRequestModule module;

  private final Provider<AppContextProvider> appProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  public SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignHandlerFactory(
      SmartIdTaxServiceRequestModule module, Provider<AppContextProvider> appProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.companyEntityProvider = companyEntityProvider;
  }

  @Override
  public SignViewStateHandler get() {
    // Both Providers are read in argument order, app context first, then company entity. The new
    // handler holds whatever company entity the Provider returns at call time.
    return provideSmartIdViewStateSignHandler(module, appProvider.get(), companyEntityProvider.get());
  }

  public static SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignHandlerFactory create(
      SmartIdTaxServiceRequestModule module, Provider<AppContextProvider> appProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    return new SmartIdTaxServiceRequestModule_ProvideSmartIdViewStateSignHandlerFactory(module, appProvider, companyEntityProvider);
  }

  public static SignViewStateHandler provideSmartIdViewStateSignHandler(
      SmartIdTaxServiceRequestModule instance, AppContextProvider appContextProvider,
      CompanyEntity companyEntity) {
    // A null from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideSmartIdViewStateSignHandler(appContextProvider, companyEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
