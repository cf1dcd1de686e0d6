/*
 * Member injector for ProfileAccountFragment; its nested Factory creates one for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import io.ProfileAccountFragment;

public interface ProfileAccountSubcomponent extends AndroidInjector<ProfileAccountFragment> {
	interface Factory extends AndroidInjector.Factory<ProfileAccountFragment> { }
}
