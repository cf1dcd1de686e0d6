/*
 * Dagger factory for the optional error passed to the payment screen: get resolves the fragment
 * and has the module wrap whatever throwable its arguments hold under the exception key.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.payment.injection.NewPaymentByRequisitesFragment;
import app.util.Maybe;

public final class NewPaymentByRequisitesModule_ProvideThrowableOptionalFactory implements Factory<Maybe<Throwable>> {
  private final NewPaymentByRequisitesModule module;

  private final Provider<NewPaymentByRequisitesFragment> fragmentProvider;

  public NewPaymentByRequisitesModule_ProvideThrowableOptionalFactory(
      NewPaymentByRequisitesModule module,
      Provider<NewPaymentByRequisitesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NewPaymentByRequisitesModule_ProvideThrowableOptionalFactory create(
      NewPaymentByRequisitesModule module,
      Provider<NewPaymentByRequisitesFragment> fragmentProvider) {
    return new NewPaymentByRequisitesModule_ProvideThrowableOptionalFactory(module, fragmentProvider);
  }

  public static Maybe<Throwable> provideThrowableOptional(NewPaymentByRequisitesModule instance,
      NewPaymentByRequisitesFragment fragment) {
    // The check applies to the Maybe wrapper, not to the throwable, so an absent exception does
    // not trip it as long as the module returns a wrapper.
    return Preconditions.checkNotNull(instance.provideThrowableOptional(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Maybe<Throwable> get() {
    // The fragment provider is read on every call.
    return provideThrowableOptional(module, fragmentProvider.get());
  }
}
