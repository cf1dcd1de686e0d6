/*
 * Authorizes the "acr" credits module through CreditsService and records the client's segment from
 * the reply. CreditsAuthClient callers read isEligible and getClientSegment, which hold values
 * from the last successful authorization and are false and 0 before the first one. An error with
 * code 451 is replaced by NoLegalEntityException before BaseAuth's error transformer.
 */
package app.auth;

import exceptions.ApiException;
import bg.NoLegalEntityException;

import rest.errors.NetworkErrorConverter;
import app.config.CookieStore;
import ua.renlalix.cb.data.network.request.AuthModuleRequest;
import ua.renlalix.cb.data.network.response.CreditsAuthResponse;
import io.reactivex.Single;
import app.credits.CreditsAuthClient;
import credit.order.CreditsService;

public class CreditsAuth extends BaseAuth<CreditsAuthResponse>
        implements CreditsAuthClient {

    private final CreditsService service;

    private boolean eligible;
    /**
     * Kept as received, and also the input from which eligible is derived in onResult.
     */
    private int clientSegment;

    public CreditsAuth(ExtAuthApi authApi,
                       CreditsService service,
                       CookieStore store,
                       NetworkErrorConverter scheduler) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    @Override
    public boolean isEligible() {
        return eligible;
    }

    @Override
    public int getClientSegment() {
        return clientSegment;
    }

    @Override
    protected Single<CreditsAuthResponse> createRequest(String data) {
        return service.authorize(new AuthModuleRequest(data, "p24v3"));
    }

    @Override
    protected Single<CreditsAuthResponse> onLoadError(Throwable error) {
        // Example: an ApiException with code 451 from the params fetch or the credits request
        // becomes NoLegalEntityException. A 500 passes to the default unchanged.
        if (error instanceof ApiException && ((ApiException) error).getCode() == 451) {
            return Single.error(new NoLegalEntityException());
        }
        return super.onLoadError(error);
    }

    @Override
    protected void onResult(CreditsAuthResponse response) {
        clientSegment = response.getClientSegment();
        // Example: segment 3 or 4 gives true, and segment 2 gives false.
        eligible = clientSegment == 3 || clientSegment == 4;
    }

    @Override
    protected String getModuleName() {
        return "acr";
    }

    @Override
    protected String getSessionName() {
        return "ACR_UK";
    }
}
