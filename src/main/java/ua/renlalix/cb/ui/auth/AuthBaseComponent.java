/*
 * Declares a Dagger injector for TmFragment, with a factory interface that creates it.
 */
package ua.renlalix.cb.ui.auth;

import fragments.tm.TmFragment;

import dagger.android.AndroidInjector;

public interface AuthBaseComponent extends AndroidInjector<TmFragment> {
    interface Builder extends AndroidInjector.Factory<TmFragment> {
    }
}
