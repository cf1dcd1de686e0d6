/*
 * Dagger Android injector for FeaTabsFragment; the nested Builder factory creates it from a
 * fragment.
 */
package ua.renlalix.cb.ui.home;

import fea.FeaTabsFragment;
import dagger.android.AndroidInjector;

public interface FeaTabsInjector extends AndroidInjector<FeaTabsFragment> {
    public interface Builder extends AndroidInjector.Factory<FeaTabsFragment> {
    }
}
