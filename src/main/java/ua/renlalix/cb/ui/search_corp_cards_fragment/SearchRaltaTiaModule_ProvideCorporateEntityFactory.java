/*
 * Factory that yields the corporate entity for injection by asking the module to read it from the
 * fragment. get() fetches the current fragment from its provider and hands it to the static
 * provideCorporateEntity. That method rejects a null result from the module, so an empty Maybe,
 * not null, stands for a missing entity.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CorporateEntity;

import app.util.Maybe;

import javax.inject.Provider;

public final class SearchRaltaTiaModule_ProvideCorporateEntityFactory implements Factory<Maybe<CorporateEntity>> {
  private final SearchRaltaTiaModule module;

  private final Provider<SearchRaltaTiaFragment> fragmentProvider;

  public SearchRaltaTiaModule_ProvideCorporateEntityFactory(SearchRaltaTiaModule module,
      Provider<SearchRaltaTiaFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Maybe<CorporateEntity> get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  public static SearchRaltaTiaModule_ProvideCorporateEntityFactory create(
      SearchRaltaTiaModule module, Provider<SearchRaltaTiaFragment> fragmentProvider) {
    return new SearchRaltaTiaModule_ProvideCorporateEntityFactory(module, fragmentProvider);
  }

  public static Maybe<CorporateEntity> provideCorporateEntity(SearchRaltaTiaModule instance,
      SearchRaltaTiaFragment fragment) {
    // The module wraps its value with Maybe.ofNullable, so a null here would mean the module
    // itself returned null rather than a missing argument, and that fails fast with this message.
    return Preconditions.checkNotNull(instance.provideCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
