/*
 * Exposes the login repository plus the payments and bank API clients; PresentationComponent
 * supplies all three.
 */
package ua.renlalix.cb.app.injection.components;

import network.api.PaymentsApi;

import app.account.Privat24Api;
import app.account.LoginRepository;

public interface CoreComponent {
    LoginRepository getLoginRepository();

    PaymentsApi getPaymentsApi();

    Privat24Api getBankApi();
}
