/*
 * Authorizes the "tp" tariff plan module and records the viewing and changing rights plus a client
 * id from the reply. createRequest clears both before each attempt, so a failed attempt leaves
 * them null. clientId is static and shared across instances, while rights belong to this instance.
 */
package app.auth;

import app.config.CookieStore;
import app.tariff.TariffPlanApi;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.data.network.request.AuthServiceRequest;
import ua.renlalix.cb.data.network.response.TariffPlanAuthResponse;
import io.reactivex.Single;

public class TariffPlanAuth extends BaseAuth<TariffPlanAuthResponse> {

    /**
     * Static, so the last successful authorization of any instance decides what getClientId
     * returns.
     */
    private static String clientId;
    private final TariffPlanApi service;
    private TariffPlanRights rights;

    public TariffPlanAuth(ExtAuthApi authApi,
                          CookieStore store,
                          NetworkErrorConverter scheduler,
                          TariffPlanApi service) {
        super(authApi, store, scheduler);
        // The stored session value is removed at construction, so the first authorize finds no
        // live session and authorizes.
        store.removeKey(getSessionName());
        this.service = service;
    }

    public static String getClientId() {
        return clientId;
    }

    @Override
    protected Single<TariffPlanAuthResponse> createRequest(String data) {
        // Reset before the request so readers see null while an attempt is running and after it
        // fails.
        clientId = null;
        rights = null;
        return service.authorize(new AuthServiceRequest(data));
    }

    @Override
    protected void onResult(TariffPlanAuthResponse response) {
        super.onResult(response);
        rights = new TariffPlanRights(response.isCanView(), response.isCanChange());
        // Set only after rights, inside doOnSuccess, before the caller's request subscribes.
        clientId = response.getClientId();
    }

    public TariffPlanRights getRights() {
        return rights;
    }

    @Override
    protected String getModuleName() {
        return "tp";
    }

    @Override
    protected String getSessionName() {
        return "TP_UK";
    }

    public static class TariffPlanRights {

        private final boolean canChange;
        private final boolean canView;

        public TariffPlanRights(boolean canView, boolean canChange) {
            this.canView = canView;
            this.canChange = canChange;
        }

        public boolean getCanChange() {
            return canChange;
        }

        public boolean getCanView() {
            return canView;
        }
    }
}
