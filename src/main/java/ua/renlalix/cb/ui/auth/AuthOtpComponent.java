/*
 * Declares a Dagger injector for AuthOTPFragment, with a factory interface that creates it.
 */
package ua.renlalix.cb.ui.auth;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.auth.otp.AuthOTPFragment;

public interface AuthOtpComponent extends AndroidInjector<AuthOTPFragment> {
    interface Builder extends AndroidInjector.Factory<AuthOTPFragment> {
    }
}
