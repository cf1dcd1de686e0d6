/*
 * Dagger factory that creates a fresh DepositsAuth from six providers on every get call.
 */
package app.auth;

import app.config.CookieStore;
import app.config.SessionData;
import app.deposit.data.DepositApi;
import app.deposit.data.DepositApiV3;
import dagger.internal.Factory;
import rest.errors.NetworkErrorConverter;
import javax.inject.Provider;

public final class DepositsAuthFactory implements Factory<DepositsAuth> {
    private final Provider<ExtAuthApi> authApiProvider;

    private final Provider<CookieStore> storeProvider;

    private final Provider<NetworkErrorConverter> schedulerProvider;

    private final Provider<DepositApi> depositsServiceProvider;
    private final Provider<DepositApiV3> vipDepositsServiceProvider;
    private final Provider<SessionData> featureFlagsProvider;

    /**
     * Providers are held unresolved, in the same order as DepositsAuth's constructor: auth api,
     * store, error converter, the two deposit APIs, and session flags.
     */
    public DepositsAuthFactory(Provider<ExtAuthApi> provider, Provider<CookieStore> provider2, Provider<NetworkErrorConverter> provider3,
                               Provider<DepositApi> provider4, Provider<DepositApiV3> provider5, Provider<SessionData> provider6
    ) {
        this.authApiProvider = provider;
        this.storeProvider = provider2;
        this.schedulerProvider = provider3;
        this.depositsServiceProvider = provider4;
        this.vipDepositsServiceProvider = provider5;
        this.featureFlagsProvider = provider6;
    }

    public static DepositsAuthFactory create(Provider<ExtAuthApi> provider, Provider<CookieStore> provider2, Provider<NetworkErrorConverter> provider3, Provider<DepositApi> provider4, Provider<DepositApiV3> provider5, Provider<SessionData> provider6) {
        return new DepositsAuthFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public DepositsAuth get() {
        // Resolves every provider on each call, so each DepositsAuth gets its own vip field and
        // cached authorization. Any service or flags object those providers return is shared only
        // if the providers themselves share it.
        return new DepositsAuth(this.authApiProvider.get(),
                this.storeProvider.get(),
                this.schedulerProvider.get(),
                this.depositsServiceProvider.get(),
                this.vipDepositsServiceProvider.get(),
                this.featureFlagsProvider.get());
    }
}
