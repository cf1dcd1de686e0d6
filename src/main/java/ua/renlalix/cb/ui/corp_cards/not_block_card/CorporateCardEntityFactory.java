/*
 * Supplies the corporate card entity for injection: it takes the current fragment from its
 * provider and asks the arguments module to read that fragment's argument bundle. Both get and the
 * static proxy pass the result through Preconditions.checkNotNull, which throws a
 * NullPointerException with the fixed message when the value is null. A fragment created without
 * the card argument therefore fails at injection time rather than later.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateCardEntity;

import javax.inject.Provider;

public final class CorporateCardEntityFactory implements Factory<CorporateCardEntity> {
  private final CorporateCardNotBlockArgumentsModule module;

  private final Provider<CorporateCardNotBlockFragment> fragmentProvider;

  public CorporateCardEntityFactory(CorporateCardNotBlockArgumentsModule module,
      Provider<CorporateCardNotBlockFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateCardEntity get() {
    return Preconditions.checkNotNull(module.getCorporateCardEntity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CorporateCardEntityFactory create(CorporateCardNotBlockArgumentsModule module,
      Provider<CorporateCardNotBlockFragment> fragmentProvider) {
    return new CorporateCardEntityFactory(module, fragmentProvider);
  }

  /**
   * Does the same lookup as get, but takes the module and the fragment directly instead of going
   * through a provider.
   */
  public static CorporateCardEntity proxyGetCorporateCardEntity(
      CorporateCardNotBlockArgumentsModule instance, CorporateCardNotBlockFragment fragment) {
    return Preconditions.checkNotNull(instance.getCorporateCardEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
