package ua.renlalix.cb.ui.payment_revoke;

import qa.d_2;

import ua.renlalix.cb.utils.rest.models.Payment;

import vc.a_2;

/**
 * Provides the payment from the module for the fragment given by its provider.
 */
public final class PaymentRevokeModule_ProvidePaymentFactory implements d_2<Payment> {
  private final PaymentRevokeModule module;

  private final a_2<PaymentRevokeFragment> fragmentProvider;

  public PaymentRevokeModule_ProvidePaymentFactory(PaymentRevokeModule module,
      a_2<PaymentRevokeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Payment get() {
    return providePayment(module, fragmentProvider.get());
  }

  public static PaymentRevokeModule_ProvidePaymentFactory create(PaymentRevokeModule module,
      a_2<PaymentRevokeFragment> fragmentProvider) {
    return new PaymentRevokeModule_ProvidePaymentFactory(module, fragmentProvider);
  }

  /**
   * A null payment in the arguments fails here with the message below instead of reaching the view
   * model.
   */
  public static Payment providePayment(PaymentRevokeModule instance,
      PaymentRevokeFragment fragment) {
    return qa.g_2.c(instance.providePayment(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
