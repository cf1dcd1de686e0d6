/*
 * Exposes CloseAccountApi as a Factory: the module and the Retrofit provider are captured at
 * construction, and each get() resolves the Retrofit and then calls createCloseAccountApi through
 * provideCloseAccountApi.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.closeaccount.CloseAccountApi;

public final class ApiServicesModule_ProvideCloseAccountApiFactory implements Factory<CloseAccountApi>{
  private final ApiServicesModule module;
  /**
   * Read on every get() rather than at construction, so the Retrofit need not exist until the
   * first request.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideCloseAccountApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideCloseAccountApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideCloseAccountApiFactory(module, retrofitProvider);
  }

  public static CloseAccountApi provideCloseAccountApi(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull carries a message that null is not allowed, so createCloseAccountApi must return a
    // value.
    return Preconditions.checkNotNull(module.createCloseAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CloseAccountApi get() {  
    // A null from the module surfaces here as a NullPointerException rather than as a null return.
    return provideCloseAccountApi(module, retrofitProvider.get());
  }
}
