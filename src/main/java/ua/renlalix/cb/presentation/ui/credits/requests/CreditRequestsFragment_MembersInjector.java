package ua.renlalix.cb.presentation.ui.credits.requests;

import androidx.lifecycle.ViewModelProvider;

import na.b_2;

import oa.c_2;

import ua.renlalix.cb.core.android.BaseFragment_MembersInjector;

import vc.a_2;

import app.analytics.SessionClient;

import theme.ThemeManager;

/**
 * Injects the fragment's fields; base-fragment injection runs first, then the fields used in
 * onCreateView.
 */
public final class CreditRequestsFragment_MembersInjector implements b_2<CreditRequestsFragment> {
  private final a_2<c_2<Object>> androidInjectorProvider;

  private final a_2<ThemeManager> themeManagerProvider;

  private final a_2<ViewModelProvider.Factory> viewModelProvider;

  private final a_2<CreditRequestsAdapter> creditRequestsAdapterProvider;

  private final a_2<SessionClient> analyticsProvider;

  public CreditRequestsFragment_MembersInjector(a_2<c_2<Object>> androidInjectorProvider,
      a_2<ThemeManager> themeManagerProvider,
      a_2<ViewModelProvider.Factory> viewModelProvider,
      a_2<CreditRequestsAdapter> creditRequestsAdapterProvider,
      a_2<SessionClient> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.creditRequestsAdapterProvider = creditRequestsAdapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static b_2<CreditRequestsFragment> create(
      a_2<c_2<Object>> androidInjectorProvider,
      a_2<ThemeManager> themeManagerProvider,
      a_2<ViewModelProvider.Factory> viewModelProvider,
      a_2<CreditRequestsAdapter> creditRequestsAdapterProvider,
      a_2<SessionClient> analyticsProvider) {
    return new CreditRequestsFragment_MembersInjector(androidInjectorProvider, themeManagerProvider, viewModelProvider, creditRequestsAdapterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CreditRequestsFragment instance) {
    // The base injector must run before the fragment's own fields so the superclass is ready.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
    injectCreditRequestsAdapter(instance, creditRequestsAdapterProvider.get());
    // A fresh value is taken from each provider per injection, so whether the adapter is shared
    // depends on its provider's scope.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectThemeManager(CreditRequestsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelProvider(CreditRequestsFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectCreditRequestsAdapter(CreditRequestsFragment instance,
      CreditRequestsAdapter creditRequestsAdapter) {
    instance.creditRequestsAdapter = creditRequestsAdapter;
  }

  public static void injectAnalytics(CreditRequestsFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }
}
