package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import app.agents.BankApi;

/**
 * Supplies BankApi from the module and a Retrofit provider; builds a new proxy on each get().
 */
public final class ApiServicesModule_ProvideBankApiFactory implements d_2<BankApi>{
  private final ApiServicesModule module;
  private final a_2<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideBankApiFactory(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServicesModule_ProvideBankApiFactory create(ApiServicesModule module,
      a_2<Retrofit> retrofitProvider) {  
    return new ApiServicesModule_ProvideBankApiFactory(module, retrofitProvider);
  }

  public static BankApi provideBankApi(ApiServicesModule module, Retrofit retrofit) {  
    // g_2.c is given a non-null message, so the module method must not return null.
    return g_2.c(module.createBankApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BankApi get() {  
    return provideBankApi(module, retrofitProvider.get());
  }
}
