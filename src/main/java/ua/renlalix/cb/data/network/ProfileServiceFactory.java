package ua.renlalix.cb.data.network;

import api.TemplatesAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ProfileServiceFactory implements Factory<TemplatesAuthApi> {
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProfileServiceFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProfileServiceFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ProfileServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createTemplatesAuthApi returns null; a TemplatesAuthApi is never
   * returned null.
   */
  public static TemplatesAuthApi provideProfileService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createTemplatesAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplatesAuthApi get() {
    return provideProfileService(module, retrofitProvider.get());
  }
}
