/*
 * Fetches the auth confirmation from LoginRepository and passes along the flag stored beforehand
 * through setConfirmRequired.
 */
package ua.renlalix.cb.ui.auth;

import app.account.LoginRepository;

import ua.renlalix.cb.core.entity.AuthConfirmEntity;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class AuthConfirmSourceImpl implements AuthConfirmSource {
    private final LoginRepository api;
    private boolean confirmRequired;

    public AuthConfirmSourceImpl(LoginRepository api) {
        this.api = api;
    }

    @Override
    public void setConfirmRequired(boolean confirmRequired) {
        this.confirmRequired = confirmRequired;
    }

    @Override
    public Single<AuthConfirmEntity> getAuthConfirm() {
        // defer reads confirmRequired on each subscription, not when getAuthConfirm is called, so
        // a flag changed after this returns still applies when the Single is subscribed.
        return Single.defer(this::requestAuthConfirm);
    }

    private SingleSource requestAuthConfirm() throws Exception {
        return api.confirmAuth(confirmRequired);
    }
}
