/*
 * Supplies CardsPaymentsViewModel instances for Dagger. Each dependency comes from its own
 * Provider and is fetched only when an instance is built. get builds a new view model on every
 * call, so nothing here caches it. create wraps the six providers, and newInstance builds from
 * dependencies that are already resolved. The argument order in all three must match the view
 * model's constructor.
 */
package ua.renlalix.cb.ui.corp_cards.cards_payments;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.data.network.mappers.CardEnrollmentNameMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentOperationMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentWriteOffNameMapper;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

import payments.CardPaymentRepository;

public final class CardsPaymentsViewModel_Factory implements Factory<CardsPaymentsViewModel> {
  /**
   * One Provider for each constructor parameter, kept in constructor order.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<Company> companyProvider;

  private final Provider<CardPaymentRepository> cardPaymentsClientProvider;

  private final Provider<CardPaymentOperationMapper> cardPaymentAmountMapperProvider;

  private final Provider<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider;

  private final Provider<CardEnrollmentNameMapper> cardPaymentEnrolmentNameMapperProvider;

  public CardsPaymentsViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<Company> companyProvider,
      Provider<CardPaymentRepository> cardPaymentsClientProvider,
      Provider<CardPaymentOperationMapper> cardPaymentAmountMapperProvider,
      Provider<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider,
      Provider<CardEnrollmentNameMapper> cardPaymentEnrolmentNameMapperProvider) {
    this.routerProvider = routerProvider;
    this.companyProvider = companyProvider;
    this.cardPaymentsClientProvider = cardPaymentsClientProvider;
    this.cardPaymentAmountMapperProvider = cardPaymentAmountMapperProvider;
    this.cardPaymentWriteOffNameMapperProvider = cardPaymentWriteOffNameMapperProvider;
    this.cardPaymentEnrolmentNameMapperProvider = cardPaymentEnrolmentNameMapperProvider;
  }

  /**
   * Static entry point that does the same as the constructor with the same six providers.
   */
  public static CardsPaymentsViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider, Provider<Company> companyProvider,
      Provider<CardPaymentRepository> cardPaymentsClientProvider,
      Provider<CardPaymentOperationMapper> cardPaymentAmountMapperProvider,
      Provider<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider,
      Provider<CardEnrollmentNameMapper> cardPaymentEnrolmentNameMapperProvider) {
    return new CardsPaymentsViewModel_Factory(routerProvider, companyProvider, cardPaymentsClientProvider, cardPaymentAmountMapperProvider, cardPaymentWriteOffNameMapperProvider, cardPaymentEnrolmentNameMapperProvider);
  }

  /**
   * Bypasses the providers: callers pass objects that are already resolved, and a new view model
   * is built from them directly.
   */
  public static CardsPaymentsViewModel newInstance(ProfileAccountRouter router, Company company,
      CardPaymentRepository cardPaymentsClient,
      CardPaymentOperationMapper cardPaymentAmountMapper,
      CardPaymentWriteOffNameMapper cardPaymentWriteOffNameMapper,
      CardEnrollmentNameMapper cardPaymentEnrolmentNameMapper) {
    return new CardsPaymentsViewModel(router, company, cardPaymentsClient, cardPaymentAmountMapper, cardPaymentWriteOffNameMapper, cardPaymentEnrolmentNameMapper);
  }

  @Override
  public CardsPaymentsViewModel get() {
    // Calls every provider on each get, so the providers decide whether a dependency is shared
    // between view models or created anew.
    return new CardsPaymentsViewModel(routerProvider.get(), companyProvider.get(), cardPaymentsClientProvider.get(), cardPaymentAmountMapperProvider.get(), cardPaymentWriteOffNameMapperProvider.get(), cardPaymentEnrolmentNameMapperProvider.get());
  }
}
