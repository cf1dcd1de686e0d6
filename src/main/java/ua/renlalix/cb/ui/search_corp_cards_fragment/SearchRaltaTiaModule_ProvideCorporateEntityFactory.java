package ua.renlalix.cb.ui.search_corp_cards_fragment;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.core.entity.CorporateEntity;

import app.util.Maybe;

import vc.a_2;

/**
 * Builds the corporate-entity Maybe per request, resolving the fragment from its provider each
 * time get is called.
 */
public final class SearchRaltaTiaModule_ProvideCorporateEntityFactory implements d_2<Maybe<CorporateEntity>> {
  private final SearchRaltaTiaModule module;

  private final a_2<SearchRaltaTiaFragment> fragmentProvider;

  public SearchRaltaTiaModule_ProvideCorporateEntityFactory(SearchRaltaTiaModule module,
      a_2<SearchRaltaTiaFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Maybe<CorporateEntity> get() {
    return provideCorporateEntity(module, fragmentProvider.get());
  }

  public static SearchRaltaTiaModule_ProvideCorporateEntityFactory create(
      SearchRaltaTiaModule module, a_2<SearchRaltaTiaFragment> fragmentProvider) {
    return new SearchRaltaTiaModule_ProvideCorporateEntityFactory(module, fragmentProvider);
  }

  /**
   * Static so the graph can call the module directly; a null from the module method fails here
   * with the given message instead of flowing into consumers.
   */
  public static Maybe<CorporateEntity> provideCorporateEntity(SearchRaltaTiaModule instance,
      SearchRaltaTiaFragment fragment) {
    // An absent entity must be expressed as an empty Maybe, never as null.
    return g_2.c(instance.provideCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
