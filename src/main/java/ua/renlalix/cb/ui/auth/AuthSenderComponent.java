/*
 * Declares a Dagger injector for AuthSenderFragment, with a factory interface that creates it.
 */
package ua.renlalix.cb.ui.auth;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.auth.sender.AuthSenderFragment;

public interface AuthSenderComponent extends AndroidInjector<AuthSenderFragment> {
    interface Builder extends AndroidInjector.Factory<AuthSenderFragment> {
    }
}
