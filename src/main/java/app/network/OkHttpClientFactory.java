/*
 * Injection factory that assembles the app's OkHttpClient by handing ten resolved dependencies to
 * NetworkModule.provideOkHttpClient. get() resolves each Provider at call time and delegates to
 * the static provideOkHttpClient, which rejects a null result. The static method can also be
 * called directly with ready instances. The factory keeps no client of its own, so each get() call
 * runs the module method again.
 */
package app.network;

import javax.net.ssl.SSLSocketFactory;

import app.config.SessionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Module instance whose provideOkHttpClient does the actual building; it is held directly
     * rather than through a Provider, since it needs no resolving.
     */
    private final NetworkModule module;

    private final Provider<SessionData> appConfig;

    private final Provider<TariffPlanClientInterceptor> clientInterceptor;

    private final Provider<ErrorInterceptor> cache;

    private final Provider<LanguageInterceptor> logging;

    private final Provider<EReportingInterceptor> connectionPool;

    private final Provider<PaymentHeaderInterceptor> paymentHeaderInterceptor;

    private final Provider<SSLSocketFactory> sslSocketFactory;

    private final Provider<Dispatcher> dispatcher;

    private final Provider<V3HeaderInterceptor> v3HeaderInterceptor;

    private final Provider<RetrofitUrlManager> urlManager;

    /**
     * Parameter order must match the order used in get() and create(); every parameter has a
     * different type, so a misordered call fails to compile instead of silently swapping
     * dependencies.
     */
    public OkHttpClientFactory(NetworkModule module,
                               Provider<SessionData> appConfig,
                               Provider<TariffPlanClientInterceptor> clientInterceptor,
                               Provider<ErrorInterceptor> cache,
                               Provider<LanguageInterceptor> logging,
                               Provider<EReportingInterceptor> connectionPool,
                               Provider<PaymentHeaderInterceptor> paymentHeaderInterceptor,
                               Provider<SSLSocketFactory> sslSocketFactory,
                               Provider<Dispatcher> dispatcher,
                               Provider<V3HeaderInterceptor> v3HeaderInterceptor,
                               Provider<RetrofitUrlManager> urlManager) {
        this.module = module;
        this.appConfig = appConfig;
        this.clientInterceptor = clientInterceptor;
        this.cache = cache;
        this.logging = logging;
        this.connectionPool = connectionPool;
        this.paymentHeaderInterceptor = paymentHeaderInterceptor;
        this.sslSocketFactory = sslSocketFactory;
        this.dispatcher = dispatcher;
        this.v3HeaderInterceptor = v3HeaderInterceptor;
        this.urlManager = urlManager;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same eleven arguments in the
     * same order.
     */
    public static OkHttpClientFactory create(
            NetworkModule module,
            Provider<SessionData> appConfig,
            Provider<TariffPlanClientInterceptor> clientInterceptor,
            Provider<ErrorInterceptor> cache,
            Provider<LanguageInterceptor> logging,
            Provider<EReportingInterceptor> connectionPool,
            Provider<PaymentHeaderInterceptor> paymentHeaderInterceptor,
            Provider<SSLSocketFactory> sslSocketFactory,
            Provider<Dispatcher> dispatcher,
            Provider<V3HeaderInterceptor> v3HeaderInterceptor,
            Provider<RetrofitUrlManager> urlManager) {
        return new OkHttpClientFactory(
                module,
                appConfig,
                clientInterceptor,
                cache,
                logging,
                connectionPool,
                paymentHeaderInterceptor,
                sslSocketFactory,
                dispatcher,
                v3HeaderInterceptor,
                urlManager);
    }

    /**
     * Static form used when the dependencies are already resolved. It calls the module once and
     * passes the result through Preconditions.checkNotNull, so a module returning null surfaces as
     * a NullPointerException with the quoted message instead of a null client.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule module, SessionData appConfig,
                                                   TariffPlanClientInterceptor clientInterceptor,
                                                   ErrorInterceptor cache,
                                                   LanguageInterceptor logging,
                                                   EReportingInterceptor connectionPool,
                                                   PaymentHeaderInterceptor paymentHeaderInterceptor,
                                                   SSLSocketFactory sslSocketFactory,
                                                   Dispatcher dispatcher,
                                                   V3HeaderInterceptor v3HeaderInterceptor,
                                                   RetrofitUrlManager urlManager) {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(
                        appConfig,
                        clientInterceptor,
                        cache,
                        logging,
                        connectionPool,
                        paymentHeaderInterceptor,
                        sslSocketFactory,
                        dispatcher,
                        v3HeaderInterceptor,
                        urlManager
                ), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        // Each Provider.get() runs here, once per call and in declaration order, so dependencies
        // are created or fetched only when a client is requested.
        return provideOkHttpClient(module,
                appConfig.get(),
                clientInterceptor.get(),
                cache.get(),
                logging.get(),
                connectionPool.get(),
                paymentHeaderInterceptor.get(),
                sslSocketFactory.get(),
                dispatcher.get(),
                v3HeaderInterceptor.get(),
                urlManager.get());
    }
}
