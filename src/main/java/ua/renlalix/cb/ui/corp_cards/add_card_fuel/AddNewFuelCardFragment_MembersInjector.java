/*
 * Static setters that fill AddNewFuelCardFragment's package-private fields for the labels, router,
 * theme manager and view-model factory; onCreateView reads viewModelFactory, themeManager and
 * resources, so those three must be set before the view is created.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import androidx.lifecycle.ViewModelProvider;

import app.labels.FuelLabels;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class AddNewFuelCardFragment_MembersInjector implements MembersInjector<AddNewFuelCardFragment> {

  @Override
  public void injectMembers(AddNewFuelCardFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectResources(AddNewFuelCardFragment instance, FuelLabels resources) {
    instance.resources = resources;
  }

  public static void injectRouter(AddNewFuelCardFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(AddNewFuelCardFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(AddNewFuelCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
