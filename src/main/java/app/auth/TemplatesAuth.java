/*
 * Authorizes the "tpm" templates module per company and implements TokenStore with Observable
 * wrappers around switchSession. sessionKey is the company id: it selects the params fetch and the
 * authorize call, and it keys a static map of client ids. createRequest marks the key's entry null
 * before the request, and onResult fills it on success.
 */
package app.auth;

import java.util.HashMap;
import java.util.Map;

import app.config.CompanySession;
import app.config.CookieStore;
import api.TemplatesAuthApi;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.data.network.request.TemplatesAuthRequest;
import ua.renlalix.cb.data.network.response.TemplatesAuthResponse;
import io.reactivex.Observable;
import io.reactivex.Single;
import auth.TokenStore;

public class TemplatesAuth extends BaseAuth<TemplatesAuthResponse>
        implements TokenStore {

    /**
     * Static and shared by all instances, keyed by company id. An entry holds null between a
     * request start and its success.
     */
    private static final Map<String, String> clientIdCache = new HashMap<>();

    private final TemplatesAuthApi service;

    private final CompanySession companySession;

    public TemplatesAuth(ExtAuthApi authApi,
                         CookieStore store,
                         NetworkErrorConverter scheduler,
                         TemplatesAuthApi service,
                         CompanySession companySession) {
        super(authApi, store, scheduler);
        this.service = service;
        this.companySession = companySession;
    }

    public static Map<String, String> getClientIdCache() {
        return clientIdCache;
    }

    @Override
    public <T> Observable<T> switchToSession(Observable<T> source, String sessionName) {
        // firstOrError keeps only the first item. An empty source fails with
        // NoSuchElementException, and the result emits at most one item.
        return this.switchSession(source.firstOrError(), sessionName).toObservable();
    }

    @Override
    public <T> Observable<T> switchToCompanySession(Observable<T> source) {
        // Same path as switchToSession, with the key taken from companySession when this method is
        // called.
        return this.switchSession(source.firstOrError(), companySession.getCompanyId()).toObservable();
    }

    @Override
    protected Single<Map<String, String>> loadAuthParams() {
        return authApi.fetchExtAuthByCompany(getModuleName(), sessionKey);
    }

    @Override
    protected Single<TemplatesAuthResponse> createRequest(String data) {
        // A HashMap accepts the null key and value, so this works even before any switchSession
        // call.
        clientIdCache.put(sessionKey, null);
        return service.authorize(new TemplatesAuthRequest(data), sessionKey);
    }

    @Override
    protected void onResult(TemplatesAuthResponse response) {
        super.onResult(response);
        // Written under the sessionKey current at success. If switchSession changes the key
        // meanwhile, the id lands under the new key.
        clientIdCache.put(sessionKey, response.getClientId());
    }

    @Override
    protected String getModuleName() {
        return "tpm";
    }

    @Override
    protected String getSessionName() {
        return "TPM_UK";
    }
}
