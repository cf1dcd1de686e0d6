/*
 * Fills the fragment's seven package-private collaborator fields, taking each value from its own
 * Provider. injectMembers calls get() on every provider and assigns each result through one of the
 * static inject methods. Those methods can also be called on their own to set a single field.
 * Injection has to happen before the fragment builds its view, because createAdapter returns the
 * injected adapter.
 */
package ua.renlalix.cb.ui.search_payments;

import dagger.MembersInjector;

import app.analytics.SessionClient;
import app.color.StatusColorMapper;
import app.config.SessionData;
import app.resources.ResourceProvider;
import app.settings3.PaymentActions;
import app.settings3.PaymentStatusText;

import payment.list.PaymentsAdapter;
import javax.inject.Provider;

public final class SearchPaymentsFragmentMembersInjector implements MembersInjector<SearchPaymentsFragment> {
  /**
   * One Provider for each injected field; a provider is consulted only when injectMembers runs,
   * never at construction.
   */
  private final Provider<PaymentActions> paymentActionsProvider;
  private final Provider<PaymentsAdapter> paymentsAdapterProvider;
  private final Provider<SessionClient> sessionClientProvider;
  private final Provider<SessionData> sessionDataProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<StatusColorMapper> statusColorMapperProvider;
  private final Provider<PaymentStatusText> statusTextProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public SearchPaymentsFragmentMembersInjector(Provider<PaymentActions> paymentActionsProvider, Provider<PaymentsAdapter> paymentsAdapterProvider, Provider<SessionClient> sessionClientProvider, Provider<SessionData> sessionDataProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<StatusColorMapper> statusColorMapperProvider, Provider<PaymentStatusText> statusTextProvider) {
    this.paymentActionsProvider = paymentActionsProvider;
    this.paymentsAdapterProvider = paymentsAdapterProvider;
    this.sessionClientProvider = sessionClientProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.statusTextProvider = statusTextProvider;
  }

  /**
   * Every call asks each provider again, so injecting the same fragment twice replaces all seven
   * fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(SearchPaymentsFragment instance) {
    injectPaymentActions(instance, paymentActionsProvider.get());
    injectPaymentsAdapter(instance, paymentsAdapterProvider.get());
    injectSessionClient(instance, sessionClientProvider.get());
    injectSessionData(instance, sessionDataProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectStatusColorMapper(instance, statusColorMapperProvider.get());
    injectStatusText(instance, statusTextProvider.get());
  }


  /**
   * Writes the field directly, which works because the fragment's field is package-private and
   * this class is in the same package.
   */
  public static void injectPaymentActions(
          SearchPaymentsFragment instance, PaymentActions paymentActions) {
    instance.paymentActions = paymentActions;
  }

  public static void injectPaymentsAdapter(
          SearchPaymentsFragment instance, PaymentsAdapter adapter) {
    instance.paymentsAdapter = adapter;
  }

  public static void injectSessionClient(
          SearchPaymentsFragment instance, SessionClient sessionClient) {
    instance.sessionClient = sessionClient;
  }

  public static void injectSessionData(
          SearchPaymentsFragment instance, SessionData sessionData) {
    instance.sessionData = sessionData;
  }

  public static void injectResourceProvider(
      SearchPaymentsFragment instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectStatusColorMapper(
      SearchPaymentsFragment instance, StatusColorMapper statusColorMapper) {
    instance.statusColorMapper = statusColorMapper;
  }

  public static void injectStatusText(
      SearchPaymentsFragment instance, PaymentStatusText statusText) {
    instance.statusText = statusText;
  }
}
