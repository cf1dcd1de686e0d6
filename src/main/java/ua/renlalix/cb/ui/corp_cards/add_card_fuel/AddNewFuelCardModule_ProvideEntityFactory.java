/*
 * Dagger Factory that hands the fragment from its Provider to AddNewFuelCardModule.provideEntity,
 * so the entity comes from the fragment's arguments.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateEntity;

import javax.inject.Provider;

public final class AddNewFuelCardModule_ProvideEntityFactory implements Factory<CorporateEntity> {
  private final AddNewFuelCardModule module;

  private final Provider<AddNewFuelCardFragment> provider;

  public AddNewFuelCardModule_ProvideEntityFactory(AddNewFuelCardModule module,
      Provider<AddNewFuelCardFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AddNewFuelCardModule_ProvideEntityFactory create(AddNewFuelCardModule module,
      Provider<AddNewFuelCardFragment> provider) {
    return new AddNewFuelCardModule_ProvideEntityFactory(module, provider);
  }

  /**
   * Throws NullPointerException with this message when the module returns null, as it does when
   * the arguments lack the entity.
   */
  public static CorporateEntity provideEntity(AddNewFuelCardModule module,
      AddNewFuelCardFragment fragment) {
    return Preconditions.checkNotNull(module.provideEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CorporateEntity get() {
    return provideEntity(module, provider.get());
  }
}
