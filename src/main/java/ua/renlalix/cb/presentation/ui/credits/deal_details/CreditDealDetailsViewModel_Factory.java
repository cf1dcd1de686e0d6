/*
 * Builds CreditDealDetailsViewModel from two javax.inject providers. get() asks both providers for
 * an EventBus and a CreditDealsClient on every call and passes them to newInstance, so each call
 * yields a new view model. create wraps the providers in a new factory, and newInstance constructs
 * the view model directly from ready-made dependencies.
 */
package ua.renlalix.cb.presentation.ui.credits.deal_details;

import api.CreditDealsClient;

import events.EventBus;

public final class CreditDealDetailsViewModel_Factory implements dagger.internal.Factory<CreditDealDetailsViewModel> {
  private final javax.inject.Provider<EventBus> applicationRouterProvider;

  private final javax.inject.Provider<CreditDealsClient> creditDealsClientProvider;

  public CreditDealDetailsViewModel_Factory(javax.inject.Provider<EventBus> applicationRouterProvider,
      javax.inject.Provider<CreditDealsClient> creditDealsClientProvider) {
    this.applicationRouterProvider = applicationRouterProvider;
    this.creditDealsClientProvider = creditDealsClientProvider;
  }

  @Override
  public CreditDealDetailsViewModel get() {
    // Whether repeated calls receive the same EventBus and client depends on how the providers are
    // scoped, not on this factory.
    return newInstance(applicationRouterProvider.get(), creditDealsClientProvider.get());
  }

  public static CreditDealDetailsViewModel_Factory create(
      javax.inject.Provider<EventBus> applicationRouterProvider,
      javax.inject.Provider<CreditDealsClient> creditDealsClientProvider) {
    return new CreditDealDetailsViewModel_Factory(applicationRouterProvider, creditDealsClientProvider);
  }

  public static CreditDealDetailsViewModel newInstance(EventBus applicationRouter,
      CreditDealsClient creditDealsClient) {
    return new CreditDealDetailsViewModel(applicationRouter, creditDealsClient);
  }
}
