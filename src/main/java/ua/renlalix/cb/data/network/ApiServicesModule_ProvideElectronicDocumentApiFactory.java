/*
 * Hands out ElectronicDocumentApi by resolving a Retrofit from its provider and passing it, with
 * the module, to createElectronicDocumentApi. The static create and provideElectronicDocumentApi
 * mirror the constructor and get(), letting callers skip either the instance or the provider.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import documents.ElectronicDocumentApi;

public final class ApiServicesModule_ProvideElectronicDocumentApiFactory implements Factory<ElectronicDocumentApi>{
  private final ApiServicesModule module;
  /**
   * Only the provider is stored, never a Retrofit, so the Retrofit the provider returns at get()
   * time is the one used.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideElectronicDocumentApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideElectronicDocumentApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideElectronicDocumentApiFactory(module, retrofitProvider);
  }

  public static ElectronicDocumentApi provideElectronicDocumentApi(ApiServicesModule module,
      Retrofit retrofit) {  
    // Preconditions.checkNotNull is given a non-null message, so createElectronicDocumentApi must not return null.
    return Preconditions.checkNotNull(module.createElectronicDocumentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ElectronicDocumentApi get() {  
    // No caching: repeated calls repeat the module call.
    return provideElectronicDocumentApi(module, retrofitProvider.get());
  }
}
