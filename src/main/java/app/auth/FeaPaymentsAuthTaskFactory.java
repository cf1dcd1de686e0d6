package app.auth;

import app.config.CookieStore;

import fea.FeaPaymentsApi;

import qa.d_2;

import rest.errors.NetworkErrorConverter;

import vc.a_2;

/**
 * Supplies a new FeaPaymentsAuthTask on every get(), so the lastResponse of one task is never seen
 * through another.
 */
public final class FeaPaymentsAuthTaskFactory implements d_2<FeaPaymentsAuthTask> {
  private final a_2<ExtAuthApi> cacheProvider;
  private final a_2<FeaPaymentsApi> ordersProvider;
  private final a_2<CookieStore> schedulerProvider;
  private final a_2<NetworkErrorConverter> sessionProvider;

  public FeaPaymentsAuthTaskFactory(
      a_2<ExtAuthApi> cacheProvider,
      a_2<FeaPaymentsApi> ordersProvider,
      a_2<CookieStore> schedulerProvider,
      a_2<NetworkErrorConverter> sessionProvider) {
    this.cacheProvider = cacheProvider;
    this.ordersProvider = ordersProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static FeaPaymentsAuthTaskFactory create(
      a_2<ExtAuthApi> cacheProvider,
      a_2<FeaPaymentsApi> ordersProvider,
      a_2<CookieStore> schedulerProvider,
      a_2<NetworkErrorConverter> sessionProvider) {
    return new FeaPaymentsAuthTaskFactory(
        cacheProvider, ordersProvider, schedulerProvider, sessionProvider);
  }

  @Override
  public FeaPaymentsAuthTask get() {
    // The second argument is the payments API, which matches the FeaPaymentsAuthTask constructor
    // rather than the field order.
    return new FeaPaymentsAuthTask(
        cacheProvider.get(), ordersProvider.get(), schedulerProvider.get(), sessionProvider.get());
  }
}
