/*
 * Authorizes module "231" through QuariViaApi.authorizeP24 with fixed extra arguments, tracked
 * under the "WRM_PROXY_COOKIE" session name, with no result hook.
 */
package app.auth;

import app.config.CookieStore;
import rest.errors.NetworkErrorConverter;
import retrofit2.Response;
import quarivia.sign.QuariViaApi;
import io.reactivex.Single;

public class WrmProxyAuth extends BaseAuth<Response<Void>> {

    private final QuariViaApi service;

    public WrmProxyAuth(ExtAuthApi authApi,
                        QuariViaApi service,
                        CookieStore store,
                        NetworkErrorConverter scheduler) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    @Override
    protected Single<Response<Void>> createRequest(String data) {
        return service.authorizeP24(data, "p24v3");
    }

    @Override
    protected String getModuleName() {
        return "231";
    }

    @Override
    protected String getSessionName() {
        return "WRM_PROXY_COOKIE";
    }
}
