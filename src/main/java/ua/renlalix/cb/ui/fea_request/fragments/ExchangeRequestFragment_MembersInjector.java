/*
 * Dagger members injector that fills the injectable fields of ExchangeRequestFragment. It keeps
 * one javax.inject Provider per dependency. When injectMembers runs, it asks every provider for an
 * instance and writes each one straight into the fragment through the static inject helpers. The
 * Android injector comes first and is set through BaseFragment_MembersInjector, because that field
 * belongs to the base fragment. The static helpers are public and take the target instance as a
 * parameter, so one field can be set without building an injector object.
 */
package ua.renlalix.cb.ui.fea_request.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.comments.CommentsAdapter;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment_MembersInjector;
import ua.renlalix.cb.ui.fea_request.adapters.ExchangeHistoryAdapter;

import javax.inject.Provider;

public final class ExchangeRequestFragment_MembersInjector implements MembersInjector<ExchangeRequestFragment> {
  /**
   * This provider is kept here but its value is written by BaseFragment_MembersInjector, not by a
   * helper in this class, because the field it fills is declared on the base fragment type.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<ExchangeHistoryAdapter> historyAdapterProvider;

  private final Provider<CommentsAdapter> commentsAdapterProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<SessionClient> analyticsProvider;

  public ExchangeRequestFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<ExchangeHistoryAdapter> historyAdapterProvider,
      Provider<CommentsAdapter> commentsAdapterProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<SessionData> configProvider,
      Provider<SessionClient> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.historyAdapterProvider = historyAdapterProvider;
    this.commentsAdapterProvider = commentsAdapterProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that forwards the eight providers unchanged to the constructor, in the same
   * order.
   */
  public static MembersInjector<ExchangeRequestFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<ExchangeHistoryAdapter> historyAdapterProvider,
      Provider<CommentsAdapter> commentsAdapterProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<SessionData> configProvider,
      Provider<SessionClient> analyticsProvider) {
    return new ExchangeRequestFragment_MembersInjector(androidInjectorProvider, themeManagerProvider, viewModelProvider, historyAdapterProvider, commentsAdapterProvider, rootRouterProvider, configProvider, analyticsProvider);
  }

  /**
   * Each helper assigns the fragment field directly, so that field cannot be private: Java would
   * reject access from this class otherwise.
   */
  public static void injectAnalytics(ExchangeRequestFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommentsAdapter(ExchangeRequestFragment instance,
      CommentsAdapter commentsAdapter) {
    instance.commentsAdapter = commentsAdapter;
  }

  public static void injectConfig(ExchangeRequestFragment instance, SessionData config) {
    instance.config = config;
  }

  public static void injectHistoryAdapter(ExchangeRequestFragment instance,
      ExchangeHistoryAdapter historyAdapter) {
    instance.historyAdapter = historyAdapter;
  }

  public static void injectRootRouter(ExchangeRequestFragment instance,
      ProfileAccountRouter rootRouter) {
    instance.rootRouter = rootRouter;
  }

  public static void injectThemeManager(ExchangeRequestFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelProvider(ExchangeRequestFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * Calls get() on every provider each time a fragment is injected, so whether a fragment receives
   * a shared object or a new one depends on how that binding is scoped, not on this class. The
   * base-class field is set first, then the fragment's own fields.
   */
  @Override
  public void injectMembers(ExchangeRequestFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
    injectHistoryAdapter(instance, historyAdapterProvider.get());
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
    injectRootRouter(instance, rootRouterProvider.get());
    injectConfig(instance, configProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }
}
