/*
 * Static setters that write each injected dependency straight into CorporateCardFragment's
 * package-private fields. injectMembers throws UnsupportedOperationException, so injection must
 * call these five static methods one by one, and all of them before the fragment creates its view.
 */
package ui.corp_cards.card_dialog;

import androidx.lifecycle.ViewModelProvider;

import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CorporateCardFragmentMembersInjector implements MembersInjector<CorporateCardFragment> {

  @Override
  public void injectMembers(CorporateCardFragment instance) {
    // Whole-instance injection is unsupported here; callers use the static inject methods.
    throw new UnsupportedOperationException();
  }
  public static void injectFuelTypeFormatter(CorporateCardFragment instance, FuelLabels fuelTypeFormatter) {
    instance.fuelTypeFormatter = fuelTypeFormatter;
  }

  public static void injectCallback(CorporateCardFragment instance, ProfileAccountRouter callback) {
    instance.callback = callback;
  }

  public static void injectThemeManager(CorporateCardFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(CorporateCardFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPagerAdapter(CorporateCardFragment instance, CardPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }
}
