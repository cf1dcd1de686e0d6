/*
 * Produces TariffPlanApi for injection. get() obtains a Retrofit from the provider and forwards
 * it, with the module stored at construction, to provideTariffPlanApi. That method calls
 * createTariffPlanApi and throws on null. No instance is kept, so each get() goes through the
 * module again. create and the constructor do the same thing.
 */
package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;
import app.tariff.TariffPlanApi;

public final class ApiServicesModule_ProvideTariffPlanApiFactory implements Factory<TariffPlanApi> {
  private final ApiServicesModule module;
  /**
   * Asked for a Retrofit each time get() runs; the factory never stores one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideTariffPlanApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideTariffPlanApiFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideTariffPlanApiFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createTariffPlanApi returns null; a TariffPlanApi is never
   * returned null.
   */
  public static TariffPlanApi provideTariffPlanApi(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createTariffPlanApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TariffPlanApi get() {
    return provideTariffPlanApi(module, retrofitProvider.get());
  }
}
