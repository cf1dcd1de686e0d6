/*
 * Member injector for SettingsFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.settings2.SettingsFragment;

public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {
	interface Factory extends AndroidInjector.Factory<SettingsFragment> {
	}

}
