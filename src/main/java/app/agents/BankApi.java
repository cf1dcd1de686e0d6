/*
 * Declares the Retrofit endpoints the repository calls, each returning an RxJava Single and
 * sending the same Domain-Name and no-cache headers. Account and balance calls take an optional
 * company id, and agent search takes a path id plus five query values.
 */
package app.agents;

import java.util.List;

import ua.renlalix.cb.data.network.request.CardInfoRequest;
import ua.renlalix.cb.data.network.response.AccountBalanceResponse;
import ua.renlalix.cb.data.network.response.AccountResponse;
import ua.renlalix.cb.data.network.response.AgentsResponse;
import ua.renlalix.cb.data.network.response.CardResponse;
import ua.renlalix.cb.data.network.response.ListResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BankApi {
  @GET("/api/accounts/v2")
  @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
  Single<ListResponse<AccountResponse>> getAccounts(@Query("company_id") String companyIdentifier);

  /**
   * Retrofit encodes this account number itself, unlike the agent search values.
   */
  @GET("/api/balance/{accountNumber}")
  @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
  Single<AccountBalanceResponse> getAccountBalance(
      @Path("accountNumber") String accountNumber, @Query("company_id") String companyId);

  @GET("/api/cards/")
  @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
  Single<List<CardResponse>> getCards();

  @POST("/api/cards/info")
  @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
  Single<CardResponse> postCardInfo(@Body CardInfoRequest request);

  /**
   * Every value here is declared encoded, so Retrofit inserts it exactly as given. Callers must
   * encode beforehand, and null query values are left out of the URL.
   */
  @GET("/api/v2/agentsearch/{ekbId}")
  @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
  Single<AgentsResponse> searchAgents(@Path(value = "ekbId", encoded = true) String ekbId,
      @Query(value = "focus_field", encoded = true) String focusField,
      @Query(value = "flInBank", encoded = true) String flInBank,
      @Query(value = "recipient_nceo", encoded = true) String recipientNceo,
      @Query(value = "payment_naming", encoded = true) String paymentNaming,
      @Query(value = "recipient_account", encoded = true) String recipientAccount);
}
