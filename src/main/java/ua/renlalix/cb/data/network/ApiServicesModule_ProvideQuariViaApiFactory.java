/*
 * Hands QuariViaApi to the dependency graph. get() fetches a Retrofit from the provider and calls
 * the static provideQuariViaApi with the stored module. That method runs createQuariViaApi and
 * throws instead of returning null. create is only a static shortcut for the constructor, and no
 * built service is remembered between calls.
 */
package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;
import quarivia.sign.QuariViaApi;

public final class ApiServicesModule_ProvideQuariViaApiFactory implements Factory<QuariViaApi> {
  private final ApiServicesModule module;
  /**
   * Consulted on every get(), so the factory itself holds no Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideQuariViaApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideQuariViaApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideQuariViaApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createQuariViaApi returns null; a QuariViaApi is never
   * returned null.
   */
  public static QuariViaApi provideQuariViaApi(ApiServicesModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createQuariViaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuariViaApi get() {
    return provideQuariViaApi(module, retrofitProvider.get());
  }
}
