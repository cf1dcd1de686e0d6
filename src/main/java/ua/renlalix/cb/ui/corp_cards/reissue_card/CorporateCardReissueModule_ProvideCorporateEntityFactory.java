/*
 * Supplies the corporate entity by delegating to the module, which reads it from the fragment's
 * arguments. get() fetches the fragment from its provider each time, and the static method fails
 * on a null result.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateCardReissueModule_ProvideCorporateEntityFactory implements Factory<CorporateEntity> {
  private final CorporateCardReissueModule module;

  private final Provider<CorporateCardReissueFragment> fragmentProvider;

  public CorporateCardReissueModule_ProvideCorporateEntityFactory(
      CorporateCardReissueModule module, Provider<CorporateCardReissueFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Nothing is cached here, so every call re-reads the bundle through the module.
   */
  @Override
  public CorporateEntity get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  /**
   * Builds a factory from the module and fragment provider.
   */
  public static CorporateCardReissueModule_ProvideCorporateEntityFactory create(
      CorporateCardReissueModule module, Provider<CorporateCardReissueFragment> fragmentProvider) {
    return new CorporateCardReissueModule_ProvideCorporateEntityFactory(module, fragmentProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException when the module returns null, for
   * example when the corporate key holds no value.
   */
  public static CorporateEntity provideCorporateEntity(CorporateCardReissueModule instance,
      CorporateCardReissueFragment fragment) {
    return Preconditions.checkNotNull(instance.provideCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
