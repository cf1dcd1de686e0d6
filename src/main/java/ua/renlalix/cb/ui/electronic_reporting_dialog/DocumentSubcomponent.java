/*
 * Dagger Android injector for ValviVelDocFragment, with a Factory that creates the injector for a
 * given fragment instance.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_dialog.doc.ValviVelDocFragment;

public interface DocumentSubcomponent extends AndroidInjector<ValviVelDocFragment> {
	interface Factory extends AndroidInjector.Factory<ValviVelDocFragment> {
	}
}
