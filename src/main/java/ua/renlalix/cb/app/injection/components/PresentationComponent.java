/*
 * Supplies the login repository, payments API and bank API from five injected components. The
 * builder collects finance, analytics, client and document components and a KfProvider, and build
 * creates a new ServiceModule that the factories use. The constructor wires adapter providers,
 * which read a component on every get, into three factories, each wrapped in DoubleCheck, so each
 * getter returns one lazily created instance per PresentationComponent. Context, session data and
 * session client adapters feed both the login and bank factories.
 */
package ua.renlalix.cb.app.injection.components;

import app.config.CompanySession;
import app.config.SessionData;
import app.config.UserSession;

import auth.AuthApi;

import app.context.AppContextProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.factories.AnalyticsComponent;
import app.di3.ClientComponent;
import app.di3.DocumentComponent;
import app.di3.FinanceComponent;

import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.ServerErrorTransformers;

import javax.inject.Provider;

import app.analytics.SessionClient;

import network.api.PaymentsApi;

import app.di2.CoreServiceFactory;
import app.di2.ServiceModule_ProvideApiFactory;
import app.di2.ServiceModule_ProvideLqServiceFactory;

import retrofit2.Retrofit;

import app.account.Privat24Api;
import app.account.LoginRepository;

import data.repository.OfflineStorage;

public final class PresentationComponent implements NetworkComponent {
    /**
     * Assigned once in initialize; the login repository, payments API and bank API providers are
     * DoubleCheck-cached, the rest are uncached adapters.
     */
    private Provider<AppContextProvider> contextProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<SessionData> sessionDataProvider;
    private Provider<AuthApi> authApiProvider;
    private Provider<SessionClient> sessionClientProvider;
    private Provider<OfflineStorage> offlineStorageProvider;
    /**
     * Cached login repository; its first get runs the login factory with six provider inputs.
     */
    private Provider<LoginRepository> loginRepositoryProvider;
    private Provider<Retrofit> retrofitProvider;
    /**
     * Cached payments API built from the Retrofit instance the client component supplies.
     */
    private Provider<PaymentsApi> paymentsApiProvider;
    private Provider<ErrorTransformers> errorTransformersProvider;
    private Provider<PaymentErrorHandler> paymentErrorHandlerProvider;
    private Provider<ServerErrorTransformers> serverErrorTransformersProvider;
    private Provider<CompanySession> companySessionProvider;
    /**
     * Cached bank API; its factory takes the payments API provider plus error, session and
     * analytics providers.
     */
    private Provider<Privat24Api> bankApiProvider;

    public static NetworkComponentBuilder builder() {
        // Every call starts a fresh builder, and each built component keeps its own cached
        // repository and APIs.
        return new PresentationComponentBuilder();
    }

    private static final class PresentationComponentBuilder implements NetworkComponentBuilder {
        private FinanceComponent financeComponent;
        private KfProvider kfProvider;
        private AnalyticsComponent analyticsComponent;
        private ClientComponent clientComponent;
        private DocumentComponent documentComponent;

        @Override
        public PresentationComponentBuilder financeComponent(FinanceComponent financeComponent) {
            // Null arguments fail here with NullPointerException, so build sees only set or
            // never-set fields.
            this.financeComponent = Preconditions.checkNotNull(financeComponent);
            return this;
        }

        @Override
        public PresentationComponentBuilder analyticsComponent(AnalyticsComponent analyticsComponent) {
            this.analyticsComponent = Preconditions.checkNotNull(analyticsComponent);
            return this;
        }

        @Override
        public PresentationComponentBuilder clientComponent(ClientComponent clientComponent) {
            this.clientComponent = Preconditions.checkNotNull(clientComponent);
            return this;
        }

        @Override
        public PresentationComponentBuilder documentComponent(DocumentComponent documentComponent) {
            this.documentComponent = Preconditions.checkNotNull(documentComponent);
            return this;
        }

        @Override
        public PresentationComponentBuilder kfProvider(KfProvider kfProvider) {
            this.kfProvider = Preconditions.checkNotNull(kfProvider);
            return this;
        }

