/*
 * Member injector for FilterFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import filter.FilterFragment;

public interface FilterSubcomponent extends AndroidInjector<FilterFragment> {
    interface Factory extends AndroidInjector.Factory<FilterFragment> {}
}
