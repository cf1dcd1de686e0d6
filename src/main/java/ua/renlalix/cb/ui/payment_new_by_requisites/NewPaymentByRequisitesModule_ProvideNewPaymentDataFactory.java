/*
 * Dagger factory for the payment form state: get resolves the session data and the fragment, then
 * lets the module parse the fragment arguments into a PaymentFormState, refusing a null result.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.config.SessionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.payment.injection.NewPaymentByRequisitesFragment;

public final class NewPaymentByRequisitesModule_ProvideNewPaymentDataFactory implements Factory<PaymentFormState> {
  private final NewPaymentByRequisitesModule module;
  /**
   * Session data decides whether structured budget limits apply.
   */
  private final Provider<SessionData> configProvider;
  private final Provider<NewPaymentByRequisitesFragment> fragmentProvider;

  public NewPaymentByRequisitesModule_ProvideNewPaymentDataFactory(NewPaymentByRequisitesModule module,
      Provider<SessionData> configProvider,
      Provider<NewPaymentByRequisitesFragment> fragmentProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static NewPaymentByRequisitesModule_ProvideNewPaymentDataFactory create(NewPaymentByRequisitesModule module, Provider<SessionData> configProvider, Provider<NewPaymentByRequisitesFragment> fragmentProvider) {
    return new NewPaymentByRequisitesModule_ProvideNewPaymentDataFactory(module, configProvider, fragmentProvider);
  }

  /**
   * Wraps the module call in Preconditions.checkNotNull, which throws with the given message on
   * null.
   */
  public static PaymentFormState provideNewPaymentData(NewPaymentByRequisitesModule instance, SessionData config, NewPaymentByRequisitesFragment fragment) {
    return Preconditions.checkNotNull(instance.provideNewPaymentData(config, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentFormState get() {
    // Each call parses the arguments again and returns a separate PaymentFormState, so two
    // consumers that each call get do not share edits.
    return provideNewPaymentData(module, configProvider.get(), fragmentProvider.get());
  }
}
