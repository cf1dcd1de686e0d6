/*
 * Supplies the home screen's dependencies: the actions router, the current company read from the
 * channel bridge, API interfaces built by Retrofit, and the repositories and services assembled
 * from those interfaces. The API methods create interfaces from a shared Retrofit instance. The
 * repository and service methods then take those interfaces as arguments, so the APIs are resolved
 * before them. The generated factories shown for the router, the company and the company entity
 * reject a null result.
 */
package ua.renlalix.cb.ui.home;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import app.account.AccountStatementRepository;
import app.account.FeaRepository;
import app.actions.ActionsRouter;
import app.actions.InMemoryActionsRepository;
import app.actions.RemoteActionsRepository;
import app.analytics.SessionClient;
import network.api.FeaApi;
import network.api.PaymentsApi;
import network.api.StatementsApi;
import app.config.CookieStore;
import app.config.DeviceInfo;
import app.config.SessionData;
import data.StatementsService;
import app.errors.ErrorTransformers;
import app.errors.ServerErrorTransformers;
import fea.FeaAnalytics;
import app.rest.mapping.SwiftRequisitesMapper;
import retrofit2.Retrofit;
import company.actions.JalvoTorService;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;

public class HomeModule {

    /**
     * Returns an ActionsRouter typed as JalvoTorService; both repositories arrive as Lazy, so
     * neither is created until the router asks for it.
     */
    JalvoTorService provideHomeDependency(
            SessionData sessionData,
            Lazy<RemoteActionsRepository> remoteRepository,
            Lazy<InMemoryActionsRepository> localRepository) {
        return new ActionsRouter(
                sessionData,
                remoteRepository,
                localRepository
        );
    }

    /**
     * A missing company is reported to Crashlytics but still returned.
     * HomeModule_ProvideCompanyFactory then rejects the null with a NullPointerException, so the
     * failure happens after the report has been logged.
     */
    Company provideCompany(ModuleChannelBridge flutterBridge) {
        Company company = flutterBridge.getCurrentCompany();
        if (company == null)
            FirebaseCrashlytics.getInstance().recordException(new Exception("provideCompany return null."));
        return company;
    }

    /**
     * Unlike provideCompany, this method does not log a null entity; the null goes straight to the
     * check in HomeModule_ProvideCompanyEntityFactory.
     */
    CompanyEntity provideCompanyEntity(ModuleChannelBridge flutterBridge) {
        return flutterBridge.getCompanyEntity();
    }

    StatementsService provideStatementsService(StatementsApi statementsApi, PaymentsApi paymentsApi, ErrorTransformers errorTransformers) {
        return new StatementsService(statementsApi, paymentsApi, errorTransformers);
    }

    /**
     * Retrofit.create builds a runtime implementation of FeaApi that uses the given Retrofit's
     * base URL and converters.
     */
    FeaApi provideFeaApi(Retrofit retrofit) {
        return retrofit.create(FeaApi.class);
    }

    /**
     * Passes its nine inputs to the FeaRepository constructor in a fixed order; PaymentsApi is
     * received under the name requisitesApi.
     */
    FeaRepository provideFeaRepository(
            FeaApi feaApi,
            PaymentsApi requisitesApi,
            SessionClient sessionClient,
            ServerErrorTransformers serverErrorTransformers,
            ErrorTransformers errorTransformers,
            CookieStore cookieStore,
            FeaAnalytics feaAnalytics,
            DeviceInfo deviceInfo,
            SwiftRequisitesMapper swiftRequisitesMapper) {
        return new FeaRepository(feaApi, requisitesApi, sessionClient, serverErrorTransformers, errorTransformers,
                cookieStore, feaAnalytics, deviceInfo, swiftRequisitesMapper);
    }

    StatementsApi provideStatementsApi(Retrofit retrofit) {
        return retrofit.create(StatementsApi.class);
    }

    /**
     * Takes the same three inputs as provideStatementsService but builds an
     * AccountStatementRepository.
     */
    AccountStatementRepository provideAccountStatementRepository(
            StatementsApi statementsApi,
            PaymentsApi paymentsApi,
            ErrorTransformers errorTransformers) {
        return new AccountStatementRepository(statementsApi, paymentsApi, errorTransformers);
    }

    /**
     * Reads the auth data from the activity at the moment of provision, so the HomeActivity
     * instance must already be bound in the graph.
     */
    HomeViewModelData provideHomeViewModelData(HomeActivity homeActivity) {
        return new HomeViewModelData(homeActivity.getAuthData());
    }
}
