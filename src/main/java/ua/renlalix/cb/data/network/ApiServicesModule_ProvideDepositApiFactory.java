package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import app.deposit.data.DepositApi;

/**
 * Supplies DepositApi; get() builds a new proxy from the current Retrofit.
 */
public final class ApiServicesModule_ProvideDepositApiFactory implements d_2<DepositApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideDepositApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideDepositApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideDepositApiFactory(module, retrofitProvider);
  }

  public static DepositApi provideDepositApi(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c carries a message that null is not allowed, so createDepositApi must return a value.
    return g_2.c(module.createDepositApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepositApi get() {  
    return provideDepositApi(module, retrofitProvider.get());
  }
}
