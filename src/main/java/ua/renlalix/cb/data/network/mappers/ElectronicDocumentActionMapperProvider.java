package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ElectronicDocumentActionMapperProvider implements Factory<ElectronicDocumentActionMapper2> {

  private static final ElectronicDocumentActionMapperProvider INSTANCE = new ElectronicDocumentActionMapperProvider();

  @Override public ElectronicDocumentActionMapper2 get() {
    return new ElectronicDocumentActionMapper2();
  }

  public static ElectronicDocumentActionMapperProvider getInstance() {
    return INSTANCE;
  }
}
