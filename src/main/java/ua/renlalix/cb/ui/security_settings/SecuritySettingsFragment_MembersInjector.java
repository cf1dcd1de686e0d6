/*
 * Assigns injected dependencies to a SecuritySettingsFragment through one static setter per field,
 * and each setter writes the package-private field directly. The fragment reads viewModelFactory
 * and tm in onCreateView and router on back navigation, so those setters must run before the view
 * is created.
 */
package ua.renlalix.cb.ui.security_settings;

import androidx.lifecycle.ViewModelProvider;

import app.config.CompanySession;
import app.config.SessionData;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class SecuritySettingsFragment_MembersInjector implements MembersInjector<SecuritySettingsFragment> {
  @Override
  public void injectMembers(SecuritySettingsFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void setCompanySession(SecuritySettingsFragment instance, CompanySession companySession) {
    instance.companySession = companySession;
  }

  public static void setConfig(SecuritySettingsFragment instance, SessionData config) {
    instance.config = config;
  }

  public static void setRouter(SecuritySettingsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void setEventPipelines(SecuritySettingsFragment instance,
      SmartIdResources eventPipelines) {
    instance.eventPipelines = eventPipelines;
  }

  public static void setViewModelFactory(SecuritySettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setTm(SecuritySettingsFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }
}
