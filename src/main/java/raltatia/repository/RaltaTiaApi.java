/*
 * Declares the Retrofit endpoints of the corporate cards backend. Each method returns an RxJava
 * Single that makes its HTTP call when subscribed, and makes it again on each new subscription.
 * Reads and writes alike are mostly POSTs that carry a body built from a request class; only
 * getCompanyLimits and getLetter use GET. A method typed Single<T> fails with an HTTP error on a
 * non-2xx status. A method typed Single<Response<...>> succeeds with the raw response, so its
 * caller must check the status itself. Every path starts with a slash, so Retrofit resolves it
 * against the host root of the base URL and drops any path the base URL has.
 */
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

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every endpoint carries the same Domain-Name header value, and Retrofit sends it as an ordinary
 * request header. A new endpoint should use the identical string so that it is handled like the
 * others.
 */
public interface RaltaTiaApi {
  /**
   * Sends both values as application/x-www-form-urlencoded fields, which Retrofit URL-encodes. The
   * other endpoints send a serialized body or no body at all.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/auth")
  @FormUrlEncoded
  Single<RaltaTiaAuthResponse> authorize(@Field("p24auth_data") String p24authData,
      @Field("systemId") String systemId);

  /**
   * getCorporatesSummary and searchCards post to this same path. The three methods differ only in
   * the body they send and the type the response is parsed into, so which fields are read depends
   * on the method chosen, not on the URL.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/corps/cards/list")
  Single<MelsaTraSummaryResponse> getCardsSummary(@Body Map<String, Object> request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/corps/cards/list")
  Single<CorporatesSummaryResponse> getCorporatesSummary(@Body Map<String, Object> request);

  /**
   * Uses the same list path as the two methods above, but sends a typed request instead of a
   * free-form map, and parses the result as a corporates summary.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/corps/cards/list")
  Single<CorporatesSummaryResponse> searchCards(@Body RaltaTiaSearchCardsRequest request);

  /**
   * This is the only endpoint here annotated with a cache duration, set to 90 seconds. The dates
   * go in the query string next to the body, and Retrofit leaves a null date out of the URL rather
   * than sending it empty.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/corp/statements")
  @CacheDuration(duration = 90, unit = TimeUnit.SECONDS)
  Single<RaltaTiaCorporateStatementsResponse> getCorporateStatements(@Query("date1") String date1,
      @Query("date2") String date2, @Body RaltaTiaBaseRequest request);

  /**
   * Posts the card list as the JSON body, with Content-Type set explicitly and Cache-Control:
   * no-cache sent as a request header. getLetter reads from this same path with GET.
   */
  @Headers({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @POST("/ver2/api/operations/ac/docs/letter")
  Single<Response<Void>> confirmLetter(@Body List<String> cards);

  /**
   * sendConfirmationOtp posts to the same path with the same header. The two calls differ only in
   * their request body type.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/ac/confirm/submit")
  Single<Response<Void>> submitConfirmation(@Body RaltaTiaConfirmSubmitRequest request);

  /**
   * Takes no parameters and no body, so the request is fixed apart from the headers.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @GET("/ver2/api/info/company/limits")
  Single<CorporateCardCompanyLimitResponse> getCompanyLimits();

  /**
   * addFuelCard posts to the same path. This variant parses a response body, while addFuelCard
   * returns only the raw response.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/ac")
  Single<CorporateCardAddCardResponse> addCardWithConfirm(@Body RaltaTiaAddCardWithConfirmRequest request);

  /**
   * Uses the same header set as confirmLetter. The status of the returned Response is the only
   * signal of success.
   */
  @Headers({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @POST("/ver2/api/operations/ac/c/execute")
  Single<Response<Void>> executeAddCard(@Body RaltaTiaAddCardExecuteRequest request);

  /**
   * The paths nest city under region and branch under city. getCities therefore needs a region id,
   * and getBranches needs both a region id and a city id.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/info/regions")
  Single<List<CorporateCardRegionResponse>> getRegions(@Body RaltaTiaLangRequest request);

  /**
   * Retrofit URL-encodes the region id into the path. A null regionId makes Retrofit throw an
   * IllegalArgumentException while it builds the request, before anything is sent.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/info/regions/{regionId}/cities")
  Single<List<CorporateCardCityResponse>> getCities(@Path("regionId") String regionId,
      @Body RaltaTiaLangRequest request);

  /**
   * Both ids must be non-null for the path to build. The body is a branch-specific request type
   * rather than the language-only request used for regions and cities.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/info/regions/{regionId}/cities/{cityId}/branches")
  Single<List<CorporateCardBranchResponse>> getBranches(@Path("regionId") String regionId,
      @Path("cityId") String cityId, @Body RaltaTiaGetBranchesRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/info/limits")
  Single<CorporateCardLimitResponse> getCardLimits(@Body RaltaTiaCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/info/customers")
  Single<List<CorporateCardCustomerResponse>> getCustomers(@Body RaltaTiaBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/info/balance/limit/check")
  Single<CorporateCardCheckLimitResponse> checkLimit(@Body RaltaTiaCheckLimitRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/ac/confirm/state")
  Single<MelsaTraCheckConfirmResponse> checkConfirmState(@Body RaltaTiaConfirmBaseRequest request);

  /**
   * Retrofit omits any query parameter whose value is null. Passing null for oper or state removes
   * that parameter from the URL, while the body is still sent as given.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations")
  Single<List<MelsaTraOperationsResponse.Operation>> getOperations(
      @Query("date1") String date1, @Query("date2") String date2,
      @Query("oper") String oper, @Query("state") String state,
      @Body RaltaTiaBaseRequest request);

  /**
   * getTermsConditions and saveTermsConditions share the no-cache header set. The save path is the
   * fetch path followed by /save.
   */
  @Headers({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @POST("/ver2/api/operations/ac/docs/tc")
  Single<RaltaTiaOperationGetTcResponse> getTermsConditions(@Body RaltaTiaBaseRequest request);

  @Headers({
      "Domain-Name: corp_cards_base_url",
      "Content-Type: application/json",
      "Cache-Control: no-cache"
  })
  @POST("/ver2/api/operations/ac/docs/tc/save")
  Single<Response<Void>> saveTermsConditions(@Body RaltaTiaSaveTermsConditionsDocRequest request);

  /**
   * The card operations from here through addFuelCard each post to an operations path ending in a
   * two-letter code. Apart from addFuelCard, they send a card-level request. Each returns only the
   * raw Response, so a rejected operation appears as a non-successful status, not as an error in
   * the Single.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/bc")
  Single<Response<Void>> blockCard(@Body RaltaTiaCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/up")
  Single<Response<Void>> unlockCard(@Body RaltaTiaCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/lc")
  Single<Response<Void>> changeCashLimit(@Body RaltaTiaChangeCardCashLimitBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/li")
  Single<Response<Void>> changeInternetLimit(@Body RaltaTiaChangeCardInternetLimitBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/rc")
  Single<Response<Void>> reissueCard(@Body RaltaTiaReissueCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/cc")
  Single<Response<Void>> closeCard(@Body RaltaTiaCardBaseRequest request);

  /**
   * The path is used exactly as written. Any change to it alters the URL requested for this
   * operation.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2//api/operations/cn")
  Single<Response<Void>> renameCard(@Body RaltaTiaRenameCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/gn")
  Single<Response<Void>> renameGroup(@Body RaltaTiaRenameGroupBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/ab")
  Single<Response<Void>> setNotBlockCard(@Body RaltaTiaNotBlockCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/uc")
  Single<Response<Void>> cancelCardOperation(@Body RaltaTiaCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/os")
  Single<Response<Void>> orderCard(@Body RaltaTiaCardBaseRequest request);

  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/ac")
  Single<Response<Void>> addFuelCard(@Body RaltaTiaAddFuelCardRequest request);

  /**
   * This path has no /info segment, unlike the lookups above, and adds a branch id under region
   * and city. All three ids are URL-encoded into the path and must be non-null.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/regions/{regionId}/cities/{cityId}/branches/{branchId}/operations/co")
  Single<Response<Void>> createCashOrder(@Path("regionId") String regionId,
      @Path("cityId") String cityId, @Path("branchId") String branchId,
      @Body RaltaTiaCashOrderRequest request);

  /**
   * Same path and headers as submitConfirmation; only the body type differs.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/ac/confirm/submit")
  Single<Response<Void>> sendConfirmationOtp(@Body RaltaTiaConfirmSendOtpRequest request);

  /**
   * Takes the same request type as checkConfirmState, so one confirmation request object can feed
   * both calls.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/operations/ac/confirm/cancel")
  Single<Response<Void>> cancelConfirmation(@Body RaltaTiaConfirmBaseRequest request);

  /**
   * portionNumber is a primitive int, so it always appears in the URL. The nullable date strings
   * are dropped when null.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @POST("/ver2/api/card/statements")
  Single<RaltaTiaCardStatementsResponse> getCardStatements(@Query("date1") String date1,
      @Query("date2") String date2, @Query("portionNumber") int portionNumber,
      @Body RaltaTiaCardBaseRequest request);

  /**
   * The response is wrapped, so on a non-2xx status the Single still succeeds and body() is null.
   * Read the letter only after isSuccessful() returns true.
   */
  @Headers("Domain-Name: corp_cards_base_url")
  @GET("/ver2/api/operations/ac/docs/letter")
  Single<Response<CorporateCardOperationGetLetterResponse>> getLetter();
}
