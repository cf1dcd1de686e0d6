/*
 * Bridges Dagger to ApiServicesModule for JalvoTorApi. get() pulls a Retrofit from the provider
 * and passes it, with the stored module, to the static provideJalvoTorApi. That method calls the
 * module's createJalvoTorApi and rejects a null result. The static create method and the
 * constructor are equivalent ways to build the factory. The static provide method also lets a
 * caller that already holds a module and a Retrofit skip the provider.
 */
package ua.renlalix.cb.data.network;

import app.jalvotor.JalvoTorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory that builds the JalvoTorApi through the module's createJalvoTorApi, taking
 * Retrofit from a provider.
 */
public final class ApiServicesModule_ProvideJalvoTorApiFactory implements Factory<JalvoTorApi> {
    private final ApiServicesModule module;

    /**
     * Read only inside get(); the factory keeps no Retrofit of its own.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiServicesModule_ProvideJalvoTorApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServicesModule_ProvideJalvoTorApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServicesModule_ProvideJalvoTorApiFactory(module, retrofitProvider);
    }

    /**
     * Throws a NullPointerException with the fixed message if createJalvoTorApi returns null, so a
     * null service never reaches the graph.
     */
    public static JalvoTorApi provideJalvoTorApi(ApiServicesModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.createJalvoTorApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public JalvoTorApi get() {
        // Asks the provider for Retrofit on each call, so every get() may create a new service.
        return provideJalvoTorApi(module, retrofitProvider.get());
    }
}
