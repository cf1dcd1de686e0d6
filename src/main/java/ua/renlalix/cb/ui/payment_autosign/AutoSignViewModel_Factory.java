/*
 * Builds AutoSignViewModel instances from two injected providers: the payment form state and the
 * API service. Callers either go through create() and get(), or pass ready values straight to
 * newInstance.
 */
package ua.renlalix.cb.ui.payment_autosign;

import app.account.Privat24Api;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import javax.inject.Provider;

public final class AutoSignViewModel_Factory implements Factory<AutoSignViewModel> {
  private final Provider<PaymentFormState> newPaymentDataProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  public AutoSignViewModel_Factory(Provider<PaymentFormState> newPaymentDataProvider,
      Provider<Privat24Api> privat24ServiceProvider) {
    this.newPaymentDataProvider = newPaymentDataProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
  }

  public static AutoSignViewModel_Factory create(
      Provider<PaymentFormState> newPaymentDataProvider,
      Provider<Privat24Api> privat24ServiceProvider) {
    return new AutoSignViewModel_Factory(newPaymentDataProvider, privat24ServiceProvider);
  }

  public static AutoSignViewModel newInstance(PaymentFormState newPaymentData,
      Privat24Api privat24Service) {
    return new AutoSignViewModel(newPaymentData, privat24Service);
  }

  @Override
  public AutoSignViewModel get() {
    // Both providers are asked for a value on every call, and the results go to the constructor in
    // its parameter order.
    return newInstance(newPaymentDataProvider.get(), privat24ServiceProvider.get());
  }
}
