/*
 * Dagger factory that supplies a DepositsType: it fetches the fragment from its provider and
 * passes it to SearchDepositsFragmentModule.provideDepositsType. The static method wraps that call
 * in Preconditions.checkNotNull, so a missing type value fails at once with a NullPointerException
 * carrying a fixed message instead of handing null to the view model.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import ua.renlalix.cb.core.entity.DepositsType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDepositsFragmentModule_ProvideDepositsTypeFactory implements Factory<DepositsType> {
  private final SearchDepositsFragmentModule module;

  private final Provider<SearchDepositsFragment> fragmentProvider;

  public SearchDepositsFragmentModule_ProvideDepositsTypeFactory(
      SearchDepositsFragmentModule module, Provider<SearchDepositsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SearchDepositsFragmentModule_ProvideDepositsTypeFactory create(
      SearchDepositsFragmentModule module, Provider<SearchDepositsFragment> fragmentProvider) {
    return new SearchDepositsFragmentModule_ProvideDepositsTypeFactory(module, fragmentProvider);
  }

  public static DepositsType provideDepositsType(SearchDepositsFragmentModule module,
      SearchDepositsFragment fragment) {
    return Preconditions.checkNotNull(module.provideDepositsType(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepositsType get() {
    // The fragment is fetched again on each get call; nothing is cached here.
    return provideDepositsType(module, fragmentProvider.get());
  }
}
