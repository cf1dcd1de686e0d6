package ua.renlalix.cb.data.network.mappers;

import app.labels.TextLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that creates a new ElectronicDocumentStatusMapper on every get(), using labels from the
 * provider.
 */
public final class DocumentMapperFactory implements Factory<ElectronicDocumentStatusMapper> {
  private final Provider<TextLabels> labelsProvider;

  public DocumentMapperFactory(Provider<TextLabels> labelsProvider) {
    this.labelsProvider = labelsProvider;
  }

  public static DocumentMapperFactory create(Provider<TextLabels> labelsProvider) {
    return new DocumentMapperFactory(labelsProvider);
  }

  @Override
  public ElectronicDocumentStatusMapper get() {
    return new ElectronicDocumentStatusMapper(labelsProvider.get());
  }
}
