package ua.renlalix.cb.ui.deposit_refill;

import android.content.Context;

import app.navigation2.ProfileAccountRouter;

import garrevan.DepositRefillValidator;

import depositnavigation.DepositSignNavigator;

import depositstorage.DepositsStorage;

import qa.d_2;

import ua.renlalix.cb.data.network.mappers.BigDecimalMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;

import vc.a_2;

/**
 * Creates the view model from nine providers. Each get() call queries every provider again and
 * builds a new instance.
 */
public final class RefillDepositViewModel_Factory implements d_2<RefillDepositViewModel> {
  private final a_2<Context> contextProvider;

  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<DepositSignNavigator> depositsRouterProvider;

  private final a_2<DepositsStorage> depositsStorageProvider;

  private final a_2<RefillDepositModel> refillDepositModelProvider;

  private final a_2<DepositRefillValidator> validatorProvider;

  private final a_2<RefillDepositViewModelData> viewModelDataProvider;

  private final a_2<BigDecimalMapper> bigDecimalMapperProvider;

  private final a_2<DateStringMapper> dateTimeMapperProvider;

  public RefillDepositViewModel_Factory(a_2<Context> contextProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<DepositSignNavigator> depositsRouterProvider,
      a_2<DepositsStorage> depositsStorageProvider,
      a_2<RefillDepositModel> refillDepositModelProvider,
      a_2<DepositRefillValidator> validatorProvider,
      a_2<RefillDepositViewModelData> viewModelDataProvider,
      a_2<BigDecimalMapper> bigDecimalMapperProvider,
      a_2<DateStringMapper> dateTimeMapperProvider) {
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

  public static RefillDepositViewModel_Factory create(a_2<Context> contextProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<DepositSignNavigator> depositsRouterProvider,
      a_2<DepositsStorage> depositsStorageProvider,
      a_2<RefillDepositModel> refillDepositModelProvider,
      a_2<DepositRefillValidator> validatorProvider,
      a_2<RefillDepositViewModelData> viewModelDataProvider,
      a_2<BigDecimalMapper> bigDecimalMapperProvider,
      a_2<DateStringMapper> dateTimeMapperProvider) {
    return new RefillDepositViewModel_Factory(contextProvider, routerProvider, depositsRouterProvider, depositsStorageProvider, refillDepositModelProvider, validatorProvider, viewModelDataProvider, bigDecimalMapperProvider, dateTimeMapperProvider);
  }

  /**
   * The argument order must match the RefillDepositViewModel constructor.
   */
  public static RefillDepositViewModel newInstance(Context context,
      ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter,
      DepositsStorage depositsStorage, RefillDepositModel refillDepositModel,
      DepositRefillValidator validator, RefillDepositViewModelData data,
      BigDecimalMapper bigDecimalMapper, DateStringMapper dateTimeMapper) {
    return new RefillDepositViewModel(context, rootRouter, depositsRouter, depositsStorage, refillDepositModel, validator, data, bigDecimalMapper, dateTimeMapper);
  }

  @Override
  public RefillDepositViewModel get() {
    // Provider order here must match the order in newInstance. Two providers of the same type
    // swapped by mistake would still compile.
    return newInstance(contextProvider.get(), routerProvider.get(), depositsRouterProvider.get(), depositsStorageProvider.get(), refillDepositModelProvider.get(), validatorProvider.get(), viewModelDataProvider.get(), bigDecimalMapperProvider.get(), dateTimeMapperProvider.get());
  }
}