        @Override
        public NetworkComponent build() {
            // Each check throws IllegalStateException naming the first missing dependency, in this
            // order regardless of setter call order.
            Preconditions.checkBuilderRequirement(this.financeComponent, FinanceComponent.class);
            Preconditions.checkBuilderRequirement(this.kfProvider, KfProvider.class);
            Preconditions.checkBuilderRequirement(this.analyticsComponent, AnalyticsComponent.class);
            Preconditions.checkBuilderRequirement(this.clientComponent, ClientComponent.class);
            Preconditions.checkBuilderRequirement(this.documentComponent, DocumentComponent.class);
            // A new ServiceModule per build; the constructor calls it repositoryModule and hands
            // it to all three factories.
            return new PresentationComponent(new app.di2.ServiceModule(), this.financeComponent, this.kfProvider, this.analyticsComponent, this.clientComponent, this.documentComponent);
        }
    }

    @Override
    public LoginRepository getLoginRepository() {
        // The first call creates the repository through the login factory; later calls return the
        // same object.
        return this.loginRepositoryProvider.get();
    }

    @Override
    public PaymentsApi getPaymentsApi() {
        // Cached after the first call, like the login repository.
        return this.paymentsApiProvider.get();
    }

    @Override
    public Privat24Api getBankApi() {
        // Cached after the first call; any payments API the bank factory draws from
        // paymentsApiProvider is the same cached instance getPaymentsApi returns.
        return this.bankApiProvider.get();
    }

    private PresentationComponent(app.di2.ServiceModule repositoryModule, FinanceComponent financeComponent, KfProvider kfProvider, AnalyticsComponent analyticsComponent, ClientComponent clientComponent, DocumentComponent documentComponent) {
        // All wiring happens in the constructor, so getters are usable as soon as build returns.
        initialize(repositoryModule, financeComponent, kfProvider, analyticsComponent, clientComponent, documentComponent);
    }

