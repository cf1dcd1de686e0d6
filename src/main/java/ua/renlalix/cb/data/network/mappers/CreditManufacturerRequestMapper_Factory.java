/*
 * Dagger factory for CreditManufacturerRequestMapper, which has no dependencies. create hands back
 * one shared factory, while get and newInstance each build a new mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CreditManufacturerRequestMapper_Factory implements Factory<CreditManufacturerRequestMapper> {
  @Override
  public CreditManufacturerRequestMapper get() {
    return new CreditManufacturerRequestMapper();
  }

  public static CreditManufacturerRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditManufacturerRequestMapper newInstance() {
    return new CreditManufacturerRequestMapper();
  }

  /**
   * The holder defers creating the shared factory until create is first called, and JVM class
   * initialization keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreditManufacturerRequestMapper_Factory INSTANCE = new CreditManufacturerRequestMapper_Factory();
  }
}
