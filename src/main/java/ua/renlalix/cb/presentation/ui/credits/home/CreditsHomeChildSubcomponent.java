/*
 * Declares the injector for a RaldeVioFragment, together with the factory type used to build that
 * injector.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import raldevio.RaldeVioFragment;

import dagger.android.AndroidInjector;

public interface CreditsHomeChildSubcomponent extends AndroidInjector<RaldeVioFragment> {

	interface CreditsHomeChildSubcomponentFactory extends Factory<RaldeVioFragment> {}
}
