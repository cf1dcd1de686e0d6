/*
 * Wires ApiServicesModule.createCardPaymentApi into a Factory<CardPaymentApi>: the constructor and
 * create store the module and a Retrofit provider, and get() pulls a Retrofit and routes it
 * through the static provideCardPaymentApi.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.payment.CardPaymentApi;

public final class ApiServicesModule_ProvideCardPaymentApiFactory implements Factory<CardPaymentApi>{
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideCardPaymentApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideCardPaymentApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideCardPaymentApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so callers that already hold a Retrofit can bypass the provider.
   */
  public static CardPaymentApi provideCardPaymentApi(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull carries a message that null is not allowed, so createCardPaymentApi must return a
    // value.
    return Preconditions.checkNotNull(module.createCardPaymentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardPaymentApi get() {  
    // No result is cached, so whether the same Retrofit is reused across calls depends only on
    // retrofitProvider.
    return provideCardPaymentApi(module, retrofitProvider.get());
  }
}
