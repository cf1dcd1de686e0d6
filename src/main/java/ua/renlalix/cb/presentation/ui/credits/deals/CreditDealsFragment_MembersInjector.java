/*
 * Assigns each dependency of CreditDealsFragment to its package-visible field, with one static
 * method per field for dependency-injection code to call before the fragment creates its view. The
 * instance method injectMembers is not supported and throws, so every field has to be set through
 * the static methods.
 */
package ua.renlalix.cb.presentation.ui.credits.deals;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;

import dagger.MembersInjector;

import events.EventBus;

import app.config.CompanySession;

import theme.ThemeManager;

public final class CreditDealsFragment_MembersInjector implements MembersInjector<CreditDealsFragment> {
  public static void injectViewModelFactory(CreditDealsFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(CreditDealsFragment instance,
                                        ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectAdapter(CreditDealsFragment instance,
                                   CreditDealsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectCompanyIdStorage(CreditDealsFragment instance,
                                            CompanySession companyIdStorage) {
    instance.companyIdStorage = companyIdStorage;
  }

  public static void injectRouter(CreditDealsFragment instance, EventBus router) {
    instance.router = router;
  }

  public static void injectAnalyticsTracker(CreditDealsFragment instance,
                                            SessionClient analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @Override
  public void injectMembers(CreditDealsFragment instance) {
    // Calling this fails with UnsupportedOperationException and assigns nothing.
    throw new UnsupportedOperationException();
  }
}
