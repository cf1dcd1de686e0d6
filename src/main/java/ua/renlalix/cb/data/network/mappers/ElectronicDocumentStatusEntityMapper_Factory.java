/*
 * Dependency-injection factory for ElectronicDocumentStatusEntityMapper. Each get returns a new
 * mapper whose document type is still unset, so whoever receives it must call setDocumentType
 * before the first map. Mappers from separate get calls therefore never share that type.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ElectronicDocumentStatusEntityMapper; the status and color mappers are fetched now, the two
 * action mappers are passed as providers.
 */
public final class ElectronicDocumentStatusEntityMapper_Factory implements Factory<ElectronicDocumentStatusEntityMapper> {
  /**
   * Resolved once per get, and the result is passed to the new mapper as its header mapper.
   */
  private final Provider<ElectronicDocumentStatusMapper> statusMapperProvider;

  /**
   * Resolved once per get and passed as the colour mapper.
   */
  private final Provider<ElectronicDocumentStatusColorMapper> statusColorMapperProvider;

  /**
   * Supplies ElectronicDocumentStateActionsMapper, which the built mapper uses for INVOICE_OUTCOME
   * documents.
   */
  private final Provider<ElectronicDocumentStateActionsMapper> actionMapper2Provider;

  /**
   * Supplies ElectronicDocumentActionMapper, which the built mapper uses for INVOICE_INCOME
   * documents.
   */
  private final Provider<ElectronicDocumentActionMapper> actionMapperProvider;

  public ElectronicDocumentStatusEntityMapper_Factory(Provider<ElectronicDocumentStatusMapper> statusMapperProvider,
      Provider<ElectronicDocumentStatusColorMapper> statusColorMapperProvider,
      Provider<ElectronicDocumentStateActionsMapper> actionMapper2Provider,
      Provider<ElectronicDocumentActionMapper> actionMapperProvider) {
    this.statusMapperProvider = statusMapperProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.actionMapper2Provider = actionMapper2Provider;
    this.actionMapperProvider = actionMapperProvider;
  }

  @Override
  public ElectronicDocumentStatusEntityMapper get() {
    // The action providers are handed over unresolved, so the mapper decides when, or whether, to
    // fetch them.
    return new ElectronicDocumentStatusEntityMapper(statusMapperProvider.get(), statusColorMapperProvider.get(), actionMapper2Provider, actionMapperProvider);
  }

  /**
   * Takes its parameters in constructor order. The two action providers have different types, so
   * swapping them does not compile.
   */
  public static ElectronicDocumentStatusEntityMapper_Factory create(Provider<ElectronicDocumentStatusMapper> statusMapperProvider,
      Provider<ElectronicDocumentStatusColorMapper> statusColorMapperProvider,
      Provider<ElectronicDocumentStateActionsMapper> actionMapper2Provider,
      Provider<ElectronicDocumentActionMapper> actionMapperProvider) {
    return new ElectronicDocumentStatusEntityMapper_Factory(statusMapperProvider, statusColorMapperProvider, actionMapper2Provider, actionMapperProvider);
  }
}
