package ua.renlalix.cb.ui.corp_cards.not_block_card;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.core.entity.CorporateEntity;

import vc.a_2;

/**
 * Supplies the company entity from the fragment arguments and fails with the given message instead
 * of returning null.
 */
public final class CorporateEntityFactory implements d_2<CorporateEntity> {
  private final CorporateCardNotBlockArgumentsModule module;

  private final a_2<CorporateCardNotBlockFragment> fragmentProvider;

  public CorporateEntityFactory(CorporateCardNotBlockArgumentsModule module,
      a_2<CorporateCardNotBlockFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    // A missing argument fails here at injection, not later in the view model.
    return g_2.c(module.getCorporateEntity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CorporateEntityFactory create(CorporateCardNotBlockArgumentsModule module,
      a_2<CorporateCardNotBlockFragment> fragmentProvider) {
    return new CorporateEntityFactory(module, fragmentProvider);
  }

  /**
   * Static form of get() for callers that already hold the module and fragment, with the same null
   * rule.
   */
  public static CorporateEntity proxyGetCorporateEntity(
      CorporateCardNotBlockArgumentsModule instance, CorporateCardNotBlockFragment fragment) {
    return g_2.c(instance.getCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
