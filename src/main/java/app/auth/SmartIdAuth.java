/*
 * Authorizes the "smartid" module per company. Both the params fetch and the authenticate call
 * carry sessionKey, so callers pick the company through switchSession, which also clears the
 * cached authorization when the key changes.
 */
package app.auth;

import java.util.Map;

import app.config.CookieStore;
import app.smartid2.SmartIdApi;
import rest.errors.NetworkErrorConverter;
import retrofit2.Response;
import ua.renlalix.cb.data.network.request.SmartIdAuthRequest;
import io.reactivex.Single;

public class SmartIdAuth extends BaseAuth<Response<Void>> {

    private final SmartIdApi service;

    public SmartIdAuth(ExtAuthApi authApi,
                       SmartIdApi service,
                       CookieStore store,
                       NetworkErrorConverter scheduler) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    @Override
    protected Single<Map<String, String>> loadAuthParams() {
        // Reads sessionKey when the chain is subscribed, and it stays null until switchSession
        // sets it.
        return authApi.fetchExtAuthByCompany(getModuleName(), sessionKey);
    }

    @Override
    protected Single<Response<Void>> createRequest(String data) {
        return service.authenticate(new SmartIdAuthRequest(data), sessionKey);
    }

    @Override
    protected String getModuleName() {
        return "smartid";
    }

    @Override
    protected String getSessionName() {
        return "SMARTID_SESSION";
    }
}
