/*
 * Dagger factory that yields PaymentsApi from a ServiceModule and a Provider of Retrofit. get()
 * resolves Retrofit and calls the static provideApi. That helper runs ServiceModule.createApi,
 * which uses a different method name, and null-checks the returned proxy.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.api.PaymentsApi;
import retrofit2.Retrofit;

public final class ServiceModule_ProvideApiFactory implements Factory<PaymentsApi> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideApiFactory(ServiceModule module,
                                           Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PaymentsApi get() {
        // Resolves Retrofit on each get(); whether that is the same instance each time depends on its
        // binding.
        return provideApi(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideApiFactory create(ServiceModule module,
                                                         Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideApiFactory(module, retrofitProvider);
    }

    /**
     * Static so a component can call it directly; a null from createApi becomes a
     * NullPointerException with the message below.
     */
    public static PaymentsApi provideApi(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.createApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
