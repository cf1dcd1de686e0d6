/*
 * Builds NewPaymentBudgetViewModel instances for dependency injection, taking a
 * TemplateRepository, a PaymentFormState and SessionData from three providers and passing them to
 * the view model's constructor in that order.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.config.SessionData;

import app.statement.template.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPaymentBudgetViewModel_Factory implements Factory<NewPaymentBudgetViewModel> {
  private final Provider<TemplateRepository> factoryProvider;

  private final Provider<PaymentFormState> newPaymentDataProvider;

  private final Provider<SessionData> configProvider;

  public NewPaymentBudgetViewModel_Factory(Provider<TemplateRepository> factoryProvider,
      Provider<PaymentFormState> newPaymentDataProvider, Provider<SessionData> configProvider) {
    this.factoryProvider = factoryProvider;
    this.newPaymentDataProvider = newPaymentDataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewPaymentBudgetViewModel get() {
    // Each call asks every provider again, so whether the dependencies are shared between view
    // models depends on how those providers are scoped.
    return newInstance(factoryProvider.get(), newPaymentDataProvider.get(), configProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static NewPaymentBudgetViewModel_Factory create(Provider<TemplateRepository> factoryProvider,
      Provider<PaymentFormState> newPaymentDataProvider, Provider<SessionData> configProvider) {
    return new NewPaymentBudgetViewModel_Factory(factoryProvider, newPaymentDataProvider, configProvider);
  }

  /**
   * Builds the view model directly from ready values without touching any provider; get delegates
   * here.
   */
  public static NewPaymentBudgetViewModel newInstance(TemplateRepository factory,
      PaymentFormState newPaymentData, SessionData config) {
    return new NewPaymentBudgetViewModel(factory, newPaymentData, config);
  }
}
