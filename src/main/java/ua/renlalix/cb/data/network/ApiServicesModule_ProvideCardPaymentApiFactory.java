package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import app.payment.CardPaymentApi;

/**
 * Supplies CardPaymentApi; get() builds a new proxy from the current Retrofit.
 */
public final class ApiServicesModule_ProvideCardPaymentApiFactory implements d_2<CardPaymentApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideCardPaymentApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideCardPaymentApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideCardPaymentApiFactory(module, retrofitProvider);
  }

  public static CardPaymentApi provideCardPaymentApi(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c carries a message that null is not allowed, so createCardPaymentApi must return a
    // value.
    return g_2.c(module.createCardPaymentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardPaymentApi get() {  
    return provideCardPaymentApi(module, retrofitProvider.get());
  }
}
