/*
 * Supplies the PaymentViewModelData binding. It takes the current PaymentFragment from its
 * provider and asks the PaymentArgumentsReader module to read the data from it.
 */
package ua.renlalix.cb.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.payment.inject.PaymentFragment;

import javax.inject.Provider;

public final class PaymentFragmentModule_ProvidePaymentViewModelDataFactory implements Factory<PaymentViewModelData> {
  private final PaymentArgumentsReader module;

  private final Provider<PaymentFragment> fragmentProvider;

  public PaymentFragmentModule_ProvidePaymentViewModelDataFactory(PaymentArgumentsReader module,
      Provider<PaymentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PaymentFragmentModule_ProvidePaymentViewModelDataFactory create(
      PaymentArgumentsReader module, Provider<PaymentFragment> fragmentProvider) {
    return new PaymentFragmentModule_ProvidePaymentViewModelDataFactory(module, fragmentProvider);
  }

  public static PaymentViewModelData providePaymentViewModelData(PaymentArgumentsReader instance,
      PaymentFragment fragment) {
    // A null from readViewModelData is not passed on: checkNotNull throws with this message, so
    // the reader must produce data for every fragment it is given.
    return Preconditions.checkNotNull(instance.readViewModelData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentViewModelData get() {
    // The fragment is fetched on each call, so repeated get() calls read the arguments again.
    return providePaymentViewModelData(module, fragmentProvider.get());
  }
}
