/*
 * Declares a Dagger injector for AuthLoginFragment, with a factory interface that creates it.
 */
package ua.renlalix.cb.ui.auth;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;

public interface AuthLoginComponent extends AndroidInjector<AuthLoginFragment> {
    interface Builder extends AndroidInjector.Factory<AuthLoginFragment> {
    }
}
