/*
 * Supplies CreditRequestDetailsData from RateLabels rather than from Retrofit: get() fetches
 * RateLabels from systemResourcesProvider and passes it to createCreditRequestDetailsData, which
 * wraps it in a new object. It is the only ApiServicesModule factory here whose dependency is not
 * Retrofit.
 */
package ua.renlalix.cb.data.network;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.labels.RateLabels;

import ua.renlalix.cb.data.network.data.CreditRequestDetailsData;

public final class ApiServicesModule_ProvideCreditRequestDetailsDataFactory implements Factory<CreditRequestDetailsData>{
  private final ApiServicesModule module;
  /**
   * Yields the RateLabels handed to createCreditRequestDetailsData on each get().
   */
  private final Provider<RateLabels> systemResourcesProvider;

  public ApiServicesModule_ProvideCreditRequestDetailsDataFactory(ApiServicesModule module,
      Provider<RateLabels> systemResourcesProvider) {  
    this.module = module;
    this.systemResourcesProvider = systemResourcesProvider;
  }

  public static ApiServicesModule_ProvideCreditRequestDetailsDataFactory create(ApiServicesModule module,
      Provider<RateLabels> systemResourcesProvider) {  
    return new ApiServicesModule_ProvideCreditRequestDetailsDataFactory(module, systemResourcesProvider);
  }

  public static CreditRequestDetailsData provideCreditRequestDetailsData(ApiServicesModule module,
      RateLabels rateLabels) {  
    // Preconditions.checkNotNull is given a message saying a null return is not allowed, so the module method must not
    // return null.
    return Preconditions.checkNotNull(module.createCreditRequestDetailsData(rateLabels), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CreditRequestDetailsData get() {  
    // Each call builds a new CreditRequestDetailsData, since createCreditRequestDetailsData uses
    // new and nothing is cached.
    return provideCreditRequestDetailsData(module, systemResourcesProvider.get());
  }
}
