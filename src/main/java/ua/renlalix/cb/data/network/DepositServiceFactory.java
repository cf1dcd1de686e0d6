package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import quarivia.sign.QuariViaApi;

public final class DepositServiceFactory implements Factory<QuariViaApi> {
  /**
   * Throws a NullPointerException if createService18 returns null; a QuariViaApi is never
   * returned null.
   */
  public static QuariViaApi provideDepositService(ApiServicesModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService18(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
