/*
 * Member injector for SearchAgentsFragment; the nested Factory creates the injector bound to one
 * fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment;

public interface SearchAgentsSubcomponent  extends AndroidInjector<SearchAgentsFragment> {
	interface Factory extends AndroidInjector.Factory<SearchAgentsFragment> {}
}
