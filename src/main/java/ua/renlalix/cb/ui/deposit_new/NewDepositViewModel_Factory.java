/*
 * Supplies NewDepositViewModel for injection by holding one provider for each of the eleven
 * constructor dependencies and resolving all of them on each get(). create only bundles the
 * providers. newInstance is where the constructor is called, and because all eleven parameters
 * have distinct types, a misordered argument fails to compile rather than silently swapping
 * values.
 */
package ua.renlalix.cb.ui.deposit_new;

import android.content.Context;

import deposits.DepositSignNavigator;
import app.navigation2.ProfileAccountRouter;
import dagger.internal.Factory;
import data.repository.DepositsStorage;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.utils.rest.models.Company;
import deposit3.DepositValidator;
import javax.inject.Provider;

public final class NewDepositViewModel_Factory implements Factory<NewDepositViewModel> {
  /**
   * Provider fields follow the constructor's parameter order, one per dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<DepositSignNavigator> depositsRouterProvider;

  private final Provider<DepositValidator> validatorProvider;

  private final Provider<Company> companyProvider;

  private final Provider<DepositRatesEntity> depositRatesEntityProvider;

  private final Provider<DepositRateEntity> depositRateEntityProvider;

  /**
   * get() asks this provider each time, so whether the view model shares its model with anything
   * else depends on how NewDepositModel is bound; NewDepositModel_Factory alone makes a new one
   * per call.
   */
  private final Provider<NewDepositModel> newDepositModelProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<AmountFormatMapper> bigDecimalMapperProvider;

  private final Provider<DateStringMapper> dateTimeMapperProvider;

  public NewDepositViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositValidator> validatorProvider, Provider<Company> companyProvider,
      Provider<DepositRatesEntity> depositRatesEntityProvider,
      Provider<DepositRateEntity> depositRateEntityProvider,
      Provider<NewDepositModel> newDepositModelProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<AmountFormatMapper> bigDecimalMapperProvider,
      Provider<DateStringMapper> dateTimeMapperProvider) {
    // Providers are only stored here and nothing is resolved until get().
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.depositsRouterProvider = depositsRouterProvider;
    this.validatorProvider = validatorProvider;
    this.companyProvider = companyProvider;
    this.depositRatesEntityProvider = depositRatesEntityProvider;
    this.depositRateEntityProvider = depositRateEntityProvider;
    this.newDepositModelProvider = newDepositModelProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.bigDecimalMapperProvider = bigDecimalMapperProvider;
    this.dateTimeMapperProvider = dateTimeMapperProvider;
  }

  @Override
  public NewDepositViewModel get() {
    // Each provider is called once per get() in parameter order, so one that throws stops
    // construction before the constructor runs.
    return newInstance(contextProvider.get(), routerProvider.get(), depositsRouterProvider.get(), validatorProvider.get(), companyProvider.get(), depositRatesEntityProvider.get(), depositRateEntityProvider.get(), newDepositModelProvider.get(), depositsStorageProvider.get(), bigDecimalMapperProvider.get(), dateTimeMapperProvider.get());
  }

  public static NewDepositViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositValidator> validatorProvider, Provider<Company> companyProvider,
      Provider<DepositRatesEntity> depositRatesEntityProvider,
      Provider<DepositRateEntity> depositRateEntityProvider,
      Provider<NewDepositModel> newDepositModelProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<AmountFormatMapper> bigDecimalMapperProvider,
      Provider<DateStringMapper> dateTimeMapperProvider) {
    return new NewDepositViewModel_Factory(contextProvider, routerProvider, depositsRouterProvider, validatorProvider, companyProvider, depositRatesEntityProvider, depositRateEntityProvider, newDepositModelProvider, depositsStorageProvider, bigDecimalMapperProvider, dateTimeMapperProvider);
  }

  public static NewDepositViewModel newInstance(Context context, ProfileAccountRouter router,
      DepositSignNavigator depositsRouter, DepositValidator validator, Company company,
      DepositRatesEntity depositRatesEntity, DepositRateEntity depositRateEntity,
      NewDepositModel newDepositModel, DepositsStorage depositsStorage,
      AmountFormatMapper bigDecimalMapper, DateStringMapper dateTimeMapper) {
    // The constructor uses depositRatesEntity, depositRateEntity and newDepositModel at once to
    // set the currency and dates, so these three must be non-null.
    return new NewDepositViewModel(context, router, depositsRouter, validator, company, depositRatesEntity, depositRateEntity, newDepositModel, depositsStorage, bigDecimalMapper, dateTimeMapper);
  }
}
