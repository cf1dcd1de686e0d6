/*
 * Retrofit declaration of the marketplace endpoints for menu actions, ratings and authentication,
 * each returning an RxJava Single. Every endpoint sends the Domain-Name header with
 * market_place_base_url, and all but authenticate also send Cache-Control: no-cache. The POST
 * calls return Response<Void>, so callers judge their outcome by HTTP status alone.
 */
package app.jalvotor;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import ua.renlalix.cb.data.network.request.AuthServiceRequest;
import ua.renlalix.cb.data.network.response.JalvoTorResponse;
import ua.renlalix.cb.data.network.response.GetReviewResponse;

import io.reactivex.Single;

public interface JalvoTorApi {

  @GET("/mpma/get_menu_str")
  @Headers({
    "Domain-Name: market_place_base_url",
    "Cache-Control: no-cache"
  })
  Single<JalvoTorResponse> getMenu();

  @Headers({
    "Domain-Name: market_place_base_url",
    "Cache-Control: no-cache"
  })
  @POST("/mpma/set_menu_str")
  Single<Response<Void>> setMenu(@Body JalvoTorResponse menuItems);

  @GET("/mpma/get_rating")
  @Headers({
    "Domain-Name: market_place_base_url",
    "Cache-Control: no-cache"
  })
  Single<GetReviewResponse> getRating();

  @Headers({
    "Domain-Name: market_place_base_url",
    "Cache-Control: no-cache"
  })
  @POST("/mpma/add_rating")
  Single<Response<Void>> addRating(@Body Map<String, Object> ratingBody);

  @Headers("Domain-Name: market_place_base_url")
  @POST("/mpma/auth")
  Single<Response<Void>> authenticate(@Body AuthServiceRequest body);

}
