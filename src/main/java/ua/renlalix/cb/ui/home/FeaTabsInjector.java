package ua.renlalix.cb.ui.home;

import fea.FeaTabsFragment;
import oa.b_2;

/**
 * Injector for FeaTabsFragment, with its builder declared alongside.
 */
public interface FeaTabsInjector extends b_2<FeaTabsFragment> {
    public interface Builder extends b_2.a_2<FeaTabsFragment> {
    }
}
