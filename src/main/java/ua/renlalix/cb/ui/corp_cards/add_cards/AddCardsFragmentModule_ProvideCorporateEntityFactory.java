/*
 * Dagger factory that provides the screen's CorporateEntity. On each get it takes a fragment from
 * its provider, passes it to AddCardsFragmentModule, and checks the result is not null. create
 * wraps a module and a provider, and the static provideCorporateEntity can be called directly with
 * a module and a fragment.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import ua.renlalix.cb.core.entity.CorporateEntity;

public final class AddCardsFragmentModule_ProvideCorporateEntityFactory implements dagger.internal.Factory<CorporateEntity> {
  private final AddCardsFragmentModule module;

  private final javax.inject.Provider<AddCardsFragment> fragmentProvider;

  public AddCardsFragmentModule_ProvideCorporateEntityFactory(AddCardsFragmentModule module,
      javax.inject.Provider<AddCardsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CorporateEntity get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  public static AddCardsFragmentModule_ProvideCorporateEntityFactory create(
      AddCardsFragmentModule module, javax.inject.Provider<AddCardsFragment> fragmentProvider) {
    return new AddCardsFragmentModule_ProvideCorporateEntityFactory(module, fragmentProvider);
  }

  public static CorporateEntity provideCorporateEntity(AddCardsFragmentModule instance,
      AddCardsFragment fragment) {
    // A null from the module, for instance when the arguments lack the entity key, turns into a
    // NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
