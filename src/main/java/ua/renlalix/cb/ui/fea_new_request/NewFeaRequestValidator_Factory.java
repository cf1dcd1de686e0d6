/*
 * Dagger factory for the validator: it keeps providers for the resource provider and the amount
 * formatter. On each get it resolves both providers and builds a new validator through
 * newInstance. create wraps the two providers in a new factory, and newInstance builds a validator
 * directly from dependencies that are already resolved.
 */
package ua.renlalix.cb.ui.fea_new_request;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;

import javax.inject.Provider;

public final class NewFeaRequestValidator_Factory implements Factory<NewFeaRequestValidator> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<AmountFormatMapper> amountMapperProvider;

  public NewFeaRequestValidator_Factory(Provider<ResourceProvider> resProvider,
      Provider<AmountFormatMapper> amountMapperProvider) {
    this.resProvider = resProvider;
    this.amountMapperProvider = amountMapperProvider;
  }

  public static NewFeaRequestValidator_Factory create(Provider<ResourceProvider> resProvider,
      Provider<AmountFormatMapper> amountMapperProvider) {
    return new NewFeaRequestValidator_Factory(resProvider, amountMapperProvider);
  }

  public static NewFeaRequestValidator newInstance(ResourceProvider resProvider,
      AmountFormatMapper amountMapper) {
    return new NewFeaRequestValidator(resProvider, amountMapper);
  }

  @Override
  public NewFeaRequestValidator get() {
    return newInstance(resProvider.get(), amountMapperProvider.get());
  }
}
