package ua.renlalix.cb.presentation.ui.credits.repay;

import androidx.lifecycle.ViewModelProvider;

import app.labels.ButtonHandler;

import events.EventBus;

import na.b_2;

import theme.ThemeManager;

import vc.a_2;

/**
 * Assigns the four injected fields of CreditRepayFragment from their providers. This must happen
 * before onCreateView, which reads all of them.
 */
public final class CreditRepayFragment_MembersInjector
    implements b_2<CreditRepayFragment> {
  private final a_2<ViewModelProvider.Factory> viewModelProvider;

  private final a_2<ThemeManager> themeManagerProvider;

  private final a_2<ButtonHandler> systemResourcesProvider;

  private final a_2<EventBus> navigatorProvider;

  public CreditRepayFragment_MembersInjector(a_2<ViewModelProvider.Factory> viewModelProvider,
      a_2<ThemeManager> themeManagerProvider,
      a_2<ButtonHandler> systemResourcesProvider, a_2<EventBus> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.systemResourcesProvider = systemResourcesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(CreditRepayFragment instance) {
    // Each provider is queried on every injection, so a provider that is not a singleton yields
    // fresh instances.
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
