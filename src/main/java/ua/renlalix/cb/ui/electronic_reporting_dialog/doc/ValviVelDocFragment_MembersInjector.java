/*
 * Assigns the fragment's five package-private dependency fields, one static method for each field.
 * Among them, errorMessageProvider is read only in showError, router only in handleBridgeResult
 * and featureToggles only in showActionButton.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.doc;

import app.config.SessionData;
import app.labels.AmountLabels;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

/**
 * Puts the injected dependencies into the fragment's package-private fields; these must be set
 * before onCreateView, which reads viewModelFactory and themeManager.
 */
public final class ValviVelDocFragment_MembersInjector implements MembersInjector<ValviVelDocFragment> {

  @Override
  public void injectMembers(ValviVelDocFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * No null check is made, so a null argument is stored as it is and fails only when the fragment
   * later uses that field.
   */
  public static void injectFeatureToggles(ValviVelDocFragment instance,
      SessionData featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectErrorMessageProvider(ValviVelDocFragment instance,
      AmountLabels errorMessageProvider) {
    instance.errorMessageProvider = errorMessageProvider;
  }

  public static void injectRouter(ValviVelDocFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(ValviVelDocFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(ValviVelDocFragment instance,
      AppViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
