/*
 * Supplies BankApi for injection: get() fetches a Retrofit from the stored provider and hands it,
 * with the module, to provideBankApi, which calls createBankApi. The static create returns a new
 * factory bound to the given module and provider.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.agents.BankApi;

public final class ApiServicesModule_ProvideBankApiFactory implements Factory<BankApi>{
  /**
   * The module and provider are fixed at construction; the factory stores no result, so each get()
   * runs the whole chain again.
   */
  private final ApiServicesModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideBankApiFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideBankApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideBankApiFactory(module, retrofitProvider);
  }

  public static BankApi provideBankApi(ApiServicesModule module, Retrofit retrofit) {  
    // Preconditions.checkNotNull is given a non-null message, so the module method must not return null.
    return Preconditions.checkNotNull(module.createBankApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BankApi get() {  
    return provideBankApi(module, retrofitProvider.get());
  }
}
