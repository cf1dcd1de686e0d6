/*
 * Supplies the optional current budget destination by calling the module's method with the
 * fragment taken from fragmentProvider. It rejects a null result instead of passing it on.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import app.statement.template.Template;

import app.util.Maybe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentBudgetDestinationModule_ProvideBudgetDestinationOptionalFactory implements Factory<Maybe<Template>> {
  private final PaymentBudgetDestinationModule module;

  private final Provider<PaymentBudgetDestinationFragment> fragmentProvider;

  public PaymentBudgetDestinationModule_ProvideBudgetDestinationOptionalFactory(
      PaymentBudgetDestinationModule module,
      Provider<PaymentBudgetDestinationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PaymentBudgetDestinationModule_ProvideBudgetDestinationOptionalFactory create(
      PaymentBudgetDestinationModule module,
      Provider<PaymentBudgetDestinationFragment> fragmentProvider) {
    return new PaymentBudgetDestinationModule_ProvideBudgetDestinationOptionalFactory(module, fragmentProvider);
  }

  public static Maybe<Template> provideBudgetDestinationOptional(
      PaymentBudgetDestinationModule instance, PaymentBudgetDestinationFragment fragment) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module method
    // returns null. Otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(instance.getBudgetDestinationOptionalArgument(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Maybe<Template> get() {
    // The fragment is fetched from its provider on each get, so the arguments are read again every
    // time.
    return provideBudgetDestinationOptional(module, fragmentProvider.get());
  }
}
