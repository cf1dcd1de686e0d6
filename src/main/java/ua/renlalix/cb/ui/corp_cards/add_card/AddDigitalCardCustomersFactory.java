/*
 * Supplies the customer list for the add-card fragment as a Maybe by passing the fragment from its
 * Provider to MelsaTraAddCardModule.provideCustomers, following Dagger's Factory contract.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import app.util.Maybe;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;

public final class AddDigitalCardCustomersFactory implements Factory<Maybe<List<CorporateCardCustomerEntity>>> {
  private final MelsaTraAddCardModule module;

  private final Provider<MelsaTraAddCardFragment> provider;

  public AddDigitalCardCustomersFactory(MelsaTraAddCardModule module,
      Provider<MelsaTraAddCardFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AddDigitalCardCustomersFactory create(MelsaTraAddCardModule module,
      Provider<MelsaTraAddCardFragment> provider) {
    return new AddDigitalCardCustomersFactory(module, provider);
  }

  /**
   * Delegates to the module and throws NullPointerException with this message if the module
   * returns null; an empty Maybe is still a non-null value and passes.
   */
  public static Maybe<List<CorporateCardCustomerEntity>> provideCustomers(
      MelsaTraAddCardModule module, MelsaTraAddCardFragment fragment) {
    return Preconditions.checkNotNull(module.provideCustomers(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Maybe<List<CorporateCardCustomerEntity>> get() {
    // The fragment is resolved on each call, so every get() asks the module again.
    return provideCustomers(module, provider.get());
  }
}
