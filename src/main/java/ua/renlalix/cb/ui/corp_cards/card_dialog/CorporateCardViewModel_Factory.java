/*
 * Dagger Factory for CorporateCardViewModel. get() draws the corporate entity and then the card
 * entity from their providers and passes them to newInstance, which calls the constructor.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateCardViewModel_Factory implements Factory<CorporateCardViewModel> {
  private final Provider<CorporateEntity> corporateEntityProvider;

  private final Provider<CorporateCardEntity> corporateCardEntityProvider;

  public CorporateCardViewModel_Factory(Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    this.corporateEntityProvider = corporateEntityProvider;
    this.corporateCardEntityProvider = corporateCardEntityProvider;
  }

  @Override
  public CorporateCardViewModel get() {
    // The argument order matches the constructor: corporate entity first, card second. The two
    // types differ, so swapping them would not compile.
    return newInstance(corporateEntityProvider.get(), corporateCardEntityProvider.get());
  }

  public static CorporateCardViewModel_Factory create(
      Provider<CorporateEntity> corporateEntityProvider,
      Provider<CorporateCardEntity> corporateCardEntityProvider) {
    // Only wraps the public constructor, with the same argument order.
    return new CorporateCardViewModel_Factory(corporateEntityProvider, corporateCardEntityProvider);
  }

  public static CorporateCardViewModel newInstance(CorporateEntity corporateEntity,
      CorporateCardEntity corporateCardEntity) {
    return new CorporateCardViewModel(corporateEntity, corporateCardEntity);
  }
}
