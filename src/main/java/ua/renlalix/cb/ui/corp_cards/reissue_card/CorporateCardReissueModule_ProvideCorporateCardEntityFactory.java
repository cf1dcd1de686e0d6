/*
 * Supplies the card entity by asking the module to read it from the fragment's arguments. get()
 * resolves the fragment from its provider on each call, and the static method rejects a null
 * result.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateCardEntity;

import javax.inject.Provider;

public final class CorporateCardReissueModule_ProvideCorporateCardEntityFactory implements Factory<CorporateCardEntity> {
  private final CorporateCardReissueModule module;

  private final Provider<CorporateCardReissueFragment> fragmentProvider;

  public CorporateCardReissueModule_ProvideCorporateCardEntityFactory(
      CorporateCardReissueModule module, Provider<CorporateCardReissueFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The entity is read again from the fragment's arguments on every call, because no value is
   * cached here.
   */
  @Override
  public CorporateCardEntity get() {
    return provideCorporateCardEntity(module, fragmentProvider.get());
  }

  /**
   * Static entry point that wraps the module and fragment provider in a new factory.
   */
  public static CorporateCardReissueModule_ProvideCorporateCardEntityFactory create(
      CorporateCardReissueModule module, Provider<CorporateCardReissueFragment> fragmentProvider) {
    return new CorporateCardReissueModule_ProvideCorporateCardEntityFactory(module, fragmentProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when the module
   * returns null, for example when the card key is absent from the bundle.
   */
  public static CorporateCardEntity provideCorporateCardEntity(CorporateCardReissueModule instance,
      CorporateCardReissueFragment fragment) {
    return Preconditions.checkNotNull(instance.provideCorporateCardEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
