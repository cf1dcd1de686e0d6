/*
 * Builds network and account services. These are a PaymentsApi from Retrofit, a LoginRepository
 * from session, auth and storage objects, and a payments service implementation. That service
 * takes a PaymentsApi together with error handlers and session state. The module keeps no state,
 * so each result depends only on its arguments.
 */
package app.di2;

import app.account.LoginRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import auth.AuthApi;
import app.config.CompanySession;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.ServerErrorTransformers;
import data.repository.OfflineStorage;
import network.api.PaymentsApi;
import retrofit2.Retrofit;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

public class ServiceModule {

    /**
     * The PaymentsApi comes from create on the injected Retrofit; any reuse across calls is decided by
     * the component.
     */
    PaymentsApi createApi(Retrofit retrofit) {
        return retrofit.create(PaymentsApi.class);
    }

    /**
     * Forwards all six arguments unchanged to the LoginRepository constructor; nothing is cached,
     * so each call yields a new repository.
     */
    LoginRepository createLqService(AppContextProvider appContextProvider, UserSession userSession, SessionData sessionData, AuthApi authApi, SessionClient sessionClient, OfflineStorage offlineStorage) {
        return new LoginRepository(appContextProvider, userSession, sessionData, authApi, sessionClient, offlineStorage);
    }

    /**
     * Returns the concrete service implementation typed as its API interface, so injection sites
     * depend only on the interface; the PaymentsApi parameter is the type createApi produces.
     */
    Privat24Api createPrivat24Service(AppContextProvider appContextProvider, PaymentsApi paymentsApi, ErrorTransformers errorTransformers, PaymentErrorHandler paymentErrorHandler, ServerErrorTransformers serverErrorTransformers, SessionData sessionData, CompanySession companySession, SessionClient sessionClient) {
        return new Privat24ServiceImpl(appContextProvider, paymentsApi, errorTransformers, paymentErrorHandler, serverErrorTransformers, sessionData, companySession, sessionClient);
    }
}
