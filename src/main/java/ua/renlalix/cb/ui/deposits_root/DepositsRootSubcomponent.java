/*
 * Dagger-Android injector for DepositsFragment, with a Builder factory that produces one for a
 * given instance.
 */
package ua.renlalix.cb.ui.deposits_root;

import app.di.DepositsFragment;

import dagger.android.AndroidInjector;

public interface DepositsRootSubcomponent extends AndroidInjector<DepositsFragment> {
    public interface Builder extends AndroidInjector.Factory<DepositsFragment> {
    }
}
