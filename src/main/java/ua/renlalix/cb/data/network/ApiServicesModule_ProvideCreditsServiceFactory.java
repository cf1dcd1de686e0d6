/*
 * Adapts ApiServicesModule.createCreditsService to the dagger Factory interface so the
 * Retrofit-backed CreditsService can be injected. get() asks retrofitProvider for a Retrofit each
 * time and delegates to the static provideCreditsService.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import credit.order.CreditsService;

public final class ApiServicesModule_ProvideCreditsServiceFactory implements Factory<CreditsService>{
  private final ApiServicesModule module;
  /**
   * A provider is held instead of a Retrofit, so the Retrofit is looked up lazily on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideCreditsServiceFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideCreditsServiceFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideCreditsServiceFactory(module, retrofitProvider);
  }

  public static CreditsService provideCreditsService(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull carries a message that null is not allowed, so createCreditsService must return a
    // value.
    return Preconditions.checkNotNull(module.createCreditsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CreditsService get() {  
    // Failures pass straight through: an exception from the provider or from Retrofit.create
    // propagates to the caller.
    return provideCreditsService(module, retrofitProvider.get());
  }
}
