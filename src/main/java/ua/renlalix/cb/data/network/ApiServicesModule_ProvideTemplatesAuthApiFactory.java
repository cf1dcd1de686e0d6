/*
 * Supplies TemplatesAuthApi through ApiServicesModule. get() pulls a Retrofit from the provider
 * and passes it, with the stored module, to provideTemplatesAuthApi. That method runs
 * createTemplatesAuthApi and throws on a null result. Each get() repeats the whole path, since the
 * factory keeps no built service. create is a static equivalent of the constructor.
 */
package ua.renlalix.cb.data.network;

import api.TemplatesAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ApiServicesModule_ProvideTemplatesAuthApiFactory implements Factory<TemplatesAuthApi> {
  private final ApiServicesModule module;
  /**
   * Consulted once per get(); no Retrofit is held here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideTemplatesAuthApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideTemplatesAuthApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideTemplatesAuthApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createTemplatesAuthApi returns null; a TemplatesAuthApi is never
   * returned null.
   */
  public static TemplatesAuthApi provideTemplatesAuthApi(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createTemplatesAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplatesAuthApi get() {
    return provideTemplatesAuthApi(module, retrofitProvider.get());
  }
}
