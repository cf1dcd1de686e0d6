/*
 * Declares the injector that supplies a CreditDealsFragment with its dependencies, together with
 * the factory type that creates it.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.ui.credits.deals.CreditDealsFragment;

public interface CreditDealsFragmentSubcomponent extends AndroidInjector<CreditDealsFragment> {

	interface CreditDealsSubcomponentFactory extends Factory<CreditDealsFragment> {}
}
