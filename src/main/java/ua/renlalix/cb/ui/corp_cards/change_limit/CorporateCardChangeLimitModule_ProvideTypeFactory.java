/*
 * Supplies the limit type for injection. Each get pulls the fragment from its provider and reads
 * the type argument through the module, so nothing is cached.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorporateCardChangeLimitModule_ProvideTypeFactory implements Factory<LimitType> {
  private final CorporateCardChangeLimitModule module;

  private final Provider<CorporateCardChangeLimitFragment> fragmentProvider;

  public CorporateCardChangeLimitModule_ProvideTypeFactory(CorporateCardChangeLimitModule module,
      Provider<CorporateCardChangeLimitFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LimitType get() {
    return proxyProvideType(module, fragmentProvider.get());
  }

  public static CorporateCardChangeLimitModule_ProvideTypeFactory create(
      CorporateCardChangeLimitModule module,
      Provider<CorporateCardChangeLimitFragment> fragmentProvider) {
    return new CorporateCardChangeLimitModule_ProvideTypeFactory(module, fragmentProvider);
  }

  /**
   * Rejects a null type with the checkNotNull message, so the view model always receives CASH or
   * INTERNET.
   */
  public static LimitType proxyProvideType(CorporateCardChangeLimitModule instance,
      CorporateCardChangeLimitFragment fragment) {
    return Preconditions.checkNotNull(instance.getTypeArg(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
