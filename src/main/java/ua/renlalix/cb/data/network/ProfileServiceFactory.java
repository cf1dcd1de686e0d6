package ua.renlalix.cb.data.network;

import api.TemplatesAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProfileServiceFactory implements Factory<TemplatesAuthApi> {
  /**
   * Throws a NullPointerException if createService22 returns null; a TemplatesAuthApi is never
   * returned null.
   */
  public static TemplatesAuthApi provideProfileService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService22(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
