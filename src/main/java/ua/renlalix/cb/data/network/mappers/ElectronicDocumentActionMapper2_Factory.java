package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ElectronicDocumentActionMapper2_Factory implements Factory<ElectronicDocumentActionMapper2> {

  private static final ElectronicDocumentActionMapper2_Factory INSTANCE = new ElectronicDocumentActionMapper2_Factory();

  @Override public ElectronicDocumentActionMapper2 get() {
    return new ElectronicDocumentActionMapper2();
  }

  public static ElectronicDocumentActionMapper2_Factory getInstance() {
    return INSTANCE;
  }
}
