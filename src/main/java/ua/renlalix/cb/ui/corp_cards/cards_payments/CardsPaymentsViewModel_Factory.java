package ua.renlalix.cb.ui.corp_cards.cards_payments;

import qa.d_2;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.data.network.mappers.CardEnrollmentNameMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentOperationMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentWriteOffNameMapper;
import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

import payments.CardPaymentRepository;

/**
 * Dependency injection factory: each get call builds a new view model from the current provider
 * values.
 */
public final class CardsPaymentsViewModel_Factory implements d_2<CardsPaymentsViewModel> {
  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<Company> companyProvider;

  private final a_2<CardPaymentRepository> cardPaymentsClientProvider;

  private final a_2<CardPaymentOperationMapper> cardPaymentAmountMapperProvider;

  private final a_2<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider;

  private final a_2<CardEnrollmentNameMapper> cardPaymentEnrolmentNameMapperProvider;

  public CardsPaymentsViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
      a_2<Company> companyProvider,
      a_2<CardPaymentRepository> cardPaymentsClientProvider,
      a_2<CardPaymentOperationMapper> cardPaymentAmountMapperProvider,
      a_2<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider,
      a_2<CardEnrollmentNameMapper> cardPaymentEnrolmentNameMapperProvider) {
    this.routerProvider = routerProvider;
    this.companyProvider = companyProvider;
    this.cardPaymentsClientProvider = cardPaymentsClientProvider;
    this.cardPaymentAmountMapperProvider = cardPaymentAmountMapperProvider;
    this.cardPaymentWriteOffNameMapperProvider = cardPaymentWriteOffNameMapperProvider;
    this.cardPaymentEnrolmentNameMapperProvider = cardPaymentEnrolmentNameMapperProvider;
  }

  /**
   * Static creator taking the same six providers as the constructor, in the same order.
   */
  public static CardsPaymentsViewModel_Factory create(
      a_2<ProfileAccountRouter> routerProvider, a_2<Company> companyProvider,
      a_2<CardPaymentRepository> cardPaymentsClientProvider,
      a_2<CardPaymentOperationMapper> cardPaymentAmountMapperProvider,
      a_2<CardPaymentWriteOffNameMapper> cardPaymentWriteOffNameMapperProvider,
      a_2<CardEnrollmentNameMapper> cardPaymentEnrolmentNameMapperProvider) {
    return new CardsPaymentsViewModel_Factory(routerProvider, companyProvider, cardPaymentsClientProvider, cardPaymentAmountMapperProvider, cardPaymentWriteOffNameMapperProvider, cardPaymentEnrolmentNameMapperProvider);
  }

  /**
   * Builds the view model directly from resolved instances, bypassing the providers.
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
    // Every provider is queried on each call, so the provider scopes decide whether instances are
    // shared between view models.
    return new CardsPaymentsViewModel(routerProvider.get(), companyProvider.get(), cardPaymentsClientProvider.get(), cardPaymentAmountMapperProvider.get(), cardPaymentWriteOffNameMapperProvider.get(), cardPaymentEnrolmentNameMapperProvider.get());
  }
}
