package ua.renlalix.cb.ui.payment_revoke;

import app.account.Privat24Api;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Payment;

import javax.inject.Provider;

/**
 * Builds a PaymentRevokeViewModel from three providers, asking each once per get call in the order
 * app context, API service, payment.
 */
public final class PaymentRevokeViewModel_Factory implements Factory<PaymentRevokeViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<Payment> paymentProvider;

  public PaymentRevokeViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<Payment> paymentProvider) {
    this.appProvider = appProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public PaymentRevokeViewModel get() {
    // A new view model is created on every call; this factory keeps no instance.
    return newInstance(appProvider.get(), privat24ServiceProvider.get(), paymentProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get.
   */
  public static PaymentRevokeViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<Payment> paymentProvider) {
    return new PaymentRevokeViewModel_Factory(appProvider, privat24ServiceProvider, paymentProvider);
  }

  /**
   * Lets a caller pass ready values directly, without providers.
   */
  public static PaymentRevokeViewModel newInstance(AppContextProvider app,
      Privat24Api privat24Service, Payment payment) {
    return new PaymentRevokeViewModel(app, privat24Service, payment);
  }
}
