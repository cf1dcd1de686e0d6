/*
 * Supplies a SignViewStateHandler for Dagger. Each get call fetches an AppContextProvider and a
 * CompanyEntity from their providers and passes them to
 * SmartIdEoTaxUpdateModule.provideCompanyViewStateHandler. The static
 * provideCompanyViewStateHandler makes the module call and the null check, so get and direct
 * callers share one path. create is the static entry point that stores the module and both
 * providers.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

import javax.inject.Provider;

public final class CompanyViewStateHandlerFactory implements Factory<SignViewStateHandler> {
  private final SmartIdEoTaxUpdateModule module;

  private final Provider<AppContextProvider> appContextProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  public CompanyViewStateHandlerFactory(SmartIdEoTaxUpdateModule module,
      Provider<AppContextProvider> appContextProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.companyEntityProvider = companyEntityProvider;
  }

  public static CompanyViewStateHandlerFactory create(SmartIdEoTaxUpdateModule module,
      Provider<AppContextProvider> appContextProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    return new CompanyViewStateHandlerFactory(module, appContextProvider, companyEntityProvider);
  }

  public static SignViewStateHandler provideCompanyViewStateHandler(SmartIdEoTaxUpdateModule module,
      AppContextProvider appContextProvider, CompanyEntity companyEntity) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive a null handler.
    return Preconditions.checkNotNull(module.provideCompanyViewStateHandler(appContextProvider, companyEntity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignViewStateHandler get() {
    // Both providers are asked again on every get, so each handler is built from the values they
    // yield at that moment.
    return provideCompanyViewStateHandler(module, appContextProvider.get(), companyEntityProvider.get());
  }
}
