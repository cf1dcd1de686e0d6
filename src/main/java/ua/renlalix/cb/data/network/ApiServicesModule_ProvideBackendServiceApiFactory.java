package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.api.PaymentsApi;

/**
 * Supplies PaymentsApi, which is separate from PaymentsApi and has its own factory.
 */
public final class ApiServicesModule_ProvideBackendServiceApiFactory implements Factory<PaymentsApi>{
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideBackendServiceApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideBackendServiceApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideBackendServiceApiFactory(module, retrofitProvider);
  }

  public static PaymentsApi provideBackendServiceApi(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull carries a message that null is not allowed, so createBackendServiceApi must return a
    // value.
    return Preconditions.checkNotNull(module.createBackendServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsApi get() {  
    return provideBackendServiceApi(module, retrofitProvider.get());
  }
}
