/*
 * Dagger factory for RefillDepositViewModel. It keeps one provider per constructor argument. Each
 * get call resolves all nine providers and passes the results to newInstance, which calls the view
 * model constructor. Every get therefore builds a new view model from freshly resolved
 * dependencies, including view model data read from the fragment's current arguments.
 */
package ua.renlalix.cb.ui.deposit_refill;

import android.content.Context;

import app.navigation2.ProfileAccountRouter;

import garrevan.DepositRefillValidator;

import deposits.DepositSignNavigator;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;

import javax.inject.Provider;

public final class RefillDepositViewModel_Factory implements Factory<RefillDepositViewModel> {
  /**
   * Providers are stored unresolved; nothing is created until get is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<DepositSignNavigator> depositsRouterProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<RefillDepositModel> refillDepositModelProvider;

  private final Provider<DepositRefillValidator> validatorProvider;

  private final Provider<RefillDepositViewModelData> viewModelDataProvider;

  private final Provider<AmountFormatMapper> bigDecimalMapperProvider;

  private final Provider<DateStringMapper> dateTimeMapperProvider;

  /**
   * Arguments come in the same order as the view model constructor parameters that newInstance
   * passes them to, and create takes that same order.
   */
  public RefillDepositViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<RefillDepositModel> refillDepositModelProvider,
      Provider<DepositRefillValidator> validatorProvider,
      Provider<RefillDepositViewModelData> viewModelDataProvider,
      Provider<AmountFormatMapper> bigDecimalMapperProvider,
      Provider<DateStringMapper> dateTimeMapperProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.depositsRouterProvider = depositsRouterProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.refillDepositModelProvider = refillDepositModelProvider;
    this.validatorProvider = validatorProvider;
    this.viewModelDataProvider = viewModelDataProvider;
    this.bigDecimalMapperProvider = bigDecimalMapperProvider;
    this.dateTimeMapperProvider = dateTimeMapperProvider;
  }

  /**
   * Only wraps the constructor and resolves none of the providers.
   */
  public static RefillDepositViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<RefillDepositModel> refillDepositModelProvider,
      Provider<DepositRefillValidator> validatorProvider,
      Provider<RefillDepositViewModelData> viewModelDataProvider,
      Provider<AmountFormatMapper> bigDecimalMapperProvider,
      Provider<DateStringMapper> dateTimeMapperProvider) {
    return new RefillDepositViewModel_Factory(contextProvider, routerProvider, depositsRouterProvider, depositsStorageProvider, refillDepositModelProvider, validatorProvider, viewModelDataProvider, bigDecimalMapperProvider, dateTimeMapperProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without using the providers. The
   * constructor runs right away, so the preselected deposit and the default start date are applied
   * during this call.
   */
  public static RefillDepositViewModel newInstance(Context context,
      ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter,
      DepositsStorage depositsStorage, RefillDepositModel refillDepositModel,
      DepositRefillValidator validator, RefillDepositViewModelData data,
      AmountFormatMapper bigDecimalMapper, DateStringMapper dateTimeMapper) {
    return new RefillDepositViewModel(context, rootRouter, depositsRouter, depositsStorage, refillDepositModel, validator, data, bigDecimalMapper, dateTimeMapper);
  }

  @Override
  public RefillDepositViewModel get() {
    // Providers are resolved left to right in parameter order. Any work a provider does, such as
    // the data provider reading fragment arguments, happens during this call.
    return newInstance(contextProvider.get(), routerProvider.get(), depositsRouterProvider.get(), depositsStorageProvider.get(), refillDepositModelProvider.get(), validatorProvider.get(), viewModelDataProvider.get(), bigDecimalMapperProvider.get(), dateTimeMapperProvider.get());
  }
}
