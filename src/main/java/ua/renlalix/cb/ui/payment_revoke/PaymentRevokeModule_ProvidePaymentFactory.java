/*
 * Exposes the module's providePayment as a Factory. Each get asks the provider for the fragment,
 * then reads the payment from that fragment's arguments, so the fragment must already carry its
 * arguments. A null result is never returned.
 */
package ua.renlalix.cb.ui.payment_revoke;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Payment;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PaymentRevokeModule_ProvidePaymentFactory implements Factory<Payment> {
  private final PaymentRevokeModule module;

  private final Provider<PaymentRevokeFragment> fragmentProvider;

  public PaymentRevokeModule_ProvidePaymentFactory(PaymentRevokeModule module,
      Provider<PaymentRevokeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Payment get() {
    return providePayment(module, fragmentProvider.get());
  }

  /**
   * Static entry point that only wraps the module and fragment provider; nothing is read until get
   * is called.
   */
  public static PaymentRevokeModule_ProvidePaymentFactory create(PaymentRevokeModule module,
      Provider<PaymentRevokeFragment> fragmentProvider) {
    return new PaymentRevokeModule_ProvidePaymentFactory(module, fragmentProvider);
  }

  public static Payment providePayment(PaymentRevokeModule instance,
      PaymentRevokeFragment fragment) {
    // When the arguments hold no payment this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providePayment(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
