package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import app.auth.ExtAuthApi;

/**
 * Supplies ExtAuthApi; each get() fetches Retrofit from its provider and builds a proxy.
 */
public final class ApiServicesModule_ProvideExtAuthApiFactory implements d_2<ExtAuthApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideExtAuthApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideExtAuthApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideExtAuthApiFactory(module, retrofitProvider);
  }

  public static ExtAuthApi provideExtAuthApi(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c is given a non-null message, so the module method must not return null.
    return g_2.c(module.createExtAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExtAuthApi get() {  
    return provideExtAuthApi(module, retrofitProvider.get());
  }
}
