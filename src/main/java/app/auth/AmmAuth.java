/*
 * Authorizes the "amm" module session. BaseAuth fetches the module's auth data, and createRequest
 * sends it through CloseAccountApi wrapped in an AmmClientAuthRequest, which yields a raw response
 * body. The session is tracked under the "AMM_UK" name, and no result hook is overridden.
 */
package app.auth;

import okhttp3.ResponseBody;

import app.closeaccount.CloseAccountApi;
import app.config.CookieStore;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.data.network.request.AmmClientAuthRequest;
import io.reactivex.Single;

public class AmmAuth extends BaseAuth<ResponseBody> {

    private final CloseAccountApi service;

    public AmmAuth(ExtAuthApi authApi,
                   CloseAccountApi service,
                   CookieStore store,
                   NetworkErrorConverter scheduler) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    @Override
    protected Single<ResponseBody> createRequest(String data) {
        return service.authorize(new AmmClientAuthRequest(data));
    }

    @Override
    protected String getModuleName() {
        return "amm";
    }

    @Override
    protected String getSessionName() {
        return "AMM_UK";
    }
}
