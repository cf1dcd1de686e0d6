package ua.renlalix.cb.ui.corp_cards.add_cards;

import ua.renlalix.cb.core.entity.CorporateEntity;

/**
 * Provides the CorporateEntity from the fragment arguments through AddCardsFragmentModule.
 */
public final class AddCardsFragmentModule_ProvideCorporateEntityFactory implements qa.d_2<CorporateEntity> {
  private final AddCardsFragmentModule module;

  private final vc.a_2<AddCardsFragment> fragmentProvider;

  public AddCardsFragmentModule_ProvideCorporateEntityFactory(AddCardsFragmentModule module,
      vc.a_2<AddCardsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  public static AddCardsFragmentModule_ProvideCorporateEntityFactory create(
      AddCardsFragmentModule module, vc.a_2<AddCardsFragment> fragmentProvider) {
    return new AddCardsFragmentModule_ProvideCorporateEntityFactory(module, fragmentProvider);
  }

  public static CorporateEntity provideCorporateEntity(AddCardsFragmentModule instance,
      AddCardsFragment fragment) {
    // A null entity, from a missing or differently tagged argument, fails here with this message
    // rather than later.
    return qa.g_2.c(instance.provideCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
