/*
 * Retrofit declarations of two POST endpoints: one posts an auth request and returns the raw
 * response body, the other posts a document request and returns a parsed operation result. Both
 * carry the same Domain-Name header.
 */
package app.closeaccount;

import okhttp3.ResponseBody;
import ua.renlalix.cb.data.network.request.AmmClientAuthRequest;
import ua.renlalix.cb.data.network.request.SendCloseAccountDocRequest;
import ua.renlalix.cb.data.network.response.ElectronicDocumentOperationResponse;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CloseAccountApi {

  @Headers({
    "Domain-Name: amm_base_url"
  })
  @POST("/api/auth")
  Single<ResponseBody> authorize(@Body AmmClientAuthRequest request2);

  /**
   * companyId travels as a query parameter, while the document request goes in the JSON body.
   */
  @Headers({
    "Domain-Name: amm_base_url",
    "Content-Type: application/json",
    "Cache-Control: no-cache"
  })
  @POST("/api/order/close/sendfile")
  Single<ElectronicDocumentOperationResponse> sendCloseAccountFile(
    @Query("companyId") String companyId, @Body SendCloseAccountDocRequest request
  );

}
