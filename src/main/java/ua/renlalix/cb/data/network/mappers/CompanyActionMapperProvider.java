/*
 * Stateless Dagger factory kept as a single static instance; each get call constructs a new
 * CompanyActionMapper rather than caching one.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class CompanyActionMapperProvider implements Factory<CompanyActionMapper> {
  private static final CompanyActionMapperProvider INSTANCE = new CompanyActionMapperProvider();

  @Override
  public CompanyActionMapper get() {
    return new CompanyActionMapper();
  }

  public static CompanyActionMapperProvider getInstance() {
    return INSTANCE;
  }
}
