/*
 * Exposes ApiServicesModule.createRaltaTiaApi as a Factory<RaltaTiaApi>: the constructor and the
 * static create capture the module and a Retrofit provider, and get() combines them through the
 * static provideRaltaTiaApi.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import raltatia.repository.RaltaTiaApi;

/**
 * Supplies RaltaTiaApi; get() builds a new proxy from the current Retrofit.
 */
public final class ApiServicesModule_ProvideRaltaTiaApiFactory implements Factory<RaltaTiaApi>{
  private final ApiServicesModule module;
  /**
   * The provider is asked for a Retrofit on each get(), so which instance is used depends on the
   * provider's scope, not on this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideRaltaTiaApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideRaltaTiaApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideRaltaTiaApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so code that already has a Retrofit can skip the provider.
   */
  public static RaltaTiaApi provideRaltaTiaApi(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull is given a non-null message, so createRaltaTiaApi must not return null.
    return Preconditions.checkNotNull(module.createRaltaTiaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RaltaTiaApi get() {  
    return provideRaltaTiaApi(module, retrofitProvider.get());
  }
}
