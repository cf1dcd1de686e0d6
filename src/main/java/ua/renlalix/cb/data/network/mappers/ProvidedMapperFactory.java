package ua.renlalix.cb.data.network.mappers;

/**
 * Builds ElectronicDocumentStatusMapper2; the status and color mappers are fetched now, the two
 * action mappers are passed as providers.
 */
public final class ProvidedMapperFactory implements qa.d_2<ElectronicDocumentStatusMapper2> {
  private final vc.a_2<ElectronicDocumentStatusMapper> statusMapperProvider;

  private final vc.a_2<ElectronicDocumentStatusColorMapper> statusColorMapperProvider;

  private final vc.a_2<ElectronicDocumentActionMapper2> actionMapper2Provider;

  private final vc.a_2<ElectronicDocumentActionMapper> actionMapperProvider;

  public ProvidedMapperFactory(vc.a_2<ElectronicDocumentStatusMapper> statusMapperProvider,
      vc.a_2<ElectronicDocumentStatusColorMapper> statusColorMapperProvider,
      vc.a_2<ElectronicDocumentActionMapper2> actionMapper2Provider,
      vc.a_2<ElectronicDocumentActionMapper> actionMapperProvider) {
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

  public static ProvidedMapperFactory create(vc.a_2<ElectronicDocumentStatusMapper> statusMapperProvider,
      vc.a_2<ElectronicDocumentStatusColorMapper> statusColorMapperProvider,
      vc.a_2<ElectronicDocumentActionMapper2> actionMapper2Provider,
      vc.a_2<ElectronicDocumentActionMapper> actionMapperProvider) {
    return new ProvidedMapperFactory(statusMapperProvider, statusColorMapperProvider, actionMapper2Provider, actionMapperProvider);
  }
}
