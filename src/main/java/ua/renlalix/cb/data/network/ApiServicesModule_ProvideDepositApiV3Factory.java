/*
 * Supplies DepositApiV3 as a Factory: the stored module and Retrofit provider feed
 * provideDepositApiV3, which calls createDepositApiV3 and rejects null. It parallels the
 * DepositApi factory but reaches the V3 interface through its own module method.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.deposit.data.DepositApiV3;

public final class ApiServicesModule_ProvideDepositApiV3Factory implements Factory<DepositApiV3>{
  /**
   * Both fields are final and set once, so one factory instance always uses the same module and
   * provider.
   */
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideDepositApiV3Factory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideDepositApiV3Factory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideDepositApiV3Factory(module, retrofitProvider);
  }

  public static DepositApiV3 provideDepositApiV3(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull is given a non-null message, so createDepositApiV3 must not return null.
    return Preconditions.checkNotNull(module.createDepositApiV3(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepositApiV3 get() {  
    // The Retrofit is fetched at call time, not at construction.
    return provideDepositApiV3(module, retrofitProvider.get());
  }
}
