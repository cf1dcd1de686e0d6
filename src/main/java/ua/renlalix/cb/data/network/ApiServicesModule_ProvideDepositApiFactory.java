/*
 * Produces DepositApi for injection by feeding a Retrofit from its provider into createDepositApi;
 * a separate factory covers DepositApiV3, so the two interfaces come from distinct module methods.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.deposit.data.DepositApi;

public final class ApiServicesModule_ProvideDepositApiFactory implements Factory<DepositApi>{
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideDepositApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideDepositApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideDepositApiFactory(module, retrofitProvider);
  }

  /**
   * Can be called directly with a Retrofit already in hand, skipping the provider lookup that
   * get() performs.
   */
  public static DepositApi provideDepositApi(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull carries a message that null is not allowed, so createDepositApi must return a value.
    return Preconditions.checkNotNull(module.createDepositApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepositApi get() {  
    // Nothing is memoized, so every call runs createDepositApi again.
    return provideDepositApi(module, retrofitProvider.get());
  }
}
