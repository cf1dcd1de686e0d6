package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import qa.d_2;
import qa.g_2;

import backend.BackendApi;

/**
 * Has only the static provide method; no provider field or get() is declared here.
 */
public final class ApiServicesModule_ProvideBackendApiFactory implements d_2<BackendApi>{
  public static BackendApi provideBackendApi(ApiServicesModule module, Retrofit retrofit) {  
    return g_2.c(module.createBackendApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
