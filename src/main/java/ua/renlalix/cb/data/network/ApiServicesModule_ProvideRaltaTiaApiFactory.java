package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import raltatia.repository.RaltaTiaApi;

/**
 * Supplies RaltaTiaApi; get() builds a new proxy from the current Retrofit.
 */
public final class ApiServicesModule_ProvideRaltaTiaApiFactory implements d_2<RaltaTiaApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideRaltaTiaApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideRaltaTiaApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideRaltaTiaApiFactory(module, retrofitProvider);
  }

  public static RaltaTiaApi provideRaltaTiaApi(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c is given a non-null message, so createRaltaTiaApi must not return null.
    return g_2.c(module.createRaltaTiaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RaltaTiaApi get() {  
    return provideRaltaTiaApi(module, retrofitProvider.get());
  }
}
