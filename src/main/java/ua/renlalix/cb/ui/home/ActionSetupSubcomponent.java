/*
 * Declares the member injector for ActionSetupFragment; its nested Factory creates one injector
 * for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.ui.actionlabel_setup.ActionSetupFragment;

public interface ActionSetupSubcomponent extends AndroidInjector<ActionSetupFragment> {

	interface Factory extends AndroidInjector.Factory<ActionSetupFragment> {}
}
