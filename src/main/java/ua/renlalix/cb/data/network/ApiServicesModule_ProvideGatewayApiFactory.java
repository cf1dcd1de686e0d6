package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import qa.d_2;
import qa.g_2;

import gateway.GatewayApi;

/**
 * Has only the static provide method; no instance state or get() is declared in this class.
 */
public final class ApiServicesModule_ProvideGatewayApiFactory implements d_2<GatewayApi>{
  public static GatewayApi provideGatewayApi(ApiServicesModule module, Retrofit retrofit) {  
    return g_2.c(module.createGatewayApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
