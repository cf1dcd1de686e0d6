package raltatia.repository;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import app.network.CacheDuration;

import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaAddCardExecuteRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaAddCardWithConfirmRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaAddFuelCardRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaCashOrderRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaChangeCardCashLimitBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaChangeCardInternetLimitBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaCheckLimitRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaConfirmBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaConfirmSendOtpRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaConfirmSubmitRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaGetBranchesRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaLangRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaNotBlockCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaReissueCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaRenameCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaRenameGroupBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaSaveTermsConditionsDocRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaSearchCardsRequest;
import ua.renlalix.cb.data.network.response.RaltaTiaAuthResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaCardStatementsResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaCorporateStatementsResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaOperationGetTcResponse;
import ua.renlalix.cb.data.network.response.CorporateCardAddCardResponse;
import ua.renlalix.cb.data.network.response.CorporateCardBranchResponse;
import ua.renlalix.cb.data.network.response.CorporateCardCheckLimitResponse;
import ua.renlalix.cb.data.network.response.CorporateCardCityResponse;
import ua.renlalix.cb.data.network.response.CorporateCardCompanyLimitResponse;
import ua.renlalix.cb.data.network.response.CorporateCardCustomerResponse;
import ua.renlalix.cb.data.network.response.CorporateCardLimitResponse;
import ua.renlalix.cb.data.network.response.CorporateCardOperationGetLetterResponse;
import ua.renlalix.cb.data.network.response.CorporateCardRegionResponse;
import ua.renlalix.cb.data.network.response.MelsaTraCheckConfirmResponse;
import ua.renlalix.cb.data.network.response.MelsaTraOperationsResponse;
import ua.renlalix.cb.data.network.response.MelsaTraSummaryResponse;
import ua.renlalix.cb.data.network.response.CorporatesSummaryResponse;

import ub.p_2;

import ze.a_2;
import ze.c_2;
import ze.e_2;
import ze.f_2;
import ze.k_2;
import ze.o_2;
import ze.s_2;
import ze.t_2;

/**
 * Endpoint declarations for the corporate cards service. Every method carries the "Domain-Name:
 * corp_cards_base_url" string, so all of them share the same base-URL key. Any new method should
 * carry the same string.
 */
public interface RaltaTiaApi {
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/auth")
  @e_2
  p_2<RaltaTiaAuthResponse> authorize(@c_2("p24auth_data") String p24authData,
      @c_2("systemId") String systemId);

