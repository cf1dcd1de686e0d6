/*
 * Supplies the corporate entity for injection: it takes the current fragment from its provider and
 * has the arguments module read the entity from that fragment's bundle. Both get and the static
 * proxy pass the value through Preconditions.checkNotNull, so a missing argument throws a
 * NullPointerException with the fixed message.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateEntityFactory implements Factory<CorporateEntity> {
  private final CorporateCardNotBlockArgumentsModule module;

  private final Provider<CorporateCardNotBlockFragment> fragmentProvider;

  public CorporateEntityFactory(CorporateCardNotBlockArgumentsModule module,
      Provider<CorporateCardNotBlockFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    return Preconditions.checkNotNull(module.getCorporateEntity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CorporateEntityFactory create(CorporateCardNotBlockArgumentsModule module,
      Provider<CorporateCardNotBlockFragment> fragmentProvider) {
    return new CorporateEntityFactory(module, fragmentProvider);
  }

  /**
   * Does the same lookup as get, with the module and the fragment passed in directly.
   */
  public static CorporateEntity proxyGetCorporateEntity(
      CorporateCardNotBlockArgumentsModule instance, CorporateCardNotBlockFragment fragment) {
    return Preconditions.checkNotNull(instance.getCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
