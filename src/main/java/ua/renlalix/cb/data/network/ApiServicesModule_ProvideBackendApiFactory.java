/*
 * Produces a PaymentsApi by passing a Retrofit from its provider to
 * ApiServicesModule.createBackendApi. get() resolves the Retrofit at call time, and the static
 * provideBackendApi lets code that already holds a Retrofit skip the provider.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.api.PaymentsApi;

public final class ApiServicesModule_ProvideBackendApiFactory implements Factory<PaymentsApi>{
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideBackendApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideBackendApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideBackendApiFactory(module, retrofitProvider);
  }

  public static PaymentsApi provideBackendApi(ApiServicesModule module, Retrofit retrofit) {  
    // checkNotNull throws NullPointerException with this message if createBackendApi returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.createBackendApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsApi get() {
    return provideBackendApi(module, retrofitProvider.get());
  }
}
