package cardpayment2;

import dagger.MembersInjector;
import app.labels.FuelLabels;
import app.theme.ThemeManager;

/**
 * Sets the two package-private fields directly, which is why they are not private in the dialog.
 */
public final class CardPaymentDialogMembersInjector implements MembersInjector<CardPaymentDialog> {

	public static void injectFormatter(CardPaymentDialog instance, FuelLabels formatter) {
		instance.formatter = formatter;
	}

	public static void injectPresenter(CardPaymentDialog instance, ThemeManager presenter) {
		instance.presenter = presenter;
	}
}
