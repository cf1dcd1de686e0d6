/*
 * Fills the dependency fields of a PaymentFragment from seven Dagger providers. The constructor
 * stores one provider per dependency. injectMembers then asks each provider for a value and passes
 * it to a matching static setter, which writes it straight into the fragment's field. The static
 * setters can also be called on their own to set one field without going through the providers.
 */
package app.payment.inject;

import app.config.SessionData;

import app.core.ReviewManager;

import app.navigation2.ProfileAccountRouter;

import app.payment.adapters.CommentsAdapter;

import app.payment.adapters.PaymentHistoryAdapter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.ui.payment.PaymentViewModelFactory;
import javax.inject.Provider;

public final class PaymentViewModelMembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<ReviewManager> paymentRefresherProvider;
  private final Provider<SessionData> sessionDataProvider;
  private final Provider<CommentsAdapter> commentsAdapterProvider;
  private final Provider<PaymentHistoryAdapter> historyAdapterProvider;
  private final Provider<ProfileAccountRouter> routerProvider;
  private final Provider<ThemeManager> themeColorsProvider;
  private final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers. No value is requested until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  public PaymentViewModelMembersInjector(Provider<ReviewManager> paymentRefresherProvider, Provider<SessionData> sessionDataProvider, Provider<CommentsAdapter> commentsAdapterProvider, Provider<PaymentHistoryAdapter> historyAdapterProvider, Provider<ProfileAccountRouter> routerProvider, Provider<ThemeManager> themeColorsProvider, Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    this.paymentRefresherProvider = paymentRefresherProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.commentsAdapterProvider = commentsAdapterProvider;
    this.historyAdapterProvider = historyAdapterProvider;
    this.routerProvider = routerProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Each call gets one value from every provider, in this fixed order: refresher, session data,
    // comments adapter, history adapter, router, theme, view model factory. Injecting the same
    // fragment again asks every provider again and overwrites the fields with whatever they
    // return.
    injectPaymentRefresher(instance, paymentRefresherProvider.get());
    injectSessionData(instance, sessionDataProvider.get());
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
    injectHistoryAdapter(instance, historyAdapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter assigns its field without any check, so a null argument leaves that field
   * null on the fragment.
   */
  public static void injectPaymentRefresher(PaymentFragment instance, ReviewManager paymentRefresher) {
    instance.paymentRefresher = paymentRefresher;
  }

  public static void injectSessionData(PaymentFragment instance, SessionData sessionData) {
    instance.sessionData = sessionData;
  }

  public static void injectCommentsAdapter(PaymentFragment instance, CommentsAdapter commentsAdapter) {
    instance.commentsAdapter = commentsAdapter;
  }

  public static void injectHistoryAdapter(PaymentFragment instance, PaymentHistoryAdapter historyAdapter) {
    instance.historyAdapter = historyAdapter;
  }

  public static void injectRouter(PaymentFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeColors(PaymentFragment instance, ThemeManager themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(PaymentFragment instance, PaymentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
