/*
 * Lets Dagger obtain a SmartIdApi. get() reads a Retrofit from the provider and passes it, with
 * the module held since construction, to provideSmartIdApi, which runs createSmartIdApi and
 * rejects a null result. The factory caches nothing, so every get() builds anew. create is a
 * static alias for the constructor.
 */
package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;
import app.smartid2.SmartIdApi;

public final class ApiServicesModule_ProvideSmartIdApiFactory implements Factory<SmartIdApi> {
  private final ApiServicesModule module;
  /**
   * Read on each get(); no Retrofit is stored in the factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideSmartIdApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideSmartIdApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideSmartIdApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createSmartIdApi returns null; a SmartIdApi is never returned
   * null.
   */
  public static SmartIdApi provideSmartIdApi(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createSmartIdApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SmartIdApi get() {
    return provideSmartIdApi(module, retrofitProvider.get());
  }
}
