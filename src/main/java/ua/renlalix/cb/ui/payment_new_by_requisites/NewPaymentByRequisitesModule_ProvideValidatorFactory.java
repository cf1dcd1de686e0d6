/*
 * Dagger factory for the form validator: get resolves the context and session data and has the
 * module build a PaymentValidator, exposed only as a ThrowingPredicate over PaymentFormState.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import android.content.Context;

import app.config.SessionData;
import app.core.ThrowingPredicate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewPaymentByRequisitesModule_ProvideValidatorFactory implements Factory<ThrowingPredicate<PaymentFormState>> {
  private final NewPaymentByRequisitesModule module;
  private final Provider<Context> contextProvider;
  /**
   * Same session data type the form-state factory uses for its budget decisions.
   */
  private final Provider<SessionData> configProvider;

  public NewPaymentByRequisitesModule_ProvideValidatorFactory(NewPaymentByRequisitesModule module, Provider<Context> contextProvider,
      Provider<SessionData> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static NewPaymentByRequisitesModule_ProvideValidatorFactory create(NewPaymentByRequisitesModule module, Provider<Context> contextProvider, Provider<SessionData> configProvider) {
    return new NewPaymentByRequisitesModule_ProvideValidatorFactory(module, contextProvider, configProvider);
  }

  /**
   * Preconditions.checkNotNull throws with the given message if the module returns null.
   */
  public static ThrowingPredicate<PaymentFormState> provideValidator(NewPaymentByRequisitesModule instance, Context context, SessionData config) {
    return Preconditions.checkNotNull(instance.provideValidator(context, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThrowingPredicate<PaymentFormState> get() {
    // Each get yields a new validator instance, since the module constructs one per call and
    // nothing is cached here.
    return provideValidator(module, contextProvider.get(), configProvider.get());
  }
}
