package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import app.tariff.TariffPlanApi;

public final class CurrencyServiceFactory implements Factory<TariffPlanApi> {
  /**
   * Throws a NullPointerException if createService21 returns null; a TariffPlanApi is never
   * returned null.
   */
  public static TariffPlanApi provideCurrencyService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService21(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
