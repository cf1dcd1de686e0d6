/*
 * Stateless Dagger factory kept as one shared static instance; every get call creates a fresh
 * ElectronicDocumentTypeMapper rather than returning a cached object.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ElectronicDocumentTypeMapperProvider implements Factory<ElectronicDocumentTypeMapper> {
  private static final ElectronicDocumentTypeMapperProvider INSTANCE =
    new ElectronicDocumentTypeMapperProvider();

  @Override
  public ElectronicDocumentTypeMapper get() {
    return new ElectronicDocumentTypeMapper();
  }

  public static ElectronicDocumentTypeMapperProvider getInstance() {
    return INSTANCE;
  }
}
