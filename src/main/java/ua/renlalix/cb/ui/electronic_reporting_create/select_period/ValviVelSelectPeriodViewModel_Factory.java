/*
 * Dagger factory for ValviVelSelectPeriodViewModel. An instance keeps two providers and resolves
 * both on every get call, passing whatever they return at that moment to the constructor. The
 * static create method wraps the providers in a factory, and the static newInstance method calls
 * the constructor directly with ready values. The argument order, client first and company second,
 * matches the view model's constructor.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_period;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import reporting.ValviVelClient;

public final class ValviVelSelectPeriodViewModel_Factory implements Factory<ValviVelSelectPeriodViewModel> {
  private final Provider<ValviVelClient> valviVelClientProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  public ValviVelSelectPeriodViewModel_Factory(
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    this.valviVelClientProvider = valviVelClientProvider;
    this.companyEntityProvider = companyEntityProvider;
  }

  public static ValviVelSelectPeriodViewModel_Factory create(
      Provider<ValviVelClient> valviVelClientProvider,
      Provider<CompanyEntity> companyEntityProvider) {
    return new ValviVelSelectPeriodViewModel_Factory(valviVelClientProvider, companyEntityProvider);
  }

  public static ValviVelSelectPeriodViewModel newInstance(
      ValviVelClient valviVelClient, CompanyEntity companyEntity) {
    return new ValviVelSelectPeriodViewModel(valviVelClient, companyEntity);
  }

  @Override
  public ValviVelSelectPeriodViewModel get() {
    // Both providers are queried on each call, so every get builds a new view model.
    return newInstance(valviVelClientProvider.get(), companyEntityProvider.get());
  }
}
