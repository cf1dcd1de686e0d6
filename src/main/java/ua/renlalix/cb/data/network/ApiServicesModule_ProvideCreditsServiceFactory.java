package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import credit.order.CreditsService;

/**
 * Supplies CreditsService; get() builds a new proxy from the current Retrofit.
 */
public final class ApiServicesModule_ProvideCreditsServiceFactory implements d_2<CreditsService>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideCreditsServiceFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideCreditsServiceFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideCreditsServiceFactory(module, retrofitProvider);
  }

  public static CreditsService provideCreditsService(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c carries a message that null is not allowed, so createCreditsService must return a
    // value.
    return g_2.c(module.createCreditsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CreditsService get() {  
    return provideCreditsService(module, retrofitProvider.get());
  }
}
