/*
 * Dagger members injector that fills CardPaymentDialog's two package-private fields. injectMembers
 * takes one value from each provider on every call and sets the formatter before the theme
 * manager. The static inject methods set a field from a value the caller already has.
 */
package cardpayment2;

import dagger.MembersInjector;
import app.labels.FuelLabels;
import theme.ThemeManager;
import javax.inject.Provider;

public final class CardPaymentDialogMembersInjector implements MembersInjector<CardPaymentDialog> {
  private final Provider<FuelLabels> formatterProvider;
  private final Provider<ThemeManager> themeManagerProvider;

  public CardPaymentDialogMembersInjector(Provider<FuelLabels> formatterProvider, Provider<ThemeManager> themeManagerProvider) {
    this.formatterProvider = formatterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(CardPaymentDialog instance) {
    // get() is called on each provider once per injection, so the dialog receives whatever
    // instance that provider hands out at that moment.
    injectFormatter(instance, formatterProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }


	public static void injectFormatter(CardPaymentDialog instance, FuelLabels formatter) {
		instance.formatter = formatter;
	}

	public static void injectThemeManager(CardPaymentDialog instance, ThemeManager themeManager) {
		instance.themeManager = themeManager;
	}
}
