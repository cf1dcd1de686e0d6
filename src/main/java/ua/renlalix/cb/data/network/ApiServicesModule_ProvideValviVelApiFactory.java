/*
 * Supplies ValviVelApi for injection by passing the Retrofit from retrofitProvider and the held
 * module to provideValviVelApi, which calls createValviVelApi.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import valvivel.ValviVelApi;

/**
 * Supplies the API from the module and a Retrofit provider; builds a new proxy on each get().
 */
public final class ApiServicesModule_ProvideValviVelApiFactory implements Factory<ValviVelApi>{
  private final ApiServicesModule module;
  /**
   * Stored as a provider so no Retrofit is needed until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideValviVelApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideValviVelApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideValviVelApiFactory(module, retrofitProvider);
  }

  public static ValviVelApi provideValviVelApi(ApiServicesModule module,
      Retrofit retrofit) {  
    // Throws NullPointerException with this message if createValviVelApi returns null, so callers
    // of either entry point never receive null.
    return Preconditions.checkNotNull(module.createValviVelApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ValviVelApi get() {
    // Each call repeats the module call; nothing is held between calls.
    return provideValviVelApi(module, retrofitProvider.get());
  }
}
