/*
 * Supplies the list of budget destinations by calling the module's argument reader with the
 * fragment from fragmentProvider. Because of the null check, a missing list fails here when it is
 * provided.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import app.statement.template.Template;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentBudgetDestinationModule_ProvideBudgetDestinationsFactory implements Factory<ArrayList<Template>> {
  private final PaymentBudgetDestinationModule module;

  private final Provider<PaymentBudgetDestinationFragment> fragmentProvider;

  public PaymentBudgetDestinationModule_ProvideBudgetDestinationsFactory(
      PaymentBudgetDestinationModule module,
      Provider<PaymentBudgetDestinationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PaymentBudgetDestinationModule_ProvideBudgetDestinationsFactory create(
      PaymentBudgetDestinationModule module,
      Provider<PaymentBudgetDestinationFragment> fragmentProvider) {
    return new PaymentBudgetDestinationModule_ProvideBudgetDestinationsFactory(module, fragmentProvider);
  }

  public static ArrayList<Template> provideBudgetDestinations(
      PaymentBudgetDestinationModule instance, PaymentBudgetDestinationFragment fragment) {
    // When the arguments lack the list key, the module returns null, and this check throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.getBudgetDestinationsArgument(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<Template> get() {
    // Resolves the fragment and rereads its arguments on every call.
    return provideBudgetDestinations(module, fragmentProvider.get());
  }
}
