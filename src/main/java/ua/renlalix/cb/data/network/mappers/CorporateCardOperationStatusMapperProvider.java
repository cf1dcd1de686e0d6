/*
 * Stateless Dagger factory kept as one static instance; every get call creates a separate
 * CorporateCardOperationStatusMapper, so no mapper instance is shared between callers.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CorporateCardOperationStatusMapperProvider
  implements Factory<CorporateCardOperationStatusMapper> {
  private static final CorporateCardOperationStatusMapperProvider INSTANCE =
    new CorporateCardOperationStatusMapperProvider();

  @Override
  public CorporateCardOperationStatusMapper get() {
    return new CorporateCardOperationStatusMapper();
  }

  public static CorporateCardOperationStatusMapperProvider getInstance() {
    return INSTANCE;
  }
}
