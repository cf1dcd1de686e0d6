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
 * Builds a RaltaTiaRepositoryImpl from sixteen held dependencies. Several field names do not
 * match their types: limitsMapper holds a CorporateCardOperationMapper, settings holds a
 * CustomCodeErrorHandler, and responseMapper holds a CorporateCardLimitsMapper. Go by the declared
 * type when wiring or reordering.
 */
public final class RaltaTiaFactory implements Factory<RaltaTiaRepositoryImpl> {
  private final Provider<RaltaTiaAuth> apiClient;
  private final Provider<RaltaTiaApi> cardsApi;
  private final Provider<CorporateEntityToCorporateRequestMapper> corporateEntityMapper;
  private final Provider<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper;
  private final Provider<CorporateDataMapper> cardStatementsMapper;
  private final Provider<CustomCodeErrorHandler> settings;
  private final Provider<CorporateCardMapper> operationsMapper;
  private final Provider<CorporateCardOperationMapper> limitsMapper;
  private final Provider<MelroToTransactionTypeMapper> cardOperationMapper;
  private final Provider<PrefixStringMapper> cashOrderMapper;
  private final Provider<CorporateCardListMapper> branchMapper;
  private final Provider<ConfirmChannelMapper> addFuelCardMapper;
  private final Provider<ConfirmStateMapper> customerMapper;
  private final Provider<CorporateCardStatementMapper> regionMapper;
  private final Provider<RaltaTiaStatementMapper> termsMapper;
  private final Provider<CorporateCardLimitsMapper> responseMapper;

  /**
   * Stores each argument unchanged, with no null checks. A null argument only fails later, when
   * get() dereferences it.
   */
  public RaltaTiaFactory(Provider<RaltaTiaAuth> apiClient,
      Provider<RaltaTiaApi> cardsApi,
      Provider<CorporateEntityToCorporateRequestMapper> corporateEntityMapper,
      Provider<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper,
      Provider<CorporateDataMapper> cardStatementsMapper,
      Provider<CustomCodeErrorHandler> settings,
      Provider<CorporateCardMapper> operationsMapper,
      Provider<CorporateCardOperationMapper> limitsMapper,
      Provider<MelroToTransactionTypeMapper> cardOperationMapper,
      Provider<PrefixStringMapper> cashOrderMapper,
      Provider<CorporateCardListMapper> branchMapper,
      Provider<ConfirmChannelMapper> addFuelCardMapper,
      Provider<ConfirmStateMapper> customerMapper,
      Provider<CorporateCardStatementMapper> regionMapper,
      Provider<RaltaTiaStatementMapper> termsMapper,
      Provider<CorporateCardLimitsMapper> responseMapper) {
    this.apiClient = apiClient;
    this.cardsApi = cardsApi;
    this.corporateEntityMapper = corporateEntityMapper;
    this.addCardWithConfirmMapper = addCardWithConfirmMapper;
    this.cardStatementsMapper = cardStatementsMapper;
    this.settings = settings;
    this.operationsMapper = operationsMapper;
    this.limitsMapper = limitsMapper;
    this.cardOperationMapper = cardOperationMapper;
    this.cashOrderMapper = cashOrderMapper;
    this.branchMapper = branchMapper;
    this.addFuelCardMapper = addFuelCardMapper;
    this.customerMapper = customerMapper;
    this.regionMapper = regionMapper;
    this.termsMapper = termsMapper;
    this.responseMapper = responseMapper;
  }

  /**
   * Static entry point that forwards its arguments to the constructor in the same order. Keep both
   * parameter lists in the same order, because many of them have generic types that the compiler
   * may not tell apart.
   */
  public static RaltaTiaFactory create(Provider<RaltaTiaAuth> apiClient,
      Provider<RaltaTiaApi> cardsApi,
      Provider<CorporateEntityToCorporateRequestMapper> corporateEntityMapper,
      Provider<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper,
      Provider<CorporateDataMapper> cardStatementsMapper, Provider<CustomCodeErrorHandler> settings,
      Provider<CorporateCardMapper> operationsMapper,
      Provider<CorporateCardOperationMapper> limitsMapper,
      Provider<MelroToTransactionTypeMapper> cardOperationMapper,
      Provider<PrefixStringMapper> cashOrderMapper,
      Provider<CorporateCardListMapper> branchMapper,
      Provider<ConfirmChannelMapper> addFuelCardMapper, Provider<ConfirmStateMapper> customerMapper,
      Provider<CorporateCardStatementMapper> regionMapper,
      Provider<RaltaTiaStatementMapper> termsMapper,
      Provider<CorporateCardLimitsMapper> responseMapper) {
    return new RaltaTiaFactory(apiClient, cardsApi, corporateEntityMapper, addCardWithConfirmMapper, cardStatementsMapper, settings, operationsMapper, limitsMapper, cardOperationMapper, cashOrderMapper, branchMapper, addFuelCardMapper, customerMapper, regionMapper, termsMapper, responseMapper);
  }

  @Override
  public RaltaTiaRepositoryImpl get() {
    // Calls get() on every held dependency and builds a new repository on each call, so nothing is
    // cached here. The arguments are positional. They must match the parameter order of the
    // RaltaTiaRepositoryImpl constructor, or mappers of compatible types could end up swapped
    // without any compile error.
    return new RaltaTiaRepositoryImpl(apiClient.get(), cardsApi.get(), corporateEntityMapper.get(), addCardWithConfirmMapper.get(), cardStatementsMapper.get(), settings.get(), operationsMapper.get(), limitsMapper.get(), cardOperationMapper.get(), cashOrderMapper.get(), branchMapper.get(), addFuelCardMapper.get(), customerMapper.get(), regionMapper.get(), termsMapper.get(), responseMapper.get());
  }
}
