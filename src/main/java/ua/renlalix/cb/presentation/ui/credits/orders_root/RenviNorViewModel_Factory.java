package ua.renlalix.cb.presentation.ui.credits.orders_root;

import app.analytics.SessionClient;
import client.CreditOrdersClient;
import app.labels.CreditOrderLabels;
import app.dialog.StringResultCallback;

import qa.d_2;

import router.EventBus;

import vc.a_2;

/**
 * Builds RenviNorViewModel from providers, calling each provider on every get so each instance
 * gets current dependencies.
 */
public final class RenviNorViewModel_Factory implements d_2<RenviNorViewModel> {
  private final a_2<SessionClient> analyticsProvider;

  private final a_2<EventBus> applicationRouterProvider;

  private final a_2<CreditOrdersClient> renviNorClientProvider;

  private final a_2<CreditOrderLabels> creditConditionsResourcesProvider;

  private final a_2<StringResultCallback> creditOrderSendEventPipelinesProvider;

  public RenviNorViewModel_Factory(a_2<SessionClient> analyticsProvider,
      a_2<EventBus> applicationRouterProvider,
      a_2<CreditOrdersClient> renviNorClientProvider,
      a_2<CreditOrderLabels> creditConditionsResourcesProvider,
      a_2<StringResultCallback> creditOrderSendEventPipelinesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationRouterProvider = applicationRouterProvider;
    this.renviNorClientProvider = renviNorClientProvider;
    this.creditConditionsResourcesProvider = creditConditionsResourcesProvider;
    this.creditOrderSendEventPipelinesProvider = creditOrderSendEventPipelinesProvider;
  }

  @Override
  public RenviNorViewModel get() {
    // Each call makes a new view model; ViewModelProvider decides whether an existing one is
    // reused.
    return newInstance(analyticsProvider.get(), applicationRouterProvider.get(), renviNorClientProvider.get(), creditConditionsResourcesProvider.get(), creditOrderSendEventPipelinesProvider.get());
  }

  public static RenviNorViewModel_Factory create(
      a_2<SessionClient> analyticsProvider,
      a_2<EventBus> applicationRouterProvider,
      a_2<CreditOrdersClient> renviNorClientProvider,
      a_2<CreditOrderLabels> creditConditionsResourcesProvider,
      a_2<StringResultCallback> creditOrderSendEventPipelinesProvider) {
    return new RenviNorViewModel_Factory(analyticsProvider, applicationRouterProvider, renviNorClientProvider, creditConditionsResourcesProvider, creditOrderSendEventPipelinesProvider);
  }

  /**
   * Passes dependencies straight to the constructor in its parameter order.
   */
  public static RenviNorViewModel newInstance(SessionClient analytics,
      EventBus applicationRouter, CreditOrdersClient renviNorClient,
      CreditOrderLabels creditConditionsResources,
      StringResultCallback creditOrderSendEventPipelines) {
    return new RenviNorViewModel(analytics, applicationRouter, renviNorClient, creditConditionsResources, creditOrderSendEventPipelines);
  }
}
