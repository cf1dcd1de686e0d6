/*
 * Assembles the app's networking from NetworkConfig's two maps: certificatePins feeds a
 * CertificatePinner, and baseUrls both seeds the URL manager's named domains and gives Retrofit
 * its fixed base URL. provideUrlManager has to run before provideOkHttpClient, which wraps its
 * builder with that manager, and provideRetrofit takes the finished client. The socket factory and
 * the client's trust manager both come from defaultTrustManager, so TLS trusts the platform store
 * while the pinner limits which certificates each pinned host may present. Setup failures in the
 * TLS code are rethrown as IllegalStateException, so creation stops instead of returning a
 * half-built client.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.config.SessionData;
import app.context.AppContextProvider;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one OkHttpClient and Retrofit of the app. Every call names its host with a
 * "Domain-Name" header; the URL manager swaps in that host's base URL from NetworkConfig.baseUrls.
 */
public class NetworkModule {

    OkHttpClient provideOkHttpClient(SessionData appConfig,
                                     TariffPlanClientInterceptor clientInterceptor,
                                     ErrorInterceptor errorInterceptor,
                                     LanguageInterceptor languageInterceptor,
                                     EReportingInterceptor eReportingInterceptor,
                                     PaymentHeaderInterceptor paymentHeaderInterceptor,
                                     SSLSocketFactory sslSocketFactory,
                                     Dispatcher dispatcher,
                                     V3HeaderInterceptor v3HeaderInterceptor,
                                     RetrofitUrlManager urlManager) {
        // One add call per configured host pattern, with all of that host's pins; an empty map
        // yields a pinner that checks nothing.
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();
        for (Map.Entry<String, String[]> pins : NetworkConfig.certificatePins.entrySet()) {
            pinner.add(pins.getKey(), pins.getValue());
        }
        // Wrapping the fresh builder first lets the URL manager attach its host swap before the
        // interceptors below. OkHttp runs application interceptors on the request in the order
        // added and sees the response in reverse. So errorInterceptor, added last, is the first to
        // see each raw response, and CacheAnnotationInterceptor is the last of those listed.
        OkHttpClient.Builder builder = urlManager.with(new OkHttpClient.Builder())
                .dispatcher(dispatcher)
                .cookieJar(new SessionCookieJar(appConfig))
                .sslSocketFactory(sslSocketFactory, defaultTrustManager())
                .certificatePinner(pinner.build())
                .addInterceptor(new CacheAnnotationInterceptor())
                .addInterceptor(languageInterceptor)
                .addInterceptor(v3HeaderInterceptor)
                .addInterceptor(paymentHeaderInterceptor)
                .addInterceptor(eReportingInterceptor)
                .addInterceptor(clientInterceptor)
                .addInterceptor(new TpmInterceptor())
                .addInterceptor(new CsrfInterceptor())
                .addInterceptor(new EkbIdInterceptor())
                .addInterceptor(new CardPaymentUrlInterceptor())
                .addInterceptor(new RaltaTiaSettings())
                .addInterceptor(new ErrorStatusInterceptor())
                .addInterceptor(errorInterceptor);
        return builder.build();
    }

    /**
     * The base URL only has to be valid: each call's host comes from its Domain-Name header.
     */
    Retrofit provideRetrofit(GsonConverterFactory converterFactory, OkHttpClient client) {
        // Retrofit asks converter factories in the order added and takes the first that handles a
        // type. The enum and pair converters must therefore stay ahead of the Gson factory, which
        // accepts any type. The v3_base_url entry has to exist and be a valid HTTP URL, or
        // building fails.
        return new Retrofit.Builder()
                .baseUrl(NetworkConfig.baseUrls.get("v3_base_url"))
                .client(client)
                .addConverterFactory(new EnumConverterFactory())
                .addConverterFactory(new JsonPairConverterFactory())
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * TLS over the platform's trusted certificates; the pins are checked by the client.
     */
    SSLSocketFactory provideSslSocketFactory(AppContextProvider certificateProvider, SessionData appConfig) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null random source
            // lets the platform pick its default.
            context.init(null, new TrustManager[]{defaultTrustManager()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    RetrofitUrlManager provideUrlManager() {
        RetrofitUrlManager manager = RetrofitUrlManager.getInstance();
        // Each baseUrls key becomes a name a call can give in its Domain-Name header, mapped to
        // that key's URL.
        for (Map.Entry<String, String> url : NetworkConfig.baseUrls.entrySet()) {
            manager.putDomain(url.getKey(), url.getValue());
        }
        return manager;
    }

    public static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned; if the factory offers none, creation
            // fails with the IllegalStateException below.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
