package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.profile.ProfileApi;
import retrofit2.Retrofit;

public final class CardServiceFactory implements Factory<ProfileApi> {
  /**
   * Throws a NullPointerException if createService17 returns null; a ProfileApi is never returned
   * null.
   */
  public static ProfileApi provideCardService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService17(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
