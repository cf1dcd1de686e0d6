package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import app.deposit.data.DepositApiV3;

/**
 * Supplies DepositApiV3, a separate interface from DepositApi, each with its own factory.
 */
public final class ApiServicesModule_ProvideDepositApiV3Factory implements d_2<DepositApiV3>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideDepositApiV3Factory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideDepositApiV3Factory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideDepositApiV3Factory(module, retrofitProvider);
  }

  public static DepositApiV3 provideDepositApiV3(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c is given a non-null message, so createDepositApiV3 must not return null.
    return g_2.c(module.createDepositApiV3(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepositApiV3 get() {  
    return provideDepositApiV3(module, retrofitProvider.get());
  }
}
