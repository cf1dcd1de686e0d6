/*
 * Injection factory for the Retrofit instance. get() resolves the Gson converter factory and the
 * OkHttpClient, then the static provideRetrofit asks NetworkModule to build Retrofit from them and
 * rejects a null result.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProviderFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<GsonConverterFactory> converterFactory;

    private final Provider<OkHttpClient> client;

    public RetrofitProviderFactory(NetworkModule module,
                                   Provider<GsonConverterFactory> converterFactory,
                                   Provider<OkHttpClient> client) {
        this.module = module;
        this.converterFactory = converterFactory;
        this.client = client;
    }

    public static RetrofitProviderFactory create(NetworkModule module,
                                                 Provider<GsonConverterFactory> converterFactory,
                                                 Provider<OkHttpClient> client) {
        return new RetrofitProviderFactory(module, converterFactory, client);
    }

    /**
     * Usable directly with resolved arguments; checkNotNull turns a null from the module into a
     * NullPointerException carrying the quoted message.
     */
    public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory converterFactory, OkHttpClient client) {
        return Preconditions.checkNotNull(
                instance.provideRetrofit(converterFactory, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        // The client Provider is resolved on each call, so building Retrofit also runs whatever
        // the OkHttpClient provider does on get().
        return provideRetrofit(module, converterFactory.get(), client.get());
    }
}
