/*
 * Assigns the login fragment's dependencies. Each static method writes one value straight into a
 * field of the given fragment, with no checks, so a null argument leaves that field null. The
 * fields cover analytics, the event bus, navigation, biometric results, two view model factories,
 * configuration and the theme. Calling injectMembers on an instance throws
 * UnsupportedOperationException, so in this class the fields are set only through the static
 * methods.
 */
package ua.renlalix.cb.ui.auth.login;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.dialog.BiometricResultCallback;
import events.EventBus;
import app.config.SessionData;
import dagger.MembersInjector;
import app.navigation2.ProfileAccountRouter;
import app.auth2.AuthLoginView;
import theme.ThemeManager;
import ua.renlalix.cb.ui.companies.CompaniesViewModelFactory;

public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
  @Override
  public void injectMembers(AuthLoginFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectAnalytics(AuthLoginFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventBus(AuthLoginFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The login navigator and the value set by injectRouter are different types, AuthLoginView and
   * ProfileAccountRouter, kept in separate fields.
   */
  public static void injectLoginNavigator(AuthLoginFragment instance, AuthLoginView loginNavigator) {
    instance.loginNavigator = loginNavigator;
  }

  public static void injectBiometricResultSource(AuthLoginFragment instance,
      BiometricResultCallback biometricResultSource) {
    instance.biometricResultSource = biometricResultSource;
  }

  public static void injectCompaniesViewModelFactory(AuthLoginFragment instance,
      CompaniesViewModelFactory companiesViewModelFactory) {
    instance.companiesViewModelFactory = companiesViewModelFactory;
  }

  public static void injectConfig(AuthLoginFragment instance, SessionData config) {
    instance.config = config;
  }

  public static void injectRouter(AuthLoginFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeProvider(AuthLoginFragment instance, ThemeManager themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectViewModelFactory(AuthLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
