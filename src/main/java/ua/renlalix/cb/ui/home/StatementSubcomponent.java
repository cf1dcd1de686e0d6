/*
 * Member injector for StatementFragment; the nested Factory creates one for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.statement.view.StatementFragment;

public interface StatementSubcomponent extends AndroidInjector<StatementFragment> {
	interface Factory extends AndroidInjector.Factory<StatementFragment> {}
}
