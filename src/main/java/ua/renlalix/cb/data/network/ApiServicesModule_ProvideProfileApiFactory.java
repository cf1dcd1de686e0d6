/*
 * Supplies ProfileApi instances to Dagger. get() takes a Retrofit from the provider and passes it,
 * with the module held since construction, to provideProfileApi, which delegates to
 * createProfileApi and refuses null. Nothing is cached, so each get() runs createProfileApi again.
 */
package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.profile.ProfileApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ApiServicesModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final ApiServicesModule module;
  /**
   * Queried once per get() call; no Retrofit is kept between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideProfileApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideProfileApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideProfileApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createProfileApi returns null; a ProfileApi is never returned
   * null.
   */
  public static ProfileApi provideProfileApi(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(module, retrofitProvider.get());
  }
}
