/*
 * Builds PaymentBudgetDestinationViewModel from four providers: resources, the router, the
 * destination list and the optional current destination. Both destination values come from the
 * module's argument-reading factories. get() resolves all four providers on each call and passes
 * them to newInstance, which calls the constructor in the same parameter order. Reordering those
 * arguments must match the constructor's order exactly.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import app.util.Maybe;

import app.resources.ResourceProvider;

import app.navigation2.ProfileAccountRouter;

import app.statement.template.Template;

import java.util.ArrayList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentBudgetDestinationViewModel_Factory implements Factory<PaymentBudgetDestinationViewModel> {
  /**
   * Despite its name, this field holds a Provider of ResourceProvider, not the resource provider
   * itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ArrayList<Template>> budgetDestinationsProvider;

  private final Provider<Maybe<Template>> budgetDestinationOptionalProvider;

  public PaymentBudgetDestinationViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ArrayList<Template>> budgetDestinationsProvider,
      Provider<Maybe<Template>> budgetDestinationOptionalProvider) {
    this.resourceProvider = resourceProvider;
    this.routerProvider = routerProvider;
    this.budgetDestinationsProvider = budgetDestinationsProvider;
    this.budgetDestinationOptionalProvider = budgetDestinationOptionalProvider;
  }

  public static PaymentBudgetDestinationViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<ArrayList<Template>> budgetDestinationsProvider,
      Provider<Maybe<Template>> budgetDestinationOptionalProvider) {
    return new PaymentBudgetDestinationViewModel_Factory(resourceProvider, routerProvider, budgetDestinationsProvider, budgetDestinationOptionalProvider);
  }

  public static PaymentBudgetDestinationViewModel newInstance(ResourceProvider resourceProvider,
      ProfileAccountRouter router, ArrayList<Template> budgetDestinations,
      Maybe<Template> budgetDestinationOptional) {
    return new PaymentBudgetDestinationViewModel(resourceProvider, router, budgetDestinations, budgetDestinationOptional);
  }

  @Override
  public PaymentBudgetDestinationViewModel get() {
    // Each call resolves every provider again. A fragment whose arguments lack the destination
    // list fails here through the module factory's null check.
    return newInstance(resourceProvider.get(), routerProvider.get(), budgetDestinationsProvider.get(), budgetDestinationOptionalProvider.get());
  }
}
