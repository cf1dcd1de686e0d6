/*
 * Fills the injectable fields of CreditRequestsFragment from five Providers. injectMembers first
 * sets the base fragment's Android injector through BaseFragment_MembersInjector. It then assigns
 * the theme manager, view model factory, adapter and analytics client, reading each provider once
 * per call. The static inject methods assign one field each and can be called on their own. They
 * work only because those fields are package-private and this class is in the same package.
 */
package ua.renlalix.cb.presentation.ui.credits.requests;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import ua.renlalix.cb.core.android.BaseFragment_MembersInjector;

import javax.inject.Provider;

import app.analytics.SessionClient;

import theme.ThemeManager;

public final class CreditRequestsFragment_MembersInjector implements MembersInjector<CreditRequestsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<CreditRequestsAdapter> creditRequestsAdapterProvider;

  private final Provider<SessionClient> analyticsProvider;

  public CreditRequestsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<CreditRequestsAdapter> creditRequestsAdapterProvider,
      Provider<SessionClient> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.creditRequestsAdapterProvider = creditRequestsAdapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static wiring entry; the parameter order must match the constructor's.
   */
  public static MembersInjector<CreditRequestsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<CreditRequestsAdapter> creditRequestsAdapterProvider,
      Provider<SessionClient> analyticsProvider) {
    return new CreditRequestsFragment_MembersInjector(androidInjectorProvider, themeManagerProvider, viewModelProvider, creditRequestsAdapterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CreditRequestsFragment instance) {
    // The base class field is set first, through its own injector; the four fields of this class
    // follow.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
    // Each injection asks the provider for an adapter; CreditRequestsAdapter_Factory builds a new
    // adapter on every get, unless a scope in the wider graph shares one.
    injectCreditRequestsAdapter(instance, creditRequestsAdapterProvider.get());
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
