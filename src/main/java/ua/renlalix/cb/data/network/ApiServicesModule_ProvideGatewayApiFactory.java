/*
 * Supplies the PaymentsApi built by createGatewayApi; other factories obtain PaymentsApi through
 * createBackendApi and createBackendServiceApi, while this one always goes through
 * createGatewayApi. get() resolves a Retrofit first, then calls provideGatewayApi.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.api.PaymentsApi;

/**
 * Supplies the API from the module and a Retrofit provider; builds a new proxy on each get().
 */
public final class ApiServicesModule_ProvideGatewayApiFactory implements Factory<PaymentsApi>{
  private final ApiServicesModule module;
  /**
   * Queried on every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideGatewayApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideGatewayApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideGatewayApiFactory(module, retrofitProvider);
  }

  public static PaymentsApi provideGatewayApi(ApiServicesModule module, Retrofit retrofit) {  
    // A null from createGatewayApi becomes a NullPointerException carrying this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(module.createGatewayApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsApi get() {
    return provideGatewayApi(module, retrofitProvider.get());
  }
}
