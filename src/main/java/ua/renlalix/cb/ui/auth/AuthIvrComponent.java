/*
 * Declares a Dagger injector for AuthIVRFragment, with a factory interface that creates it.
 */
package ua.renlalix.cb.ui.auth;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.auth.ivr.AuthIVRFragment;

public interface AuthIvrComponent extends AndroidInjector<AuthIVRFragment> {
    interface Builder extends AndroidInjector.Factory<AuthIVRFragment> {
    }
}
