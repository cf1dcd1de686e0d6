package ua.renlalix.cb.ui.auth.otp;

import androidx.lifecycle.ViewModelProvider;

import na.b_2;

/**
 * Sets the view model factory on AuthOTPFragment. The field must stay non-private for this direct
 * assignment.
 */
public final class AuthOTPFragment_MembersInjector implements b_2<AuthOTPFragment> {
  public static void injectViewModelFactory(AuthOTPFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
