/*
 * Dagger factory that builds a new ElectronicDocumentMapper on each get. Each of the mapper's four
 * dependencies comes from its own provider, resolved at the moment get is called. The type and
 * status mappers are given state during each map call. Whether two built mappers share those
 * instances therefore depends on how the providers are scoped, not on this factory.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElectronicDocumentMapperFactory implements Factory<ElectronicDocumentMapper> {
  private final Provider<ElectronicDocumentTypeMapper> documentTypeMapperProvider;
  private final Provider<ElectronicDocumentStatusEntityMapper> statusMapperProvider;
  private final Provider<DateStringMapper> dateMapperProvider;
  private final Provider<AmountFormatMapper> amountMapperProvider;

  public ElectronicDocumentMapperFactory(Provider<ElectronicDocumentTypeMapper> documentTypeMapperProvider, Provider<ElectronicDocumentStatusEntityMapper> statusMapperProvider, Provider<DateStringMapper> dateMapperProvider, Provider<AmountFormatMapper> amountMapperProvider) {
    this.documentTypeMapperProvider = documentTypeMapperProvider;
    this.statusMapperProvider = statusMapperProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.amountMapperProvider = amountMapperProvider;
  }

  /**
   * The provider order must match the constructor's parameter order: type, status, date, amount.
   */
  @Override public ElectronicDocumentMapper get() {
    return new ElectronicDocumentMapper(documentTypeMapperProvider.get(), statusMapperProvider.get(), dateMapperProvider.get(), amountMapperProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers. Nothing is resolved until get is
   * called.
   */
  public static ElectronicDocumentMapperFactory create(Provider<ElectronicDocumentTypeMapper> documentTypeMapperProvider, Provider<ElectronicDocumentStatusEntityMapper> statusMapperProvider, Provider<DateStringMapper> dateMapperProvider, Provider<AmountFormatMapper> amountMapperProvider) {
    return new ElectronicDocumentMapperFactory(documentTypeMapperProvider, statusMapperProvider, dateMapperProvider, amountMapperProvider);
  }
}
