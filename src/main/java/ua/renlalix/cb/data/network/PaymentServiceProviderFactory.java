package ua.renlalix.cb.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentService;
import retrofit2.Retrofit;

/**
 * Dagger factory that builds the PaymentService through the module's createService16, taking
 * Retrofit from a provider.
 */
public final class PaymentServiceProviderFactory implements Factory<PaymentService> {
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
   * Throws a NullPointerException if createService16 returns null, so a null service is never
   * handed out.
   */
  public static PaymentService providePaymentService(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createService16(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }


  @Override
  public PaymentService get() {
    // Retrofit is fetched anew on each get(), so one service instance is not reused.
    return providePaymentService(module, retrofitProvider.get());
  }
}
