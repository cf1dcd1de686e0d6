/*
 * Sets the OTP fragment's viewModelFactory field through a static method; injectMembers on an
 * instance throws UnsupportedOperationException.
 */
package ua.renlalix.cb.ui.auth.otp;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AuthOTPFragment_MembersInjector implements MembersInjector<AuthOTPFragment> {
  @Override
  public void injectMembers(AuthOTPFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModelFactory(AuthOTPFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
