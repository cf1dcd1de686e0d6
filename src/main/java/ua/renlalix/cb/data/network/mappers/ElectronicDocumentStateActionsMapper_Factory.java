/*
 * Dependency-injection factory for ElectronicDocumentStateActionsMapper. It needs no inputs, so
 * one static instance serves all callers and get builds a new mapper each time.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ElectronicDocumentStateActionsMapper_Factory implements Factory<ElectronicDocumentStateActionsMapper> {

  /**
   * Created at class load; getInstance always returns this same object.
   */
  private static final ElectronicDocumentStateActionsMapper_Factory INSTANCE = new ElectronicDocumentStateActionsMapper_Factory();

  @Override public ElectronicDocumentStateActionsMapper get() {
    return new ElectronicDocumentStateActionsMapper();
  }

  public static ElectronicDocumentStateActionsMapper_Factory getInstance() {
    return INSTANCE;
  }
}
