/*
 * Supplies ExtAuthApi through the Factory interface: get() fetches a Retrofit from
 * retrofitProvider and passes it to provideExtAuthApi, which calls createExtAuthApi on the held
 * module.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.auth.ExtAuthApi;

public final class ApiServicesModule_ProvideExtAuthApiFactory implements Factory<ExtAuthApi>{
  private final ApiServicesModule module;
  /**
   * Kept as a provider so the Retrofit is resolved on each call rather than fixed at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideExtAuthApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Returns a new factory on every call; no instance is reused.
   */
  public static ApiServicesModule_ProvideExtAuthApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideExtAuthApiFactory(module, retrofitProvider);
  }

  public static ExtAuthApi provideExtAuthApi(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull is given a non-null message, so the module method must not return null.
    return Preconditions.checkNotNull(module.createExtAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExtAuthApi get() {  
    // Exceptions from the provider or from checkNotNull reach the caller unchanged.
    return provideExtAuthApi(module, retrofitProvider.get());
  }
}