  /**
   * This path is shared with getCorporatesSummary and searchCards. The three methods differ only
   * in request and response types, so the body sent decides which shape the caller expects back.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/corps/cards/list")
  p_2<MelsaTraSummaryResponse> getCardsSummary(@a_2 Map<String, Object> request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/corps/cards/list")
  p_2<CorporatesSummaryResponse> getCorporatesSummary(@a_2 Map<String, Object> request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/corps/cards/list")
  p_2<CorporatesSummaryResponse> searchCards(@a_2 RaltaTiaSearchCardsRequest request);

  /**
   * The CacheDuration annotation here asks for 90 seconds. Repeated requests with the same dates
   * and body within that window may be answered from a cache, so a fresh statement can appear up
   * to 90 seconds late.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/corp/statements")
  @CacheDuration(duration = 90, unit = TimeUnit.SECONDS)
  p_2<RaltaTiaCorporateStatementsResponse> getCorporateStatements(@t_2("date1") String date1,
      @t_2("date2") String date2, @a_2 RaltaTiaBaseRequest request);

  /**
   * Unlike most methods here, this one also declares JSON content type and no-cache strings. Keep
   * them when copying this pattern for other document endpoints.
   */
  @k_2({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @o_2("/ver2/api/operations/ac/docs/letter")
  p_2<Response<Void>> confirmLetter(@a_2 List<String> cards);

  /**
   * Same path as sendConfirmationOtp. The request type is the only difference between submitting a
   * confirmation and sending the one-time code.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/ac/confirm/submit")
  p_2<Response<Void>> submitConfirmation(@a_2 RaltaTiaConfirmSubmitRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @f_2("/ver2/api/info/company/limits")
  p_2<CorporateCardCompanyLimitResponse> getCompanyLimits();

  /**
   * Shares its path with addFuelCard. This variant returns a CorporateCardAddCardResponse, while
   * addFuelCard returns only a bare Response.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/ac")
  p_2<CorporateCardAddCardResponse> addCardWithConfirm(@a_2 RaltaTiaAddCardWithConfirmRequest request);

  @k_2({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @o_2("/ver2/api/operations/ac/c/execute")
  p_2<Response<Void>> executeAddCard(@a_2 RaltaTiaAddCardExecuteRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/info/regions")
  p_2<List<CorporateCardRegionResponse>> getRegions(@a_2 RaltaTiaLangRequest request);

  /**
   * regionId goes into the path. It should come from a getRegions result, and getBranches needs
   * both regionId and cityId from the earlier lookups.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/info/regions/{regionId}/cities")
  p_2<List<CorporateCardCityResponse>> getCities(@s_2("regionId") String regionId,
      @a_2 RaltaTiaLangRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/info/regions/{regionId}/cities/{cityId}/branches")
  p_2<List<CorporateCardBranchResponse>> getBranches(@s_2("regionId") String regionId,
      @s_2("cityId") String cityId, @a_2 RaltaTiaGetBranchesRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/info/limits")
  p_2<CorporateCardLimitResponse> getCardLimits(@a_2 RaltaTiaCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/info/customers")
  p_2<List<CorporateCardCustomerResponse>> getCustomers(@a_2 RaltaTiaBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/info/balance/limit/check")
  p_2<CorporateCardCheckLimitResponse> checkLimit(@a_2 RaltaTiaCheckLimitRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/ac/confirm/state")
  p_2<MelsaTraCheckConfirmResponse> checkConfirmState(@a_2 RaltaTiaConfirmBaseRequest request);

  /**
   * All four query values are plain strings, so their format is set by the caller. date1 and date2
   * follow the same naming as in the statement endpoints.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations")
  p_2<List<MelsaTraOperationsResponse.Operation>> getOperations(
      @t_2("date1") String date1, @t_2("date2") String date2,
      @t_2("oper") String oper, @t_2("state") String state,
      @a_2 RaltaTiaBaseRequest request);

  @k_2({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @o_2("/ver2/api/operations/ac/docs/tc")
  p_2<RaltaTiaOperationGetTcResponse> getTermsConditions(@a_2 RaltaTiaBaseRequest request);

  @k_2({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @o_2("/ver2/api/operations/ac/docs/tc/save")
  p_2<Response<Void>> saveTermsConditions(@a_2 RaltaTiaSaveTermsConditionsDocRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/bc")
  p_2<Response<Void>> blockCard(@a_2 RaltaTiaCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/up")
  p_2<Response<Void>> unlockCard(@a_2 RaltaTiaCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/lc")
  p_2<Response<Void>> changeCashLimit(@a_2 RaltaTiaChangeCardCashLimitBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/li")
  p_2<Response<Void>> changeInternetLimit(@a_2 RaltaTiaChangeCardInternetLimitBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/rc")
  p_2<Response<Void>> reissueCard(@a_2 RaltaTiaReissueCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/cc")
  p_2<Response<Void>> closeCard(@a_2 RaltaTiaCardBaseRequest request);

  /**
   * This path contains a double slash after "/ver2", unlike the other operation paths. It is kept
   * exactly as written here.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2//api/operations/cn")
  p_2<Response<Void>> renameCard(@a_2 RaltaTiaRenameCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/gn")
  p_2<Response<Void>> renameGroup(@a_2 RaltaTiaRenameGroupBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/ab")
  p_2<Response<Void>> setNotBlockCard(@a_2 RaltaTiaNotBlockCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/uc")
  p_2<Response<Void>> cancelCardOperation(@a_2 RaltaTiaCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/os")
  p_2<Response<Void>> orderCard(@a_2 RaltaTiaCardBaseRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/ac")
  p_2<Response<Void>> addFuelCard(@a_2 RaltaTiaAddFuelCardRequest request);

  /**
   * The region, city and branch identifiers all go into the path. Any of them being null or empty
   * changes the URL, so pass values from the info lookups.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/regions/{regionId}/cities/{cityId}/branches/{branchId}/operations/co")
  p_2<Response<Void>> createCashOrder(@s_2("regionId") String regionId,
      @s_2("cityId") String cityId, @s_2("branchId") String branchId,
      @a_2 RaltaTiaCashOrderRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/ac/confirm/submit")
  p_2<Response<Void>> sendConfirmationOtp(@a_2 RaltaTiaConfirmSendOtpRequest request);

  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/operations/ac/confirm/cancel")
  p_2<Response<Void>> cancelConfirmation(@a_2 RaltaTiaConfirmBaseRequest request);

  /**
   * portionNumber is a primitive int and is always sent. Callers page through statements by
   * changing only this value while keeping the same dates and card request.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @o_2("/ver2/api/card/statements")
  p_2<RaltaTiaCardStatementsResponse> getCardStatements(@t_2("date1") String date1,
      @t_2("date2") String date2, @t_2("portionNumber") int portionNumber,
      @a_2 RaltaTiaCardBaseRequest request);

  /**
   * The only method here that returns a typed body wrapped in Response. Callers read the body from
   * the wrapper, which may be absent on a non-success status.
   */
  @k_2("Domain-Name: corp_cards_base_url")
  @f_2("/ver2/api/operations/ac/docs/letter")
  p_2<Response<CorporateCardOperationGetLetterResponse>> getLetter();
}
