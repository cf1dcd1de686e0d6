/*
 * Supplies RaltaTiaRepositoryImpl instances to a Dagger graph. It holds a Provider for each
 * repository constructor dependency and resolves them only when get() is called. The static create
 * method and the constructor take the same providers in the same order. The fields, the parameter
 * lists and the get() arguments must stay aligned with the repository constructor. No instance is
 * reused inside this class, so any scoping of the repository has to come from outside it.
 */
package raltatia.repository;

import rest.errors.CustomCodeErrorHandler;

import dagger.internal.Factory;

import ua.renlalix.cb.data.network.mappers.RaltaTiaAddCardWithConfirmRequestMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardLimitsMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardListMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardStatementMapper;
import ua.renlalix.cb.data.network.mappers.CorporateDataMapper;
import ua.renlalix.cb.data.network.mappers.CorporateEntityToCorporateRequestMapper;
import ua.renlalix.cb.data.network.mappers.MelroToTransactionTypeMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmChannelMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmStateMapper;
import ua.renlalix.cb.data.network.mappers.RaltaTiaStatementMapper;
import ua.renlalix.cb.data.network.mappers.PrefixStringMapper;

import app.auth.RaltaTiaAuth;

import javax.inject.Provider;

/**
 * Builds a RaltaTiaRepositoryImpl from sixteen held dependencies.
 */
public final class RaltaTiaFactory implements Factory<RaltaTiaRepositoryImpl> {
  /**
   * The dependencies are held as Providers rather than instances, so building the factory creates
   * nothing. Each dependency is resolved anew on every get(). Whether a provider returns the same
   * object each time depends on its own binding, not on this class.
   */
  private final Provider<RaltaTiaAuth> apiClient;
  private final Provider<RaltaTiaApi> cardsApi;
  /**
   * The mapper providers are passed through create and get() purely by position. Adding, removing
   * or reordering one means editing the fields, both parameter lists and the get() argument list
   * together.
   */
  private final Provider<CorporateEntityToCorporateRequestMapper> corporateEntityMapper;
  private final Provider<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper;
  private final Provider<CorporateDataMapper> corporateDataMapper;
  private final Provider<CustomCodeErrorHandler> errorHandler;
  private final Provider<CorporateCardMapper> corporateCardMapper;
  private final Provider<CorporateCardOperationMapper> operationMapper;
  private final Provider<MelroToTransactionTypeMapper> transactionTypeMapper;
  private final Provider<PrefixStringMapper> prefixStringMapper;
  private final Provider<CorporateCardListMapper> cardListMapper;
  private final Provider<ConfirmChannelMapper> confirmChannelMapper;
  private final Provider<ConfirmStateMapper> confirmStateMapper;
  private final Provider<CorporateCardStatementMapper> statementMapper;
  private final Provider<RaltaTiaStatementMapper> raltaTiaStatementMapper;
  private final Provider<CorporateCardLimitsMapper> limitsMapper;

  /**
   * Only stores the providers without calling any of them. A binding that fails therefore surfaces
   * on the first get(), not when the factory is constructed.
   */
  public RaltaTiaFactory(Provider<RaltaTiaAuth> apiClient,
      Provider<RaltaTiaApi> cardsApi,
      Provider<CorporateEntityToCorporateRequestMapper> corporateEntityMapper,
      Provider<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper,
      Provider<CorporateDataMapper> corporateDataMapper,
      Provider<CustomCodeErrorHandler> errorHandler,
      Provider<CorporateCardMapper> corporateCardMapper,
      Provider<CorporateCardOperationMapper> operationMapper,
      Provider<MelroToTransactionTypeMapper> transactionTypeMapper,
      Provider<PrefixStringMapper> prefixStringMapper,
      Provider<CorporateCardListMapper> cardListMapper,
      Provider<ConfirmChannelMapper> confirmChannelMapper,
      Provider<ConfirmStateMapper> confirmStateMapper,
      Provider<CorporateCardStatementMapper> statementMapper,
      Provider<RaltaTiaStatementMapper> raltaTiaStatementMapper,
      Provider<CorporateCardLimitsMapper> limitsMapper) {
    // No provider is checked for null here. A null provider is noticed only as a
    // NullPointerException when get() dereferences it.
    this.apiClient = apiClient;
    this.cardsApi = cardsApi;
    this.corporateEntityMapper = corporateEntityMapper;
    this.addCardWithConfirmMapper = addCardWithConfirmMapper;
    this.corporateDataMapper = corporateDataMapper;
    this.errorHandler = errorHandler;
    this.corporateCardMapper = corporateCardMapper;
    this.operationMapper = operationMapper;
    this.transactionTypeMapper = transactionTypeMapper;
    this.prefixStringMapper = prefixStringMapper;
    this.cardListMapper = cardListMapper;
    this.confirmChannelMapper = confirmChannelMapper;
    this.confirmStateMapper = confirmStateMapper;
    this.statementMapper = statementMapper;
    this.raltaTiaStatementMapper = raltaTiaStatementMapper;
    this.limitsMapper = limitsMapper;
  }

  /**
   * Static entry point that is equivalent to calling the constructor. It forwards its arguments
   * unchanged and in the same order.
   */
  public static RaltaTiaFactory create(Provider<RaltaTiaAuth> apiClient,
      Provider<RaltaTiaApi> cardsApi,
      Provider<CorporateEntityToCorporateRequestMapper> corporateEntityMapper,
      Provider<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper,
      Provider<CorporateDataMapper> corporateDataMapper, Provider<CustomCodeErrorHandler> errorHandler,
      Provider<CorporateCardMapper> corporateCardMapper,
      Provider<CorporateCardOperationMapper> operationMapper,
      Provider<MelroToTransactionTypeMapper> transactionTypeMapper,
      Provider<PrefixStringMapper> prefixStringMapper,
      Provider<CorporateCardListMapper> cardListMapper,
      Provider<ConfirmChannelMapper> confirmChannelMapper, Provider<ConfirmStateMapper> confirmStateMapper,
      Provider<CorporateCardStatementMapper> statementMapper,
      Provider<RaltaTiaStatementMapper> raltaTiaStatementMapper,
      Provider<CorporateCardLimitsMapper> limitsMapper) {
    // Every parameter here has a distinct Provider type, and generic types are invariant. A
    // misordered argument in this call is therefore a compile error, unlike the ordering risk in
    // get().
    return new RaltaTiaFactory(apiClient, cardsApi, corporateEntityMapper, addCardWithConfirmMapper, corporateDataMapper, errorHandler, corporateCardMapper, operationMapper, transactionTypeMapper, prefixStringMapper, cardListMapper, confirmChannelMapper, confirmStateMapper, statementMapper, raltaTiaStatementMapper, limitsMapper);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in field order. If
   * one throws, the providers after it are never called and no repository is returned.
   */
  @Override
  public RaltaTiaRepositoryImpl get() {
    // Calls get() on every held dependency and builds a new repository on each call, so nothing is
    // cached here. The arguments are positional. They must match the parameter order of the
    // RaltaTiaRepositoryImpl constructor, or mappers of compatible types could end up swapped
    // without any compile error.
    return new RaltaTiaRepositoryImpl(apiClient.get(), cardsApi.get(), corporateEntityMapper.get(), addCardWithConfirmMapper.get(), corporateDataMapper.get(), errorHandler.get(), corporateCardMapper.get(), operationMapper.get(), transactionTypeMapper.get(), prefixStringMapper.get(), cardListMapper.get(), confirmChannelMapper.get(), confirmStateMapper.get(), statementMapper.get(), raltaTiaStatementMapper.get(), limitsMapper.get());
  }
}
