/*
 * Member injector for HelpFragment; its nested Factory creates one for each fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import help.HelpFragment;

public interface HelpSubcomponent extends AndroidInjector<HelpFragment> {
	interface Factory extends AndroidInjector.Factory<HelpFragment> {
	}

}
