/*
 * Supplies the card entity for injection. Each get call takes the fragment from its provider and
 * reads the card argument through the module, with no caching between calls.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateCardEntity;

import javax.inject.Provider;

public final class CorporateCardChangeLimitModule_ProvideCardFactory implements Factory<CorporateCardEntity> {
  private final CorporateCardChangeLimitModule module;

  private final Provider<CorporateCardChangeLimitFragment> fragmentProvider;

  public CorporateCardChangeLimitModule_ProvideCardFactory(CorporateCardChangeLimitModule module,
      Provider<CorporateCardChangeLimitFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateCardEntity get() {
    return proxyProvideCard(module, fragmentProvider.get());
  }

  public static CorporateCardChangeLimitModule_ProvideCardFactory create(
      CorporateCardChangeLimitModule module,
      Provider<CorporateCardChangeLimitFragment> fragmentProvider) {
    return new CorporateCardChangeLimitModule_ProvideCardFactory(module, fragmentProvider);
  }

  /**
   * checkNotNull turns a missing card argument into an immediate failure with this message, before
   * any view model is built with a null card.
   */
  public static CorporateCardEntity proxyProvideCard(CorporateCardChangeLimitModule instance,
      CorporateCardChangeLimitFragment fragment) {
    return Preconditions.checkNotNull(instance.getCardArg(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
