/*
 * Declares a Dagger injector for AuthPhonesFragment, with a factory interface that creates it.
 */
package ua.renlalix.cb.ui.auth;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.auth.phones.AuthPhonesFragment;

public interface AuthPhonesComponent extends AndroidInjector<AuthPhonesFragment> {
    interface Builder extends AndroidInjector.Factory<AuthPhonesFragment> {
    }
}
