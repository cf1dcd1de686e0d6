/*
 * Dagger members injector that fills the injectable fields of a NewFeaRequestFragment after the
 * fragment exists. The six providers are captured once, through the constructor or create, and
 * each injectMembers call asks every provider for a value with get() and writes it into the
 * fragment. The static inject methods each assign one field and can also be called on their own.
 * injectMembers calls them in a fixed order, starting with the android injector, which is handled
 * by BaseFragment_MembersInjector.
 */
package ua.renlalix.cb.ui.fea_new_request.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class NewFeaRequestFragment_MembersInjector implements MembersInjector<NewFeaRequestFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<SessionClient> analyticsProvider;

  public NewFeaRequestFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<SessionData> configProvider,
      Provider<SessionClient> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point equivalent to the constructor: it only wraps the same six providers, so no
   * dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<NewFeaRequestFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<SessionData> configProvider,
      Provider<SessionClient> analyticsProvider) {
    return new NewFeaRequestFragment_MembersInjector(androidInjectorProvider, themeManagerProvider, viewModelProvider, rootRouterProvider, configProvider, analyticsProvider);
  }

  /**
   * Each static injector writes straight to a field of the instance, so those fields cannot be
   * private and must be visible from this package.
   */
  public static void injectAnalytics(NewFeaRequestFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfig(NewFeaRequestFragment instance, SessionData config) {
    instance.config = config;
  }

  public static void injectRootRouter(NewFeaRequestFragment instance,
      ProfileAccountRouter rootRouter) {
    instance.rootRouter = rootRouter;
  }

  public static void injectThemeManager(NewFeaRequestFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelProvider(NewFeaRequestFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NewFeaRequestFragment instance) {
    // The android injector field belongs to the base fragment, so its assignment goes through the
    // base class injector rather than a method here. The remaining five fields are set directly on
    // the instance afterwards.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
    injectRootRouter(instance, rootRouterProvider.get());
    injectConfig(instance, configProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }
}
