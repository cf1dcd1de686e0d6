package ua.renlalix.cb.ui.search_fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Sets the base search fragment's injected fields; all must be set before onCreateView uses them.
 */
public final class SearchFragment_MembersInjector<VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> implements MembersInjector<SearchFragment<VM, A>> {
  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectSpeechInput(
      SearchFragment<VM, A> instance, SessionData speechInput) {
    instance.speechInput = speechInput;
  }

  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectRouter(
      SearchFragment<VM, A> instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectThemeManager(
      SearchFragment<VM, A> instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static <VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> void injectViewModelFactory(
      SearchFragment<VM, A> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
