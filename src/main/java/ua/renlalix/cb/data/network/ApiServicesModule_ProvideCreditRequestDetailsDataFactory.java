package ua.renlalix.cb.data.network;

import vc.a_2;

import qa.d_2;
import qa.g_2;

import app.labels.RateLabels;

import ua.renlalix.cb.data.network.data.CreditRequestDetailsData;

/**
 * Supplies CreditRequestDetailsData built from RateLabels; unlike the other factories here it
 * needs no Retrofit.
 */
public final class ApiServicesModule_ProvideCreditRequestDetailsDataFactory implements d_2<CreditRequestDetailsData>{
  private final ApiServicesModule module;
  private final a_2<RateLabels> systemResourcesProvider;

  public ApiServicesModule_ProvideCreditRequestDetailsDataFactory(ApiServicesModule module,
      a_2<RateLabels> systemResourcesProvider) {  
    this.module = module;
    this.systemResourcesProvider = systemResourcesProvider;
  }

  public static ApiServicesModule_ProvideCreditRequestDetailsDataFactory create(ApiServicesModule module,
      a_2<RateLabels> systemResourcesProvider) {  
    return new ApiServicesModule_ProvideCreditRequestDetailsDataFactory(module, systemResourcesProvider);
  }

  public static CreditRequestDetailsData provideCreditRequestDetailsData(ApiServicesModule module,
      RateLabels rateLabels) {  
    // g_2.c is given a message saying a null return is not allowed, so the module method must not
    // return null.
    return g_2.c(module.createCreditRequestDetailsData(rateLabels), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CreditRequestDetailsData get() {  
    // Creates a new CreditRequestDetailsData on each get(); nothing is cached here.
    return provideCreditRequestDetailsData(module, systemResourcesProvider.get());
  }
}
