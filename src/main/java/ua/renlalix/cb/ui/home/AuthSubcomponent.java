/*
 * Member injector for AuthFragment; its nested Factory creates the injector for a given fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.auth.AuthFragment;

public interface AuthSubcomponent extends AndroidInjector<AuthFragment> {
	interface Factory extends AndroidInjector.Factory<AuthFragment> {}
}
