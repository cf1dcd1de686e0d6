/*
 * Provides the payment validator for injection: get() takes a Context from its provider and passes
 * it to JalreRexModule.provideValidator, rejecting a null result. Because that method constructs a
 * new PaymentByAccountValidator, every get() call yields a fresh validator.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import android.content.Context;

import app.core.ThrowingPredicate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import javax.inject.Provider;

public final class ValidatorFactory implements Factory<ThrowingPredicate<PaymentFormState>> {
  private final JalreRexModule module;

  private final Provider<Context> contextProvider;

  public ValidatorFactory(JalreRexModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThrowingPredicate<PaymentFormState> get() {
    return provideValidator(module, contextProvider.get());
  }

  public static ValidatorFactory create(JalreRexModule module,
      Provider<Context> contextProvider) {
    return new ValidatorFactory(module, contextProvider);
  }

  public static ThrowingPredicate<PaymentFormState> provideValidator(
      JalreRexModule instance, Context context) {
    // A null validator from the module fails here with the quoted message.
    return Preconditions.checkNotNull(instance.provideValidator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
