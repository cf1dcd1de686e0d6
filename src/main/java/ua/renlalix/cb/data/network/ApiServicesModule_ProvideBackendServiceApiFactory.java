package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import backend.BackendServiceApi;

/**
 * Supplies BackendServiceApi, which is separate from BackendApi and has its own factory.
 */
public final class ApiServicesModule_ProvideBackendServiceApiFactory implements d_2<BackendServiceApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideBackendServiceApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideBackendServiceApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideBackendServiceApiFactory(module, retrofitProvider);
  }

  public static BackendServiceApi provideBackendServiceApi(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c carries a message that null is not allowed, so createBackendServiceApi must return a
    // value.
    return g_2.c(module.createBackendServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BackendServiceApi get() {  
    return provideBackendServiceApi(module, retrofitProvider.get());
  }
}
