/*
 * Resolves all five providers on every get() call and passes the values to the view model
 * constructor, so each call returns a new instance. The static create method builds the factory
 * from providers. The static newInstance method builds the view model from values that are already
 * resolved.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import app.navigation2.ProfileAccountRouter;

import app.util.Maybe;

import app.resources.ResourceProvider;

import data.repository.MelsaTraStorage;

import java.util.List;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

/**
 * Provider-based factory that builds MelsaTraAddCardViewModel from five injected
 * dependencies.
 */
public final class MelsaTraAddCardViewModel_Factory implements Factory<MelsaTraAddCardViewModel> {
  /**
   * Providers are stored unresolved, so the router, storage, resources, entity and customers are
   * looked up only when get() runs.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<Maybe<List<CorporateCardCustomerEntity>>> customersOptionalProvider;

  public MelsaTraAddCardViewModel_Factory(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<Maybe<List<CorporateCardCustomerEntity>>> customersOptionalProvider) {
    this.routerProvider = routerProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.resourceProvider = resourceProvider;
    this.corporateEntityProvider = corporateEntityProvider;
    this.customersOptionalProvider = customersOptionalProvider;
  }

  @Override
  public MelsaTraAddCardViewModel get() {
    // Values are passed in constructor parameter order. The constructor then preselects a customer
    // and builds the validator, so both depend on what the providers return at this call.
    return newInstance(routerProvider.get(), melsaTraStorageProvider.get(), resourceProvider.get(), corporateEntityProvider.get(), customersOptionalProvider.get());
  }

  public static MelsaTraAddCardViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<Maybe<List<CorporateCardCustomerEntity>>> customersOptionalProvider) {
    return new MelsaTraAddCardViewModel_Factory(routerProvider, melsaTraStorageProvider, resourceProvider, corporateEntityProvider, customersOptionalProvider);
  }

  /**
   * Takes already-resolved values and calls the constructor directly, bypassing the providers.
   */
  public static MelsaTraAddCardViewModel newInstance(ProfileAccountRouter router,
      MelsaTraStorage melsaTraStorage, ResourceProvider resourceProvider,
      CorporateEntity corporateEntity,
      Maybe<List<CorporateCardCustomerEntity>> customersOptional) {
    return new MelsaTraAddCardViewModel(router, melsaTraStorage, resourceProvider, corporateEntity, customersOptional);
  }
}
