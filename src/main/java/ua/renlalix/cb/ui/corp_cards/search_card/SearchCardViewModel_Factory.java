/*
 * Builds SearchCardViewModel instances from a storage provider and a router provider. get asks
 * both providers for values on every call and passes them to newInstance, so each call yields a
 * new view model. create only wraps the providers.
 */
package ua.renlalix.cb.ui.corp_cards.search_card;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchCardViewModel_Factory implements Factory<SearchCardViewModel> {
  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  public SearchCardViewModel_Factory(Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<ProfileAccountRouter> routerProvider) {
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public SearchCardViewModel get() {
    return newInstance(melsaTraStorageProvider.get(), routerProvider.get());
  }

  public static SearchCardViewModel_Factory create(
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<ProfileAccountRouter> routerProvider) {
    return new SearchCardViewModel_Factory(melsaTraStorageProvider, routerProvider);
  }

  // Plain constructor call from ready values, without providers.
  public static SearchCardViewModel newInstance(MelsaTraStorage melsaTraStorage,
      ProfileAccountRouter router) {
    return new SearchCardViewModel(melsaTraStorage, router);
  }
}
