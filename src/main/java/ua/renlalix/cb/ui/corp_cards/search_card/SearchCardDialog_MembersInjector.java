/*
 * Fills the dialog's themeManager and viewModelFactory fields from two providers. injectMembers
 * asks each provider for a value on every call and assigns the theme first, then the factory. The
 * static inject methods can also set a single field on their own.
 */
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
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchCardDialog_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Plain field assignment, which works only because the fields are package-private and this class
  // shares the dialog's package.
  public static void injectThemeManager(SearchCardDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(SearchCardDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
