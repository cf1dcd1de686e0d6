/*
 * Fills the four package-visible fields of CreditRepayFragment from Dagger providers.
 * injectMembers takes one value from each provider per call and hands it to the matching static
 * setter, which writes the field directly; each static setter can also be called on its own.
 */
package ua.renlalix.cb.presentation.ui.credits.repay;

import androidx.lifecycle.ViewModelProvider;

import app.labels.ButtonHandler;

import events.EventBus;

import dagger.MembersInjector;

import theme.ThemeManager;

import javax.inject.Provider;

public final class CreditRepayFragment_MembersInjector
    implements MembersInjector<CreditRepayFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ButtonHandler> systemResourcesProvider;

  private final Provider<EventBus> navigatorProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public CreditRepayFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ButtonHandler> systemResourcesProvider, Provider<EventBus> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.systemResourcesProvider = systemResourcesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(CreditRepayFragment instance) {
    // Must finish before onCreateView, which reads viewModelProvider, themeManager and resources;
    // navigator is read later, on clicks and view model events.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectResources(instance, systemResourcesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModelProvider(CreditRepayFragment instance, ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectThemeManager(CreditRepayFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectResources(CreditRepayFragment instance, ButtonHandler resources) {
    instance.resources = resources;
  }

  public static void injectNavigator(CreditRepayFragment instance, EventBus navigator) {
    instance.navigator = navigator;
  }
}
