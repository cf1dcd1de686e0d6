package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.teldelia.TeldeLiaApi;
import retrofit2.Retrofit;

public final class LoanServiceFactory implements Factory<TeldeLiaApi> {
  /**
   * Throws a NullPointerException if createService19 returns null; a TeldeLiaApi is never
   * returned null.
   */
  public static TeldeLiaApi provideLoanService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService19(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
