package app.teldelia;

import retrofit2.Response;

import ua.renlalix.cb.data.network.request.TeldeLiaSaveRequest;
import ua.renlalix.cb.data.network.response.TeldeLiaResponse;

import rx.Single;

import http.Body;
import http.Get;
import http.Headers;
import http.Post;

/**
 * Both calls go to the same path with caching disabled, and the Domain-Name header selects the
 * base URL.
 */
public interface TeldeLiaApi {

    @Get("/api/tabs/settings")
    @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
    Single<TeldeLiaResponse> getTeldeLia();

    @Post("/api/tabs/settings")
    @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
    Single<Response<Void>> saveTeldeLia(@Body TeldeLiaSaveRequest request);
}
