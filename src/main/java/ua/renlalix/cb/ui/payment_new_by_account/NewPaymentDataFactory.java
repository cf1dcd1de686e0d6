/*
 * Provides the payment form state for injection: get() takes the fragment and the resource
 * provider from their providers and passes both to JalreRexModule.createPaymentData. A null result
 * is rejected. Because createPaymentData constructs a new PaymentFormState each time, every get()
 * call builds a fresh form state from the fragment's current arguments.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import jalrerex.JalreRexFragment;

import app.resources.ResourceProvider;

public final class NewPaymentDataFactory implements Factory<PaymentFormState> {
  private final JalreRexModule module;

  private final Provider<JalreRexFragment> fragmentProvider;

  /**
   * Supplies the string resources that createPaymentData uses for a new payment's default
   * destination.
   */
  private final Provider<ResourceProvider> resourcesProvider;

  public NewPaymentDataFactory(JalreRexModule module,
      Provider<JalreRexFragment> fragmentProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PaymentFormState get() {
    return provideNewPaymentData(module, fragmentProvider.get(), resourcesProvider.get());
  }

  public static NewPaymentDataFactory create(JalreRexModule module,
      Provider<JalreRexFragment> fragmentProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new NewPaymentDataFactory(module, fragmentProvider, resourcesProvider);
  }

  public static PaymentFormState provideNewPaymentData(JalreRexModule instance,
      JalreRexFragment fragment, ResourceProvider resourceProvider) {
    // Null from the module fails here with the quoted message.
    return Preconditions.checkNotNull(instance.createPaymentData(fragment, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
