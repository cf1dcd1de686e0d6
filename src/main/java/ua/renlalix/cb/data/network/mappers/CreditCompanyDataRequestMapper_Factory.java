/*
 * Dagger factory for CreditCompanyDataRequestMapper, which has no dependencies. create returns one
 * shared factory, while get and newInstance each build a new mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditCompanyDataRequestMapper_Factory implements Factory<CreditCompanyDataRequestMapper> {
  @Override
  public CreditCompanyDataRequestMapper get() {
    return new CreditCompanyDataRequestMapper();
  }

  public static CreditCompanyDataRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditCompanyDataRequestMapper newInstance() {
    return new CreditCompanyDataRequestMapper();
  }

  /**
   * The holder creates the shared factory on first use of create, and JVM class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreditCompanyDataRequestMapper_Factory INSTANCE = new CreditCompanyDataRequestMapper_Factory();
  }
}
