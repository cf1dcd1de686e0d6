package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ElectronicDocumentStatusMapper2; the status and color mappers are fetched now, the two
 * action mappers are passed as providers.
 */
public final class ElectronicDocumentStatusMapper2_Factory implements Factory<ElectronicDocumentStatusMapper2> {
  private final Provider<ElectronicDocumentStatusMapper> statusMapperProvider;

  private final Provider<ElectronicDocumentStatusColorMapper> statusColorMapperProvider;

  private final Provider<ElectronicDocumentActionMapper2> actionMapper2Provider;

  private final Provider<ElectronicDocumentActionMapper> actionMapperProvider;

  public ElectronicDocumentStatusMapper2_Factory(Provider<ElectronicDocumentStatusMapper> statusMapperProvider,
      Provider<ElectronicDocumentStatusColorMapper> statusColorMapperProvider,
      Provider<ElectronicDocumentActionMapper2> actionMapper2Provider,
      Provider<ElectronicDocumentActionMapper> actionMapperProvider) {
    this.statusMapperProvider = statusMapperProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.actionMapper2Provider = actionMapper2Provider;
    this.actionMapperProvider = actionMapperProvider;
  }

  @Override
  public ElectronicDocumentStatusMapper2 get() {
    // The action providers are handed over unresolved, so the mapper decides when, or whether, to
    // fetch them.
    return new ElectronicDocumentStatusMapper2(statusMapperProvider.get(), statusColorMapperProvider.get(), actionMapper2Provider, actionMapperProvider);
  }

  public static ElectronicDocumentStatusMapper2_Factory create(Provider<ElectronicDocumentStatusMapper> statusMapperProvider,
      Provider<ElectronicDocumentStatusColorMapper> statusColorMapperProvider,
      Provider<ElectronicDocumentActionMapper2> actionMapper2Provider,
      Provider<ElectronicDocumentActionMapper> actionMapperProvider) {
    return new ElectronicDocumentStatusMapper2_Factory(statusMapperProvider, statusColorMapperProvider, actionMapper2Provider, actionMapperProvider);
  }
}
