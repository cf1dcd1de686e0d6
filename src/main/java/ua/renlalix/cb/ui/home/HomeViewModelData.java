/*
 * Immutable holder of one AuthDataModel, set at construction and passed into the home view models.
 */
package ua.renlalix.cb.ui.home;

import app.payment.model.AuthDataModel;

public class HomeViewModelData {
    private final AuthDataModel authData;

    public HomeViewModelData(AuthDataModel authData) {
        this.authData = authData;
    }

    public AuthDataModel getAuthData() {
        return authData;
    }
}
