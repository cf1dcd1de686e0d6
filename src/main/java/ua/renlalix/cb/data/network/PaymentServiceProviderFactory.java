package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.api.PaymentsApi;
import retrofit2.Retrofit;

/**
 * Dagger factory that builds the PaymentsApi through the module's createRemoteApi, taking
 * Retrofit from a provider.
 */
public final class PaymentServiceProviderFactory implements Factory<PaymentsApi> {
  private final ApiServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentServiceProviderFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PaymentServiceProviderFactory create(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new PaymentServiceProviderFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if createRemoteApi returns null, so a null service is never
   * handed out.
   */
  public static PaymentsApi providePaymentService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }


  @Override
  public PaymentsApi get() {
    // Retrofit is fetched anew on each get(), so one service instance is not reused.
    return providePaymentService(module, retrofitProvider.get());
  }
}
