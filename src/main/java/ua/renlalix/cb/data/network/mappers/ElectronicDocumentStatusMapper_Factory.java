/*
 * Dependency-injection factory for ElectronicDocumentStatusMapper, which needs the application's
 * text labels to build its header texts.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.TextLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that creates a new ElectronicDocumentStatusMapper on every get(), using labels from the
 * provider.
 */
public final class ElectronicDocumentStatusMapper_Factory implements Factory<ElectronicDocumentStatusMapper> {
  /**
   * Queried on every get, so each new mapper receives whatever TextLabels the provider returns at
   * that moment.
   */
  private final Provider<TextLabels> labelsProvider;

  public ElectronicDocumentStatusMapper_Factory(Provider<TextLabels> labelsProvider) {
    this.labelsProvider = labelsProvider;
  }

  public static ElectronicDocumentStatusMapper_Factory create(Provider<TextLabels> labelsProvider) {
    return new ElectronicDocumentStatusMapper_Factory(labelsProvider);
  }

  @Override
  public ElectronicDocumentStatusMapper get() {
    return new ElectronicDocumentStatusMapper(labelsProvider.get());
  }
}
