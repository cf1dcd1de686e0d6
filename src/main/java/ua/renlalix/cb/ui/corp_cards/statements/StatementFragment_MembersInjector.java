/*
 * Sets the fragment's themeManager, viewModelFactory and adapter fields from three providers.
 * injectMembers takes one value from each provider per call, in the order theme, factory, adapter,
 * and assigns them through the static inject methods. Those methods can also set a single field on
 * their own. The fields are package-private, so the assignment works only because this class
 * shares the fragment's package.
 */
package ua.renlalix.cb.ui.corp_cards.statements;

import androidx.lifecycle.ViewModelProvider;

import app.melroto.MelroToAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatementFragment_MembersInjector implements MembersInjector<StatementFragment> {
  @Override
  public void injectMembers(StatementFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MelroToAdapter> adapterProvider;

  public StatementFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MelroToAdapter> adapterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectThemeManager(StatementFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(StatementFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The adapter comes from a provider, so whether fragments share one instance depends on how that
  // provider is bound.
  public static void injectAdapter(StatementFragment instance, MelroToAdapter adapter) {
    instance.adapter = adapter;
  }
}
