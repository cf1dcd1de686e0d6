/*
 * Supplies the company entity for injection. On every get it fetches the fragment from the
 * provider and asks the module to read the corporate argument again, so the value is never cached
 * here.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class CorporateCardChangeLimitModule_ProvideCorporateFactory implements Factory<CorporateEntity> {
  private final CorporateCardChangeLimitModule module;

  private final Provider<CorporateCardChangeLimitFragment> fragmentProvider;

  public CorporateCardChangeLimitModule_ProvideCorporateFactory(
      CorporateCardChangeLimitModule module,
      Provider<CorporateCardChangeLimitFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    return proxyProvideCorporate(module, fragmentProvider.get());
  }

  public static CorporateCardChangeLimitModule_ProvideCorporateFactory create(
      CorporateCardChangeLimitModule module,
      Provider<CorporateCardChangeLimitFragment> fragmentProvider) {
    return new CorporateCardChangeLimitModule_ProvideCorporateFactory(module, fragmentProvider);
  }

  /**
   * A null from getCorporateArg, for example when the bundle lacks KEY_CORPORATE, fails right here
   * instead of surfacing later as a null company in the view model.
   */
  public static CorporateEntity proxyProvideCorporate(CorporateCardChangeLimitModule instance,
      CorporateCardChangeLimitFragment fragment) {
    return Preconditions.checkNotNull(instance.getCorporateArg(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
