/*
 * A dependency-injection factory for RenviNorViewModel that holds one Provider per constructor
 * argument. get() resolves all five providers and hands the values to newInstance, which calls the
 * constructor in the same argument order. The static create method wraps the providers in a new
 * factory, and newInstance can also be called directly with ready values.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import app.analytics.SessionClient;
import client.CreditOrdersClient;
import app.labels.CreditOrderLabels;
import app.dialog.StringResultCallback;

import dagger.internal.Factory;

import events.EventBus;

import javax.inject.Provider;

/**
 * Builds RenviNorViewModel from providers, calling each provider on every get so each instance
 * gets current dependencies.
 */
public final class RenviNorViewModel_Factory implements Factory<RenviNorViewModel> {
  /**
   * Supplies the SessionClient passed as the constructor's first argument.
   */
  private final Provider<SessionClient> analyticsProvider;

  /**
   * Supplies the EventBus that the view model uses to show success and error messages and to
   * finish after sending orders.
   */
  private final Provider<EventBus> applicationRouterProvider;

  /**
   * Supplies the client that the view model calls to fetch orders, fetch the common amount and
   * send orders.
   */
  private final Provider<CreditOrdersClient> renviNorClientProvider;

  /**
   * Supplies the labels that turn a send result into its success or error message.
   */
  private final Provider<CreditOrderLabels> creditConditionsResourcesProvider;

  /**
   * Supplies the callback that receives the id of the first order returned after a successful
   * send.
   */
  private final Provider<StringResultCallback> creditOrderSendEventPipelinesProvider;

  public RenviNorViewModel_Factory(Provider<SessionClient> analyticsProvider,
      Provider<EventBus> applicationRouterProvider,
      Provider<CreditOrdersClient> renviNorClientProvider,
      Provider<CreditOrderLabels> creditConditionsResourcesProvider,
      Provider<StringResultCallback> creditOrderSendEventPipelinesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationRouterProvider = applicationRouterProvider;
    this.renviNorClientProvider = renviNorClientProvider;
    this.creditConditionsResourcesProvider = creditConditionsResourcesProvider;
    this.creditOrderSendEventPipelinesProvider = creditOrderSendEventPipelinesProvider;
  }

  @Override
  public RenviNorViewModel get() {
    // Each provider is resolved here, so whether instances are shared between view models depends
    // on how each provider is scoped.
    return newInstance(analyticsProvider.get(), applicationRouterProvider.get(), renviNorClientProvider.get(), creditConditionsResourcesProvider.get(), creditOrderSendEventPipelinesProvider.get());
  }

  /**
   * The static entry point for building the factory; it does nothing beyond calling the
   * constructor.
   */
  public static RenviNorViewModel_Factory create(
      Provider<SessionClient> analyticsProvider,
      Provider<EventBus> applicationRouterProvider,
      Provider<CreditOrdersClient> renviNorClientProvider,
      Provider<CreditOrderLabels> creditConditionsResourcesProvider,
      Provider<StringResultCallback> creditOrderSendEventPipelinesProvider) {
    return new RenviNorViewModel_Factory(analyticsProvider, applicationRouterProvider, renviNorClientProvider, creditConditionsResourcesProvider, creditOrderSendEventPipelinesProvider);
  }

  /**
   * Creates a view model from values that are already resolved, with no providers involved.
   */
  public static RenviNorViewModel newInstance(SessionClient analytics,
      EventBus applicationRouter, CreditOrdersClient renviNorClient,
      CreditOrderLabels creditConditionsResources,
      StringResultCallback creditOrderSendEventPipelines) {
    return new RenviNorViewModel(analytics, applicationRouter, renviNorClient, creditConditionsResources, creditOrderSendEventPipelines);
  }
}
