/*
 * Authorizes the "deposit" module and captures details from the reply. createRequest chooses
 * between two deposit APIs by the offline flag in SessionData, with the same request body for
 * both. onResult stores the VIP flag and passes the legal-entity id string to EkbIdInterceptor,
 * and that runs before the caller's request.
 */
package app.auth;

import app.config.CookieStore;
import app.config.SessionData;
import app.deposit.data.DepositApi;
import app.deposit.data.DepositApiV3;
import app.network.EkbIdInterceptor;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.data.network.request.DepositsAuthRequest;
import ua.renlalix.cb.data.network.response.DepositsAuthModuleResponse;
import io.reactivex.Single;
import xf.DepositsAuthClient;

public class DepositsAuth extends BaseAuth<DepositsAuthModuleResponse>
        implements DepositsAuthClient {

    private final DepositApi depositsService;
    private final DepositApiV3 vipDepositsService;

    private final SessionData featureFlags;
    /**
     * Updated from each successful authorization, and false until the first one.
     */
    private boolean vip;

    public DepositsAuth(ExtAuthApi authApi,
                        CookieStore store,
                        NetworkErrorConverter scheduler,
                        DepositApi depositsService,
                        DepositApiV3 vipDepositsService,
                        SessionData featureFlags) {
        super(authApi, store, scheduler);
        this.depositsService = depositsService;
        this.vipDepositsService = vipDepositsService;
        this.featureFlags = featureFlags;
    }

    @Override
    protected Single<DepositsAuthModuleResponse> createRequest(String data) {
        // isOffline() is read on each authorization, so a flag change takes effect at the next
        // createRequest.
        if(featureFlags.isOffline()) return vipDepositsService.depositAuth(new DepositsAuthRequest(data, "p24v3"));
        return depositsService.depositAuth(new DepositsAuthRequest(data, "p24v3"));
    }

    @Override
    protected void onResult(DepositsAuthModuleResponse response) {
        vip = response.isVip();
        // The call is static, so the value is not scoped to this instance and is set again by
        // every successful authorization.
        EkbIdInterceptor.setEkbIdJur(response.getEkbIdJurStr());
    }

    @Override
    protected String getModuleName() {
        return "deposit";
    }

    @Override
    protected String getSessionName() {
        return "DEPO_UK";
    }
}
