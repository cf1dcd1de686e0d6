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

/**
 * Injects fields into AuthLoginFragment. Each target field must stay non-private so these static
 * setters can assign it directly.
 */
public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
  @Override
  public void injectMembers(AuthLoginFragment instance) {
    // Always throws; the static inject methods are the only way to fill the fields.
    throw new UnsupportedOperationException();
  }

  public static void injectAnalytics(AuthLoginFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  /**
   * The method name says user profile, but it writes authEvents from an EventBus. Callers match on
   * the name, so renaming either side breaks injection.
   */
  public static void injectUserProfile(AuthLoginFragment instance, EventBus authEvents) {
    instance.eventBus = authEvents;
  }

  public static void injectRouter(AuthLoginFragment instance, AuthLoginView router) {
    instance.tracker = router;
  }

  public static void injectBiometricDialogResultEventPipelines(AuthLoginFragment instance,
      BiometricResultCallback biometricDialogResultEventPipelines) {
    instance.biometricResultSource = biometricDialogResultEventPipelines;
  }

  public static void injectCompaniesViewModelFactory(AuthLoginFragment instance,
      CompaniesViewModelFactory companiesViewModelFactory) {
    instance.companiesViewModelFactory = companiesViewModelFactory;
  }

  public static void injectConfig(AuthLoginFragment instance, SessionData config) {
    instance.helper = config;
  }

  public static void injectRootRouter(AuthLoginFragment instance, ProfileAccountRouter rootRouter) {
    instance.router = rootRouter;
  }

  /**
   * The storage field takes a ThemeManager even though the name suggests otherwise.
   */
  public static void injectStorage(AuthLoginFragment instance, ThemeManager storage) {
    instance.themeProvider = storage;
  }

  public static void injectViewModelFactory(AuthLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
