package ua.renlalix.cb.presentation.ui.credits.deal_details;

import api.CreditDealsClient;

import navigation.EventBus;

/**
 * Builds the view model from providers, resolving both dependencies fresh on every get call.
 */
public final class CreditDealDetailsViewModel_Factory implements qa.d_2<CreditDealDetailsViewModel> {
  private final vc.a_2<EventBus> applicationRouterProvider;

  private final vc.a_2<CreditDealsClient> creditDealsClientProvider;

  public CreditDealDetailsViewModel_Factory(vc.a_2<EventBus> applicationRouterProvider,
      vc.a_2<CreditDealsClient> creditDealsClientProvider) {
    this.applicationRouterProvider = applicationRouterProvider;
    this.creditDealsClientProvider = creditDealsClientProvider;
  }

  @Override
  public CreditDealDetailsViewModel get() {
    // Each call creates a new view model instance; caching is left to whoever holds the factory.
    return newInstance(applicationRouterProvider.get(), creditDealsClientProvider.get());
  }

  public static CreditDealDetailsViewModel_Factory create(
      vc.a_2<EventBus> applicationRouterProvider,
      vc.a_2<CreditDealsClient> creditDealsClientProvider) {
    return new CreditDealDetailsViewModel_Factory(applicationRouterProvider, creditDealsClientProvider);
  }

  public static CreditDealDetailsViewModel newInstance(EventBus applicationRouter,
      CreditDealsClient creditDealsClient) {
    return new CreditDealDetailsViewModel(applicationRouter, creditDealsClient);
  }
}
