package ua.renlalix.cb.ui.corp_cards.search_card;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchCardDialog_MembersInjector implements MembersInjector<SearchCardDialog> {
  @Override
  public void injectMembers(SearchCardDialog instance) {
    // Both fields must be set before onCreateView, which uses them.
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ThemeManager> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchCardDialog_MembersInjector(Provider<ThemeManager> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectPresenter(SearchCardDialog instance, ThemeManager presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(SearchCardDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
