package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import app.closeaccount.CloseAccountApi;

/**
 * Supplies CloseAccountApi; each get() asks the provider for Retrofit and builds a new proxy.
 */
public final class ApiServicesModule_ProvideCloseAccountApiFactory implements d_2<CloseAccountApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideCloseAccountApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideCloseAccountApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideCloseAccountApiFactory(module, retrofitProvider);
  }

  public static CloseAccountApi provideCloseAccountApi(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c carries a message that null is not allowed, so createCloseAccountApi must return a
    // value.
    return g_2.c(module.createCloseAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CloseAccountApi get() {  
    return provideCloseAccountApi(module, retrofitProvider.get());
  }
}
