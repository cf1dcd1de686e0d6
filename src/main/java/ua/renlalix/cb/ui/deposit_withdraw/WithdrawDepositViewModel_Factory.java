/*
 * Assembles a WithdrawDepositViewModel for injection from eight providers, one per constructor
 * argument. get resolves every provider at call time and passes the results in constructor order
 * to newInstance, so each call yields a new view model built from whatever instances the providers
 * return then. create and newInstance offer the same construction from static code.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import deposits.DepositSignNavigator;
import data.repository.DepositsStorage;

public final class WithdrawDepositViewModel_Factory implements Factory<WithdrawDepositViewModel> {
  /**
   * Named without the Provider suffix used by the other fields, but it is still a provider of
   * ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<DepositSignNavigator> depositsRouterProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<WithdrawDepositModel> withdrawDepositModelProvider;

  private final Provider<WithdrawDepositValidator> validatorProvider;

  private final Provider<WithdrawDepositRequestMapper> withdrawDepositRequestMapperProvider;

  /**
   * The value it yields decides, in the view model constructor, whether a deposit starts
   * preselected.
   */
  private final Provider<WithdrawDepositViewModelData> viewModelDataProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public WithdrawDepositViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<WithdrawDepositModel> withdrawDepositModelProvider,
      Provider<WithdrawDepositValidator> validatorProvider,
      Provider<WithdrawDepositRequestMapper> withdrawDepositRequestMapperProvider,
      Provider<WithdrawDepositViewModelData> viewModelDataProvider) {
    this.resourceProvider = resourceProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.depositsRouterProvider = depositsRouterProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.withdrawDepositModelProvider = withdrawDepositModelProvider;
    this.validatorProvider = validatorProvider;
    this.withdrawDepositRequestMapperProvider = withdrawDepositRequestMapperProvider;
    this.viewModelDataProvider = viewModelDataProvider;
  }

  public static WithdrawDepositViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<WithdrawDepositModel> withdrawDepositModelProvider,
      Provider<WithdrawDepositValidator> validatorProvider,
      Provider<WithdrawDepositRequestMapper> withdrawDepositRequestMapperProvider,
      Provider<WithdrawDepositViewModelData> viewModelDataProvider) {
    // Static equivalent of the constructor, with the same argument order.
    return new WithdrawDepositViewModel_Factory(resourceProvider, rootRouterProvider, depositsRouterProvider, depositsStorageProvider, withdrawDepositModelProvider, validatorProvider, withdrawDepositRequestMapperProvider, viewModelDataProvider);
  }

  public static WithdrawDepositViewModel newInstance(ResourceProvider resourceProvider,
      ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter,
      DepositsStorage depositsStorage, WithdrawDepositModel model, WithdrawDepositValidator validator,
      WithdrawDepositRequestMapper withdrawRequestMapper,
      WithdrawDepositViewModelData viewModelData) {
    // Parameter order mirrors the WithdrawDepositViewModel constructor. Adding a dependency means
    // extending the fields, both parameter lists, create and get in that same order.
    return new WithdrawDepositViewModel(resourceProvider, rootRouter, depositsRouter, depositsStorage, model, validator, withdrawRequestMapper, viewModelData);
  }

  @Override
  public WithdrawDepositViewModel get() {
    // Every provider is queried on each call, so the providers decide whether an instance is
    // shared; this factory does not.
    return newInstance(resourceProvider.get(), rootRouterProvider.get(), depositsRouterProvider.get(), depositsStorageProvider.get(), withdrawDepositModelProvider.get(), validatorProvider.get(), withdrawDepositRequestMapperProvider.get(), viewModelDataProvider.get());
  }
}