    /**
     * Order matters: context, session, auth api, analytics and storage providers must exist before
     * the login factory, and Retrofit before payments. The bank API is created last because it
     * needs paymentsApiProvider and the error providers.
     */
    private void initialize(app.di2.ServiceModule repositoryModule, FinanceComponent financeComponent, KfProvider kfProvider, AnalyticsComponent analyticsComponent, ClientComponent clientComponent, DocumentComponent documentComponent) {
        this.contextProvider = new AppContextProviderProvider(financeComponent);
        this.userSessionProvider = new UserSessionProvider(financeComponent);
        this.sessionDataProvider = new SessionDataProvider(financeComponent);
        this.authApiProvider = new AuthApiProvider(clientComponent);
        this.sessionClientProvider = new SessionClientProvider(analyticsComponent);
        this.offlineStorageProvider = new OfflineStorageProvider(documentComponent);
        // The DoubleCheck wrap makes this one repository per component; without it every get would
        // run the factory again.
        this.loginRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideLqServiceFactory.create(repositoryModule, this.contextProvider, this.userSessionProvider, this.sessionDataProvider, this.authApiProvider, this.sessionClientProvider, this.offlineStorageProvider));
        this.retrofitProvider = new RetrofitProvider(clientComponent);
        // Wrapped so one payments API exists per component, shared by getPaymentsApi and the bank
        // factory.
        this.paymentsApiProvider = DoubleCheck.provider(ServiceModule_ProvideApiFactory.create(repositoryModule, this.retrofitProvider));
        // The three error providers and the company session provider serve only the bank factory.
        this.errorTransformersProvider = new ErrorTransformersProvider(kfProvider);
        this.paymentErrorHandlerProvider = new PaymentErrorHandlerProvider(kfProvider);
        this.serverErrorTransformersProvider = new ServerErrorTransformersProvider(kfProvider);
        this.companySessionProvider = new CompanySessionProvider(financeComponent);
        // Takes the module plus eight providers; contextProvider, sessionDataProvider and
        // sessionClientProvider are the same objects given to the login factory, so both factories
        // read the same components.
        this.bankApiProvider = DoubleCheck.provider(CoreServiceFactory.create(repositoryModule, this.contextProvider, this.paymentsApiProvider, this.errorTransformersProvider, this.paymentErrorHandlerProvider, this.serverErrorTransformersProvider, this.sessionDataProvider, this.companySessionProvider, this.sessionClientProvider));
    }

    /**
     * Reads the app context provider from the finance component on every get; both the login and
     * bank factories use it.
     */
    private static class AppContextProviderProvider implements Provider<AppContextProvider> {
        private final FinanceComponent financeComponent;

        AppContextProviderProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public AppContextProvider get() {
            // A null from any component accessor becomes a NullPointerException with this message
            // rather than a null dependency.
            return Preconditions.checkNotNull(this.financeComponent.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Per-get read of the user session, needed only by the login factory.
     */
    private static class UserSessionProvider implements Provider<UserSession> {
        private final FinanceComponent financeComponent;

        UserSessionProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public UserSession get() {
            return Preconditions.checkNotNull(this.financeComponent.getUserSession(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Session data from the finance component, shared by the login and bank factories.
     */
    private static class SessionDataProvider implements Provider<SessionData> {
        private final FinanceComponent financeComponent;

        SessionDataProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public SessionData get() {
            return Preconditions.checkNotNull(this.financeComponent.getSessionData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Auth API from the client component, for the login factory.
     */
    private static class AuthApiProvider implements Provider<AuthApi> {
        private final ClientComponent clientComponent;

        AuthApiProvider(ClientComponent clientComponent) {
            this.clientComponent = clientComponent;
        }

        @Override
        public AuthApi get() {
            return Preconditions.checkNotNull(this.clientComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Session client from the analytics component; both the login and bank factories take it.
     */
    private static class SessionClientProvider implements Provider<SessionClient> {
        private final AnalyticsComponent analyticsComponent;

        SessionClientProvider(AnalyticsComponent analyticsComponent) {
            this.analyticsComponent = analyticsComponent;
        }

        @Override
        public SessionClient get() {
            return Preconditions.checkNotNull(this.analyticsComponent.getSessionClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Offline storage from the document component, an input of the login factory only.
     */
    private static class OfflineStorageProvider implements Provider<OfflineStorage> {
        private final DocumentComponent documentComponent;

        OfflineStorageProvider(DocumentComponent documentComponent) {
            this.documentComponent = documentComponent;
        }

        @Override
        public OfflineStorage get() {
            return Preconditions.checkNotNull(this.documentComponent.getOfflineStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Retrofit from the client component; the payments API factory is its one consumer.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final ClientComponent clientComponent;

        RetrofitProvider(ClientComponent clientComponent) {
            this.clientComponent = clientComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(this.clientComponent.getClientRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Error transformers from kfProvider, as are the next two adapters; all three go to the bank
     * factory.
     */
    private static class ErrorTransformersProvider implements Provider<ErrorTransformers> {
        private final KfProvider kfProvider;

        ErrorTransformersProvider(KfProvider kfProvider) {
            this.kfProvider = kfProvider;
        }

        @Override
        public ErrorTransformers get() {
            return Preconditions.checkNotNull(this.kfProvider.provideErrorTransformers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Payment error handler, read from kfProvider on each get.
     */
    private static class PaymentErrorHandlerProvider implements Provider<PaymentErrorHandler> {
        private final KfProvider kfProvider;

        PaymentErrorHandlerProvider(KfProvider kfProvider) {
            this.kfProvider = kfProvider;
        }

        @Override
        public PaymentErrorHandler get() {
            return Preconditions.checkNotNull(this.kfProvider.providePaymentErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Server error transformers from kfProvider, for the bank factory.
     */
    private static class ServerErrorTransformersProvider implements Provider<ServerErrorTransformers> {
        private final KfProvider kfProvider;

        ServerErrorTransformersProvider(KfProvider kfProvider) {
            this.kfProvider = kfProvider;
        }

        @Override
        public ServerErrorTransformers get() {
            return Preconditions.checkNotNull(this.kfProvider.provideServerErrorTransformers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Company session from the finance component; the bank factory is its one consumer here.
     */
    private static class CompanySessionProvider implements Provider<CompanySession> {
        private final FinanceComponent financeComponent;

        CompanySessionProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public CompanySession get() {
            return Preconditions.checkNotNull(this.financeComponent.getCompanySession(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
