package ua.renlalix.cb.ui.corp_cards.add_card;

import app.navigation2.ProfileAccountRouter;

import app.util.Maybe;

import app.resources.ResourceProvider;

import storage.CorporateCardsStorage;

import java.util.List;

import qa.d_2;

import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import vc.a_2;

/**
 * Provider-based factory that builds MelsaTraAddCardViewModel from five injected
 * dependencies.
 */
public final class MelsaTraAddCardViewModel_Factory implements d_2<MelsaTraAddCardViewModel> {
  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<CorporateCardsStorage> melsaTraStorageProvider;

  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<CorporateEntity> corporateEntityProvider;

  private final a_2<Maybe<List<CorporateCardCustomerEntity>>> customersOptionalProvider;

  public MelsaTraAddCardViewModel_Factory(
      a_2<ProfileAccountRouter> routerProvider,
      a_2<CorporateCardsStorage> melsaTraStorageProvider,
      a_2<ResourceProvider> resourceProvider,
      a_2<CorporateEntity> corporateEntityProvider,
      a_2<Maybe<List<CorporateCardCustomerEntity>>> customersOptionalProvider) {
    this.routerProvider = routerProvider;
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.resourceProvider = resourceProvider;
    this.corporateEntityProvider = corporateEntityProvider;
    this.customersOptionalProvider = customersOptionalProvider;
  }

  @Override
  public MelsaTraAddCardViewModel get() {
    // Every get() call builds a new view model, reading each provider again at that moment.
    return newInstance(routerProvider.get(), melsaTraStorageProvider.get(), resourceProvider.get(), corporateEntityProvider.get(), customersOptionalProvider.get());
  }

  /**
   * Static creator that wraps the five providers without resolving any of them yet.
   */
  public static MelsaTraAddCardViewModel_Factory create(
      a_2<ProfileAccountRouter> routerProvider,
      a_2<CorporateCardsStorage> melsaTraStorageProvider,
      a_2<ResourceProvider> resourceProvider,
      a_2<CorporateEntity> corporateEntityProvider,
      a_2<Maybe<List<CorporateCardCustomerEntity>>> customersOptionalProvider) {
    return new MelsaTraAddCardViewModel_Factory(routerProvider, melsaTraStorageProvider, resourceProvider, corporateEntityProvider, customersOptionalProvider);
  }

  /**
   * Builds the view model directly from resolved values, with no providers involved.
   */
  public static MelsaTraAddCardViewModel newInstance(ProfileAccountRouter router,
      CorporateCardsStorage melsaTraStorage, ResourceProvider resourceProvider,
      CorporateEntity corporateEntity,
      Maybe<List<CorporateCardCustomerEntity>> customersOptional) {
    return new MelsaTraAddCardViewModel(router, melsaTraStorage, resourceProvider, corporateEntity, customersOptional);
  }
}
