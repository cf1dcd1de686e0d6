/*
 * Dagger Android injector for ValviVelReceiptsFragment, with a Factory that creates the injector
 * for a given fragment instance of that receipts page.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_dialog.receipts.ValviVelReceiptsFragment;

public interface ReceiptsSubcomponent extends AndroidInjector<ValviVelReceiptsFragment> {
	interface Factory extends AndroidInjector.Factory<ValviVelReceiptsFragment> {
	}
}
