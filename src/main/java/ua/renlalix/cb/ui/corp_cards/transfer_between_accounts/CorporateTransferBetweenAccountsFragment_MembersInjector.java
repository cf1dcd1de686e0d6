/*
 * Assigns the fragment's package-private dependency fields through static methods, each writing
 * one field on the given instance with no checks. The fragment reads these fields from
 * onCreateView onward, so the view model factory, theme manager, router, fuel labels and module
 * bridge must all be set before its view is created.
 */
package ua.renlalix.cb.ui.corp_cards.transfer_between_accounts;

import androidx.lifecycle.ViewModelProvider;

import app.labels.FuelLabels;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public final class CorporateTransferBetweenAccountsFragment_MembersInjector implements MembersInjector<CorporateTransferBetweenAccountsFragment> {

  /**
   * Throws instead of injecting, so callers must set the fields through the static methods below.
   */
  @Override
  public void injectMembers(CorporateTransferBetweenAccountsFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectViewModelFactory(CorporateTransferBetweenAccountsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(CorporateTransferBetweenAccountsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(CorporateTransferBetweenAccountsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectFuelLabels(CorporateTransferBetweenAccountsFragment instance, FuelLabels fuelLabels) {
    instance.fuelLabels = fuelLabels;
  }

  public static void injectModuleChannelBridge(CorporateTransferBetweenAccountsFragment instance,
      ModuleChannelBridge moduleChannelBridge) {
    instance.moduleChannelBridge = moduleChannelBridge;
  }
}
