/*
 * Loads the auth confirmation, using a confirmation-required flag that is set before the request.
 */
package ua.renlalix.cb.ui.auth;

import ua.renlalix.cb.core.entity.AuthConfirmEntity;

import io.reactivex.Single;

public interface AuthConfirmSource {
    void setConfirmRequired(boolean confirmRequired);
    Single<AuthConfirmEntity> getAuthConfirm();
}
