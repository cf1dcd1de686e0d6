package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;
import app.tariff.TariffPlanApi;

public final class CurrencyServiceFactory implements Factory<TariffPlanApi> {
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CurrencyServiceFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CurrencyServiceFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new CurrencyServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createTariffPlanApi returns null; a TariffPlanApi is never
   * returned null.
   */
  public static TariffPlanApi provideCurrencyService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createTariffPlanApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TariffPlanApi get() {
    return provideCurrencyService(module, retrofitProvider.get());
  }
}
