/*
 * Member injector for ProfileFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.profile2.ProfileFragment;

public interface ProfileSubcomponent extends AndroidInjector<ProfileFragment> {
	interface Factory extends AndroidInjector.Factory<ProfileFragment> {
	}
}
