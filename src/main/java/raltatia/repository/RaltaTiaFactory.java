package raltatia.repository;

import rest.errors.CustomCodeErrorHandler;

import qa.d_2;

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
import ua.renlalix.cb.data.network.mappers.ConfirmMapper;
import ua.renlalix.cb.data.network.mappers.RaltaTiaStatementMapper;
import ua.renlalix.cb.data.network.mappers.PrefixStringMapper;

import app.auth.RaltaTiaAuth;

import vc.a_2;

/**
 * Builds a RaltaTiaRepositoryImpl from sixteen held dependencies. Several field names do not
 * match their types: limitsMapper holds a CorporateCardOperationMapper, settings holds a
 * CustomCodeErrorHandler, and responseMapper holds a CorporateCardLimitsMapper. Go by the declared
 * type when wiring or reordering.
 */
public final class RaltaTiaFactory implements d_2<RaltaTiaRepositoryImpl> {
  private final a_2<RaltaTiaAuth> apiClient;
  private final a_2<RaltaTiaApi> cardsApi;
  private final a_2<CorporateEntityToCorporateRequestMapper> corporateEntityMapper;
  private final a_2<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper;
  private final a_2<CorporateDataMapper> cardStatementsMapper;
  private final a_2<CustomCodeErrorHandler> settings;
  private final a_2<CorporateCardMapper> operationsMapper;
  private final a_2<CorporateCardOperationMapper> limitsMapper;
  private final a_2<MelroToTransactionTypeMapper> cardOperationMapper;
  private final a_2<PrefixStringMapper> cashOrderMapper;
  private final a_2<CorporateCardListMapper> branchMapper;
  private final a_2<ConfirmChannelMapper> addFuelCardMapper;
  private final a_2<ConfirmMapper> customerMapper;
  private final a_2<CorporateCardStatementMapper> regionMapper;
  private final a_2<RaltaTiaStatementMapper> termsMapper;
  private final a_2<CorporateCardLimitsMapper> responseMapper;

  /**
   * Stores each argument unchanged, with no null checks. A null argument only fails later, when
   * get() dereferences it.
   */
  public RaltaTiaFactory(a_2<RaltaTiaAuth> apiClient,
      a_2<RaltaTiaApi> cardsApi,
      a_2<CorporateEntityToCorporateRequestMapper> corporateEntityMapper,
      a_2<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper,
      a_2<CorporateDataMapper> cardStatementsMapper,
      a_2<CustomCodeErrorHandler> settings,
      a_2<CorporateCardMapper> operationsMapper,
      a_2<CorporateCardOperationMapper> limitsMapper,
      a_2<MelroToTransactionTypeMapper> cardOperationMapper,
      a_2<PrefixStringMapper> cashOrderMapper,
      a_2<CorporateCardListMapper> branchMapper,
      a_2<ConfirmChannelMapper> addFuelCardMapper,
      a_2<ConfirmMapper> customerMapper,
      a_2<CorporateCardStatementMapper> regionMapper,
      a_2<RaltaTiaStatementMapper> termsMapper,
      a_2<CorporateCardLimitsMapper> responseMapper) {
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
  public static RaltaTiaFactory create(a_2<RaltaTiaAuth> apiClient,
      a_2<RaltaTiaApi> cardsApi,
      a_2<CorporateEntityToCorporateRequestMapper> corporateEntityMapper,
      a_2<RaltaTiaAddCardWithConfirmRequestMapper> addCardWithConfirmMapper,
      a_2<CorporateDataMapper> cardStatementsMapper, a_2<CustomCodeErrorHandler> settings,
      a_2<CorporateCardMapper> operationsMapper,
      a_2<CorporateCardOperationMapper> limitsMapper,
      a_2<MelroToTransactionTypeMapper> cardOperationMapper,
      a_2<PrefixStringMapper> cashOrderMapper,
      a_2<CorporateCardListMapper> branchMapper,
      a_2<ConfirmChannelMapper> addFuelCardMapper, a_2<ConfirmMapper> customerMapper,
      a_2<CorporateCardStatementMapper> regionMapper,
      a_2<RaltaTiaStatementMapper> termsMapper,
      a_2<CorporateCardLimitsMapper> responseMapper) {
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
