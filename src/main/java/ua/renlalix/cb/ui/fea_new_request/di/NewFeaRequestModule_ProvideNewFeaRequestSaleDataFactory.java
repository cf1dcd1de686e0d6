/*
 * Generated provider for the form data. On each get it resolves the app context, request kind and
 * optional request from their providers and passes them to NewFeaRequestModule, which builds the
 * data through NewFeaRequestDetailsDataFactory. The result must not be null.
 */
package ua.renlalix.cb.ui.fea_new_request.di;

import app.util.Maybe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

import javax.inject.Provider;

import app.context.AppContextProvider;

/**
 * Holds only providers, not values, so every input is looked up afresh on each get.
 */
public final class NewFeaRequestModule_ProvideNewFeaRequestSaleDataFactory implements Factory<NewFeaRequestDetailsData> {
  private final NewFeaRequestModule module;

  private final Provider<AppContextProvider> appProvider;

  private final Provider<NewFeaRequestType> newFeaRequestTypeProvider;

  private final Provider<Maybe<ExchangeRequest>> exchangeRequestOptionalProvider;

  public NewFeaRequestModule_ProvideNewFeaRequestSaleDataFactory(NewFeaRequestModule module,
      Provider<AppContextProvider> appProvider,
      Provider<NewFeaRequestType> newFeaRequestTypeProvider,
      Provider<Maybe<ExchangeRequest>> exchangeRequestOptionalProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.newFeaRequestTypeProvider = newFeaRequestTypeProvider;
    this.exchangeRequestOptionalProvider = exchangeRequestOptionalProvider;
  }

  @Override
  public NewFeaRequestDetailsData get() {
    // The kind provider is resolved here. If it fails its own not-null check, the form data is
    // never built.
    return provideNewFeaRequestSaleData(module, appProvider.get(), newFeaRequestTypeProvider.get(), exchangeRequestOptionalProvider.get());
  }

  public static NewFeaRequestModule_ProvideNewFeaRequestSaleDataFactory create(NewFeaRequestModule module,
      Provider<AppContextProvider> appProvider,
      Provider<NewFeaRequestType> newFeaRequestTypeProvider,
      Provider<Maybe<ExchangeRequest>> exchangeRequestOptionalProvider) {
    return new NewFeaRequestModule_ProvideNewFeaRequestSaleDataFactory(module, appProvider, newFeaRequestTypeProvider, exchangeRequestOptionalProvider);
  }

  public static NewFeaRequestDetailsData provideNewFeaRequestSaleData(NewFeaRequestModule instance,
      AppContextProvider app, NewFeaRequestType newFeaRequestType,
      Maybe<ExchangeRequest> exchangeRequestOptional) {
    // The module returns the result of build, which either returns an object or throws, so this
    // check fails only if the module method is changed to return null.
    return Preconditions.checkNotNull(instance.provideNewFeaRequestSaleData(app, newFeaRequestType, exchangeRequestOptional), "Cannot return null from a non-@Nullable @Provides method");
  }
}
