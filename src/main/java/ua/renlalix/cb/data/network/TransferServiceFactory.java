package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import app.smartid2.SmartIdApi;

public final class TransferServiceFactory implements Factory<SmartIdApi> {
  /**
   * Throws a NullPointerException if createService20 returns null; a SmartIdApi is never returned
   * null.
   */
  public static SmartIdApi provideTransferService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService20(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
