/*
 * Dagger injector for SearchFragment's four shared dependencies. injectMembers pulls each one from
 * its provider and writes it into the matching protected field. The static setters let injectors
 * of concrete subclasses assign the same fields. All four must be set before onCreateView, which
 * uses themeManager, router, speechInput (through voice search) and, in subclasses,
 * viewModelFactory.
 */
package ua.renlalix.cb.ui.search_fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector<VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> implements MembersInjector<SearchFragment<VM, A>> {
  /**
   * One provider per injected field, queried afresh on every injectMembers call.
   */
  private final Provider<SessionData> speechInputProvider;
  private final Provider<ProfileAccountRouter> routerProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchFragment_MembersInjector(Provider<SessionData> speechInputProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.speechInputProvider = speechInputProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each call takes a new value from every provider, in the order speech input, router, theme
   * manager, view model factory.
   */
  @Override
  public void injectMembers(SearchFragment<VM, A> instance) {
    injectSpeechInput(instance, speechInputProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets the session data that launchVoiceSearch reads the app language from.
   */
  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectSpeechInput(
      SearchFragment<VM, A> instance, SessionData speechInput) {
    instance.speechInput = speechInput;
  }

  /**
   * Sets the router that the back button uses to navigate back.
   */
  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectRouter(
      SearchFragment<VM, A> instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  /**
   * Sets the theme manager used for icon tints, illustrations and the binding's theme variable.
   */
  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectThemeManager(
      SearchFragment<VM, A> instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Sets the factory that subclasses pass to ViewModelProviders in createViewModel.
   */
  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectViewModelFactory(
      SearchFragment<VM, A> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
