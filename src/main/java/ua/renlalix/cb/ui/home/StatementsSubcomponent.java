/*
 * Member injector for StatementsFragment; the nested Factory creates one for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.statements.StatementsFragment;

public interface StatementsSubcomponent extends AndroidInjector<StatementsFragment> {
	interface Factory extends AndroidInjector.Factory<StatementsFragment> {}
}
