package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import qa.d_2;
import qa.g_2;

import valvivel.ValviVelApi;

/**
 * Has only the static provide method; callers pass the module and Retrofit themselves.
 */
public final class ApiServicesModule_ProvideValviVelApiFactory implements d_2<ValviVelApi>{
  public static ValviVelApi provideValviVelApi(ApiServicesModule module,
      Retrofit retrofit) {  
    return g_2.c(module.createValviVelApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
