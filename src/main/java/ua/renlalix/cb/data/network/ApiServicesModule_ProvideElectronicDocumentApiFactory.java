package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import documents.ElectronicDocumentApi;

/**
 * Supplies ElectronicDocumentApi; get() builds a new proxy from the current Retrofit.
 */
public final class ApiServicesModule_ProvideElectronicDocumentApiFactory implements d_2<ElectronicDocumentApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideElectronicDocumentApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideElectronicDocumentApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideElectronicDocumentApiFactory(module, retrofitProvider);
  }

  public static ElectronicDocumentApi provideElectronicDocumentApi(ApiServicesModule module,
      Retrofit retrofit) {  
    // g_2.c is given a non-null message, so createElectronicDocumentApi must not return null.
    return g_2.c(module.createElectronicDocumentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ElectronicDocumentApi get() {  
    return provideElectronicDocumentApi(module, retrofitProvider.get());
  }
}
